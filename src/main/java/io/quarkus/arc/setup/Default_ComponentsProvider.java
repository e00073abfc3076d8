/*
 * Assembles the bean container's registry: getComponents fills one HashMap from string keys to
 * bean suppliers, first through addBeans1 and then addBeans2, then builds the observer list from
 * that map and wraps beans, observers and one transaction context into a Components object. A bean
 * that depends on other beans is built by fetching each dependency's supplier from the map by key
 * and passing it to its constructor, so the put of a key has to run before any get of it. The map
 * is the only state the three helpers share, and it lives only for one getComponents call.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.narayana.jta.runtime.context.TransactionContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Has no fields, and every getComponents call constructs new bean, observer and context objects,
 * so two calls yield two independent sets that share nothing.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

  @Override
  public Components getComponents() {
    // Keys are opaque identifier strings, and a lookup must use exactly the same string as its
    // put. HashMap.get returns null for an unknown key, and that null would be handed to the
    // dependent bean's constructor with no check here. Putting a key a second time silently
    // replaces the first supplier.
    Map<String, Supplier<InjectableBean<?>>> beanSuppliers = new HashMap<>();
    // addBeans2 reads suppliers that only addBeans1 stores, such as the service bean under the key
    // starting f8c000 and every data source configuration bean, so swapping these two calls would
    // pass nulls into those constructors.
    addBeans1(beanSuppliers);
    addBeans2(beanSuppliers);

    List<InjectableObserverMethod<?>> observerSuppliers = new ArrayList<>();
    // Runs after both bean passes because each observer is given the supplier of the bean that
    // declares it, looked up in the finished map.
    addObservers1(beanSuppliers, observerSuppliers);

    List<InjectableContext> availableContexts = new ArrayList<>();
    // The transaction context is the only context added to this list.
    availableContexts.add(new TransactionContext());
    // A raw, empty map: no context suppliers are registered here.
    Map contextSuppliers = new HashMap<>();
    // values() is a view backed by the HashMap, not a copy, and its iteration order is not
    // defined, so nothing downstream can rely on the order in which beans were put.
    Collection beanResult = beanSuppliers.values();
    return new Components(beanResult, observerSuppliers, availableContexts, contextSuppliers);
  }

  /**
   * Puts the first group of beans in an order where each dependency's put comes before the get
   * that reads it back. Beans built with no arguments could move freely, but a bean taking
   * suppliers must stay after the puts of all its keys.
   */
  private void addBeans1(Map<String, Supplier<InjectableBean<?>>> beanSuppliers) {
    beanSuppliers.put("9260aa608251c44230eeb9b234f605844a7622bf", new io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean());
    beanSuppliers.put("e1762ba88dcbe6c05935e18c8d05b41c58ad7a31", new io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig_e1762ba88dcbe6c05935e18c8d05b41c58ad7a31_Synthetic_Bean());
    beanSuppliers.put("60ba67f3db9b538c30be3d9ca53989c72ac1bd33", new io.quarkus.datasource.runtime.DataSourcesRuntimeConfig_60ba67f3db9b538c30be3d9ca53989c72ac1bd33_Synthetic_Bean());
    beanSuppliers.put("eb1ff3b719196ee151fecce2ebdcf3fc634e7735", new io.quarkus.hibernate.orm.runtime.JPAConfig_Bean());
    beanSuppliers.put("729fd9c1810cab5b8ce1b88df0feccb151f3461e", new io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig_729fd9c1810cab5b8ce1b88df0feccb151f3461e_Synthetic_Bean());
    beanSuppliers.put("fcf4694f84ec117fe09d407f2d8fb757e5f6ee12", new com.ralrorio.infrastructure.util.Util_Bean());
    beanSuppliers.put("68d651706f20e70a2ef6ab7f91b8b356a2116064", new io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_Bean());
    beanSuppliers.put("c64c2e2293a2faa31865abb05485a44bdc5ff4b8", new io.quarkus.narayana.jta.runtime.CDIDelegatingTransactionManager_Bean());
    beanSuppliers.put("6b21d1e30f15f951cdc455b1609f429cd8c58694", new io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig_6b21d1e30f15f951cdc455b1609f429cd8c58694_Synthetic_Bean());
    beanSuppliers.put("c3ae06b10b7f77043da00fa2fc3de35350c93745", new io.quarkus.agroal.runtime.LegacyDataSourcesJdbcBuildTimeConfig_c3ae06b10b7f77043da00fa2fc3de35350c93745_Synthetic_Bean());
    // Reads back the transaction manager bean that was put under this same key a few lines
    // earlier.
    Supplier<InjectableBean<?>> transIntercToAllBeanSupp = beanSuppliers.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8");
    // The Required transactional interceptor receives the transaction manager bean's supplier; the
    // five other transactional interceptor beans in addBeans2 receive the same supplier through
    // the same key.
    beanSuppliers.put("e2b3bbed373f3c7bfe2b452cca1e99e063f8f185", new io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorRequired_Bean(transIntercToAllBeanSupp));
    beanSuppliers.put("64cd4dad4f02b53662e6c06d41b7432fe7bc6fbe", new io.quarkus.arc.runtime.CommandLineArgumentsProducer_Bean());
    beanSuppliers.put("ebd8d2e234fe30ef91ad56fbe22532708a21ec71", new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_Bean());
    beanSuppliers.put("7375adab61b51ec425b9b5632184763bf50666e1", new io.quarkus.datasource.runtime.LegacyDataSourcesRuntimeConfig_7375adab61b51ec425b9b5632184763bf50666e1_Synthetic_Bean());
    beanSuppliers.put("9668042d4e9a29d5b4421f8667371f65e67c4c7a", new io.quarkus.vertx.http.runtime.RouterProducer_Bean());
    beanSuppliers.put("614c8f5e9235ff6eb11ee423738b448fc5fac249", new io.quarkus.hibernate.orm.runtime.DefaultEntityManagerProducer_Bean());
    beanSuppliers.put("3449be42e1180a2e7cb1cb54b5217fa1fb279532", new io.quarkus.agroal.runtime.DataSourceSupport_3449be42e1180a2e7cb1cb54b5217fa1fb279532_Synthetic_Bean());
    Supplier<InjectableBean<?>> narayanaJtaSupp = beanSuppliers.get("68d651706f20e70a2ef6ab7f91b8b356a2116064");
    // A producer-method bean is built with the supplier of the bean whose class declares the
    // method, here the NarayanaJtaProducers bean put above; every ProducerMethod and ProducerField
    // bean in this file follows that pattern.
    beanSuppliers.put("f3ad143a61b9994404628a4fb3bfb368b61e6dc2", new io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_Bean(narayanaJtaSupp));
    beanSuppliers.put("6588a95d0baa461509ddf7cdd3c724cbccba137d", new io.quarkus.agroal.runtime.LegacyDataSourcesJdbcRuntimeConfig_6588a95d0baa461509ddf7cdd3c724cbccba137d_Synthetic_Bean());
    beanSuppliers.put("bea4318a6f2b0d71e0898eb2bef25cd5560b90dd", new io.smallrye.config.inject.ConfigProducer_Bean());
    beanSuppliers.put("2ebec872623a36018a5368ccc7395f8279178145", new io.quarkus.jsonb.JsonbProducer_Bean());
    // The JsonbProducer bean is fetched here and again a few lines below; both lookups return the
    // same object because nothing replaces that key in between.
    Supplier<InjectableBean<?>> jsBean = beanSuppliers.get("2ebec872623a36018a5368ccc7395f8279178145");
    beanSuppliers.put("e1bca0dc0fd47827ae210aa53645c9b0d628adc1", new io.quarkus.jsonb.JsonbProducer_ProducerMethod_jsonbConfig_1c79043e425bda1d4532b032b7700718f0f73683_Bean(jsBean));
    Supplier<InjectableBean<?>> produce1Supp = beanSuppliers.get("614c8f5e9235ff6eb11ee423738b448fc5fac249");
    beanSuppliers.put("df96a9354570851b7f5c11856c5320a9add11e96", new io.quarkus.hibernate.orm.runtime.DefaultEntityManagerProducer_ProducerField_entityManager_Bean(produce1Supp));
    Supplier<InjectableBean<?>> produceStringSupp = beanSuppliers.get("bea4318a6f2b0d71e0898eb2bef25cd5560b90dd");
    beanSuppliers.put("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89", new io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean(produceStringSupp));
    // The jsonb producer-method bean needs two suppliers, its declaring JsonbProducer bean and the
    // JsonbConfig producer-method bean, so the JsonbConfig put has to come before this point.
    Supplier<InjectableBean<?>> jsonbProdSupp = beanSuppliers.get("2ebec872623a36018a5368ccc7395f8279178145");
    Supplier<InjectableBean<?>> jsonbProdSupp2 = beanSuppliers.get("e1bca0dc0fd47827ae210aa53645c9b0d628adc1");
    beanSuppliers.put("eadc32419c2f73917f0321fe10c30cbf741def32", new io.quarkus.jsonb.JsonbProducer_ProducerMethod_jsonb_6145214bda7188823ccf0399aafd9d4c8249722d_Bean(jsonbProdSupp, jsonbProdSupp2));
    // The config-property producer supplier is fetched four times and passed as four separate
    // constructor arguments. Each argument fills one dependency slot of the service bean, so the
    // count and order must match its constructor even though the supplier repeats.
    Supplier<InjectableBean<?>> stringAllBean = beanSuppliers.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
    Supplier<InjectableBean<?>> stringAllBean2 = beanSuppliers.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
    Supplier<InjectableBean<?>> stringAllBean3 = beanSuppliers.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
    Supplier<InjectableBean<?>> produceSupp = beanSuppliers.get("df96a9354570851b7f5c11856c5320a9add11e96");
    Supplier<InjectableBean<?>> stringAllBean4 = beanSuppliers.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
    Supplier<InjectableBean<?>> utilSupp = beanSuppliers.get("fcf4694f84ec117fe09d407f2d8fb757e5f6ee12");
    Supplier<InjectableBean<?>> transInterSupp = beanSuppliers.get("e2b3bbed373f3c7bfe2b452cca1e99e063f8f185");
    // Seven suppliers in constructor order: the config-property producer three times, the entity
    // manager producer field, the config-property producer again, the util bean and the Required
    // transactional interceptor. addBeans2 reads this bean back three times.
    beanSuppliers.put("f8c000b7d69edf299488d01f0255a944c230838b", new com.ralrorio.infrastructure.services.SlackService_Bean(stringAllBean, stringAllBean2, stringAllBean3, produceSupp, stringAllBean4, utilSupp, transInterSupp));
    Supplier<InjectableBean<?>> jsonbSupp = beanSuppliers.get("eadc32419c2f73917f0321fe10c30cbf741def32");
    // Depends on the jsonb producer-method bean, so it must follow that put.
    beanSuppliers.put("dba5610cf1fcd92e73605af14915aaa84197f82c", new io.quarkus.resteasy.common.runtime.jsonb.QuarkusJsonbContextResolver_Bean(jsonbSupp));
    beanSuppliers.put("a0e159e56c0df5e4fefc66e20da36b058789b174", new io.quarkus.hibernate.orm.runtime.RequestScopedEntityManagerHolder_Bean());
    beanSuppliers.put("0d8866dfb6072ff82043c2702c556a4868a4914b", new com.ralrorio.infrastructure.endpoints.AllegraInfrastructure_Bean());
    beanSuppliers.put("9048a63a93a824b2ef905bc186a3e8b1595d2672", new io.quarkus.jdbc.mysql.runtime.MySQLAgroalConnectionConfigurer_Bean());
  }

  /**
   * Puts the remaining beans. It relies on addBeans1 having run first, because many lookups here
   * target keys that only addBeans1 puts.
   */
  private void addBeans2(Map<String, Supplier<InjectableBean<?>>> beanSuppliers) {
    // The same service bean supplier is fetched three times in this method and given to two filter
    // beans and one endpoint bean.
    Supplier<InjectableBean<?>> slackBeanSupp = beanSuppliers.get("f8c000b7d69edf299488d01f0255a944c230838b");
    beanSuppliers.put("68477cdefdf127b437b2722d0345b69d5bb955d7", new com.ralrorio.infrastructure.filters.AllegraAuthorizationFilterReqTypeSlack_Bean(slackBeanSupp));
    beanSuppliers.put("2f601bc85a144a0119faa1167395f4008c06ef08", new com.ralrorio.infrastructure.Main_Bean());
    Supplier<InjectableBean<?>> slackBeanSupp2 = beanSuppliers.get("f8c000b7d69edf299488d01f0255a944c230838b");
    beanSuppliers.put("7e378400c5eb7b0aaf7c9ede2aabff2dcded613b", new com.ralrorio.infrastructure.endpoints.Slack_Bean(slackBeanSupp2));
    // Ten suppliers for DataSources_Bean, in its constructor order: seven build-time, runtime and
    // legacy configuration synthetic beans, the transaction manager, the transaction
    // synchronization registry producer and the data source support synthetic bean. All ten keys
    // are put in addBeans1.
    Supplier<InjectableBean<?>> synthBean = beanSuppliers.get("e1762ba88dcbe6c05935e18c8d05b41c58ad7a31");
    Supplier<InjectableBean<?>> synthBean2 = beanSuppliers.get("60ba67f3db9b538c30be3d9ca53989c72ac1bd33");
    Supplier<InjectableBean<?>> synthBean3 = beanSuppliers.get("729fd9c1810cab5b8ce1b88df0feccb151f3461e");
    Supplier<InjectableBean<?>> synthBean4 = beanSuppliers.get("6b21d1e30f15f951cdc455b1609f429cd8c58694");
    Supplier<InjectableBean<?>> synthBean5 = beanSuppliers.get("c3ae06b10b7f77043da00fa2fc3de35350c93745");
    Supplier<InjectableBean<?>> synthBean6 = beanSuppliers.get("7375adab61b51ec425b9b5632184763bf50666e1");
    Supplier<InjectableBean<?>> synthBean7 = beanSuppliers.get("6588a95d0baa461509ddf7cdd3c724cbccba137d");
    Supplier<InjectableBean<?>> producerBean = beanSuppliers.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8");
    Supplier<InjectableBean<?>> producerBean2 = beanSuppliers.get("f3ad143a61b9994404628a4fb3bfb368b61e6dc2");
    Supplier<InjectableBean<?>> synthBean8 = beanSuppliers.get("3449be42e1180a2e7cb1cb54b5217fa1fb279532");
    beanSuppliers.put("d65868a33e36b4fe7804d415ab1807c8b22893c5", new io.quarkus.agroal.runtime.DataSources_Bean(synthBean, synthBean2, synthBean3, synthBean4, synthBean5, synthBean6, synthBean7, producerBean, producerBean2, synthBean8));
    Supplier<InjectableBean<?>> slackBeanSupp3 = beanSuppliers.get("f8c000b7d69edf299488d01f0255a944c230838b");
    beanSuppliers.put("7e1f6f1677f26aaf47f0cf9775098af91e4ae2a6", new com.ralrorio.infrastructure.filters.SlackAuthorizationFilter_Bean(slackBeanSupp3));
    beanSuppliers.put("12fc2402a40566a35aaf6bd0cacea9be4bc27e02", new io.quarkus.arc.runtime.LifecycleEventRunner_Bean());
    // TransactionEntityManagers depends on the JPAConfig bean from addBeans1; that same bean is
    // the declaring bean of the destroy observer registered in addObservers1.
    Supplier<InjectableBean<?>> jpaSupp = beanSuppliers.get("eb1ff3b719196ee151fecce2ebdcf3fc634e7735");
    beanSuppliers.put("cac8bf4806b5c3336165106b4c7ee3071742b3f9", new io.quarkus.hibernate.orm.runtime.TransactionEntityManagers_Bean(jpaSupp));
    beanSuppliers.put("141ffe729453c64156e30634f36f3bf08c0acbc4", new io.quarkus.jsonb.customizer.RegisterSerializersAndDeserializersCustomizer_Bean());
    // Each producer-method bean from here down receives its declaring bean's supplier; the context
    // propagation provider declares two such methods, so its key is fetched twice.
    Supplier<InjectableBean<?>> routerProd = beanSuppliers.get("9668042d4e9a29d5b4421f8667371f65e67c4c7a");
    beanSuppliers.put("2f4cbcc73234827699a8552d22b09a89e86fc75b", new io.quarkus.vertx.http.runtime.RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean(routerProd));
    Supplier<InjectableBean<?>> reqProd = beanSuppliers.get("9260aa608251c44230eeb9b234f605844a7622bf");
    beanSuppliers.put("829d4c411ba464dc4404d780931853771c3a2740", new io.quarkus.vertx.http.runtime.CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean(reqProd));
    Supplier<InjectableBean<?>> contextProd = beanSuppliers.get("ebd8d2e234fe30ef91ad56fbe22532708a21ec71");
    beanSuppliers.put("c68043203f6f169116904dabfcc66b80f3499570", new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_562122ea5bb91387a9df923da028ed6a0e60b61c_Bean(contextProd));
    Supplier<InjectableBean<?>> contextProd2 = beanSuppliers.get("ebd8d2e234fe30ef91ad56fbe22532708a21ec71");
    beanSuppliers.put("c74a566b09736edafd5cbb5060595bbaf5c46769", new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllManagedExecutor_53559dd24f340399a1363a39b515a7c24c4b8c87_Bean(contextProd2));
    Supplier<InjectableBean<?>> cliProd = beanSuppliers.get("64cd4dad4f02b53662e6c06d41b7432fe7bc6fbe");
    beanSuppliers.put("f447fdf257d3038385b5feaae4eab95076bb7b59", new io.quarkus.arc.runtime.CommandLineArgumentsProducer_ProducerMethod_getCommandLineArgs_fcffb0711c3031ac5af6b7cdefb4d990a1f6c810_Bean(cliProd));
    // Synthetic beans built with no arguments. The two EventLoopGroup beans are kept apart only by
    // their different keys; under one key the second put would replace the first.
    beanSuppliers.put("7c31d5064e6d5db248fafa10f188ca6323f3f983", new io.vertx.core.Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean());
    beanSuppliers.put("6ef9dd9271a740aaa271e8a1efa2231088d015f4", new io.netty.channel.EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean());
    beanSuppliers.put("e0d9529bd8e82f33c3bbdde0861773027f3f2e0a", new io.netty.channel.EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean());
    beanSuppliers.put("af92c027c2ee73cb5a9eda77a40bc4f296965f25", new io.agroal.api.AgroalDataSource_af92c027c2ee73cb5a9eda77a40bc4f296965f25_Synthetic_Bean());
    // Each remaining transactional interceptor does its own lookup of the transaction manager key,
    // so all of them receive the same supplier object. The request-context interceptor between
    // them takes no arguments.
    Supplier<InjectableBean<?>> intercBean = beanSuppliers.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8");
    beanSuppliers.put("60d170ed8cc73627a9dc3f6c7616102b12d2d329", new io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorNotSupported_Bean(intercBean));
    beanSuppliers.put("dbf1993ec212e2fe67e79bbe5aaa6fa38a029def", new io.quarkus.arc.impl.ActivateRequestContextInterceptor_Bean());
    Supplier<InjectableBean<?>> intercBean2 = beanSuppliers.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8");
    beanSuppliers.put("21f9a7fce8531212528baec31dd64e7867401c4c", new io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorNever_Bean(intercBean2));
    Supplier<InjectableBean<?>> intercBean3 = beanSuppliers.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8");
    beanSuppliers.put("e22f4ecdc0ec312261378fc9f3542232600174a0", new io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorMandatory_Bean(intercBean3));
    Supplier<InjectableBean<?>> intercBean4 = beanSuppliers.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8");
    beanSuppliers.put("2105d37d80ae18df04a22a6dd3c130b924a98c2c", new io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorSupports_Bean(intercBean4));
    Supplier<InjectableBean<?>> intercBean5 = beanSuppliers.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8");
    beanSuppliers.put("334c05594c82498aa9b867b9cf34777e626278f0", new io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorRequiresNew_Bean(intercBean5));
  }

  /**
   * Adds three observers in list order: two declared by the Main bean and one declared by the
   * JPAConfig bean. Each is constructed with the supplier of its declaring bean, read from the map
   * that both bean passes have filled.
   */
  private void addObservers1(Map<String, Supplier<InjectableBean<?>>> beanSuppliers, List<InjectableObserverMethod<?>> observerSuppliers) {
    // The Main bean is looked up once per observer; both lookups return the object put in
    // addBeans2.
    Supplier<InjectableBean<?>> declaringSupp1 = beanSuppliers.get("2f601bc85a144a0119faa1167395f4008c06ef08");
    observerSuppliers.add(new com.ralrorio.infrastructure.Main_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8(declaringSupp1));
    Supplier<InjectableBean<?>> declaringSupp2 = beanSuppliers.get("2f601bc85a144a0119faa1167395f4008c06ef08");
    observerSuppliers.add(new com.ralrorio.infrastructure.Main_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463(declaringSupp2));
    // The JPAConfig bean comes from addBeans1 and is also the dependency of
    // TransactionEntityManagers, so both hold the same supplier object.
    Supplier<InjectableBean<?>> declaringSupp3 = beanSuppliers.get("eb1ff3b719196ee151fecce2ebdcf3fc634e7735");
    observerSuppliers.add(new io.quarkus.hibernate.orm.runtime.JPAConfig_Observer_destroy_4d75ae0cbe7e61a766b92c59cd8bbdeb2c1debf7(declaringSupp3));
  }
}
