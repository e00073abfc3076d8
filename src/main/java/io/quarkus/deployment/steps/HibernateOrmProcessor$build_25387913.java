/*
 * Assembles the default persistence unit together with its scan and proxy data, has
 * HibernateOrmRecorder build metadata from them, and stores the result in the StartupContext under
 * proxykey55. The recorder in slot 0 is first called with true for callHibernateFeatureInit and
 * then given the set of entity class names. Next, a serialized unit definition carrying its
 * Properties is turned back into a definition object, a QuarkusScanner is given one MODEL class
 * descriptor, and a PreGeneratedProxies map links the entity to its proxy class. Each slot is
 * filled before the step that reads it, and the final initMetadata call reads slots 11, 17, 19 and
 * 27.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDefinition;
import io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.ObjectSubstitution;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.persistence.SharedCacheMode;
import javax.persistence.spi.PersistenceUnitTransactionType;

import org.hibernate.MultiTenancyStrategy;
import org.hibernate.boot.archive.scan.spi.ClassDescriptor;
import org.hibernate.boot.archive.scan.spi.Scanner;

public class HibernateOrmProcessor$build_25387913 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        // The array has 28 slots, indices 0 to 27, so adding any further intermediate object
        // requires a larger array.
        deploy_0(startupContext, new Object[28]);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        objects[0] = new HibernateOrmRecorder();

        ((HibernateOrmRecorder)objects[0]).callHibernateFeatureInit(true);
        // The entity class name set here also appears in the scanner descriptor, in the proxy
        // class name and as the proxy map key. Renaming the entity means changing it in every one
        // of those places.
        objects[1] = new HashSet();
        ((Collection)objects[1]).add("com.ralrorio.infrastructure.repository.models.SlackAllegraMapping");
        objects[2] = objects[1];

        ((HibernateOrmRecorder)objects[0]).enlistPersistenceUnit((Set)objects[2]);
        // This list receives the single deserialized unit definition and becomes the first
        // initMetadata argument, through slot 11.
        objects[10] = new ArrayList();
        objects[7] = new QuarkusPersistenceUnitDefinition.Serialized();
        // Properties extends Hashtable, which rejects null keys and values, so every entry here
        // must have a non-null value. The cache flags are stored as Boolean objects and the cache
        // mode as an enum constant, not as text.
        objects[3] = new Properties();
        ((Map)objects[3]).put("hibernate.format_sql", "true");
        ((Map)objects[3]).put("hibernate.cache.use_reference_entries", true);
        ((Map)objects[3]).put("hibernate.cache.use_second_level_cache", true);
        ((Map)objects[3]).put("javax.persistence.sharedCache.mode", SharedCacheMode.valueOf("ENABLE_SELECTIVE"));
        ((Map)objects[3]).put("hibernate.dialect", "org.hibernate.dialect.MySQL8Dialect");
        ((Map)objects[3]).put("hibernate.show_sql", "true");
        ((Map)objects[3]).put("hibernate.cache.use_query_cache", true);
        ((Map)objects[3]).put("hibernate.hbm2ddl.import_files", "no-file");
        ((Map)objects[3]).put("javax.persistence.schema-generation.database.action", "none");
        ((Map)objects[3]).put("hibernate.hbm2ddl.charset_name", "UTF-8");
        objects[4] = objects[3];
        // The managed class name list stays empty. The entity name appears only in the set given
        // to enlistPersistenceUnit, in the scanner descriptor and in the proxy map.
        objects[5] = new ArrayList();
        objects[6] = objects[5];
        ((QuarkusPersistenceUnitDefinition.Serialized)objects[7]).setReactive(false);
        ((QuarkusPersistenceUnitDefinition.Serialized)objects[7]).setPuName("default");
        ((QuarkusPersistenceUnitDefinition.Serialized)objects[7]).setPuTransactionType(PersistenceUnitTransactionType.valueOf("JTA"));
        ((QuarkusPersistenceUnitDefinition.Serialized)objects[7]).setPuProperties((Properties)objects[4]);
        ((QuarkusPersistenceUnitDefinition.Serialized)objects[7]).setPuUseQuotedIdentifiers(false);
        ((QuarkusPersistenceUnitDefinition.Serialized)objects[7]).setStrategy(MultiTenancyStrategy.valueOf("NONE"));
        ((QuarkusPersistenceUnitDefinition.Serialized)objects[7]).setPuManagedClassNames((List)objects[6]);
        // Slot 8 points to the fully populated serialized object. deserialize reads it only after
        // every setter above has run, so any new setter call must come before this step.
        objects[8] = objects[7];

        // Turn the serialized form back into the persistence unit definition
        objects[9] = ((ObjectSubstitution)new QuarkusPersistenceUnitDefinition.Substitution()).deserialize(objects[8]);

        ((Collection)objects[10]).add(objects[9]);
        objects[11] = objects[10];
        // The scanner is created first but receives its descriptor set only through
        // setClassDescriptors below. Slot 17 then carries it into initMetadata.
        objects[16] = new QuarkusScanner();
        objects[14] = new HashSet();
        // The descriptor marks the entity class with the MODEL categorization. valueOf throws
        // IllegalArgumentException if given a name that is not a constant of the enum.
        objects[12] = new QuarkusScanner.ClassDescriptorImpl();
        ((QuarkusScanner.ClassDescriptorImpl)objects[12]).setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        ((QuarkusScanner.ClassDescriptorImpl)objects[12]).setName("com.ralrorio.infrastructure.repository.models.SlackAllegraMapping");
        objects[13] = objects[12];
        ((Collection)objects[14]).add(objects[13]);
        objects[15] = objects[14];
        ((QuarkusScanner)objects[16]).setClassDescriptors((Set)objects[15]);
        objects[17] = objects[16];
        // This empty LinkedHashSet is passed through slot 19 as the third, Collection-typed
        // argument of initMetadata.
        objects[18] = new LinkedHashSet();
        objects[19] = objects[18];
        objects[26] = new PreGeneratedProxies();
        objects[24] = new HashMap();
        // The holder names the proxy class for the entity and the interfaces it implements, here
        // only HibernateProxy. The holder is then stored in the map under the entity's class name.
        objects[22] = new PreGeneratedProxies.ProxyClassDetailsHolder();
        objects[20] = new HashSet();
        ((Collection)objects[20]).add("org.hibernate.proxy.HibernateProxy");
        objects[21] = objects[20];
        ((PreGeneratedProxies.ProxyClassDetailsHolder)objects[22]).setProxyInterfaces((Set)objects[21]);
        ((PreGeneratedProxies.ProxyClassDetailsHolder)objects[22]).setClassName("com.ralrorio.infrastructure.repository.models.SlackAllegraMapping$HibernateProxy$RO9DC3Fw");
        objects[23] = objects[22];
        ((Map)objects[24]).put("com.ralrorio.infrastructure.repository.models.SlackAllegraMapping", objects[23]);
        objects[25] = objects[24];
        ((PreGeneratedProxies)objects[26]).setProxies((Map)objects[25]);
        objects[27] = objects[26];

        // initMetadata runs last, once all four of its arguments are built. Its return value is
        // stored under proxykey55, where later tasks can read it with getValue.
        startupContext.putValue("proxykey55", ((HibernateOrmRecorder)objects[0]).initMetadata((List)objects[11], (Scanner)objects[17], (Collection)objects[19], (PreGeneratedProxies)objects[27]));
    }
}
