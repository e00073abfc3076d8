/*
 * Builds and describes the application-scoped SlackService bean for the ArC CDI container. The
 * constructor wraps the suppliers for the four configuration-property fields in
 * CurrentInjectionPointProvider objects. Each provider carries its field, its String type and its
 * annotation sets. The EntityManager, Util and interceptor suppliers are kept as passed, and the
 * bean's type set is fixed. create() builds an intercepting subclass instance and fills its six
 * fields in turn from those suppliers, while get() returns one lazily built client proxy rather
 * than the created object.
 */
package com.ralrorio.infrastructure.services;

import com.ralrorio.infrastructure.util.Util;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import java.util.HashSet;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.persistence.EntityManager;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

/**
 * Besides describing the bean, the class is a Supplier whose get() yields the bean object itself,
 * so holders of it as a Supplier reach this same instance.
 */
public class SlackService_Bean implements InjectableBean, Supplier {

    /**
     * Holds the unmodifiable set of SlackService and Object built in the constructor; getTypes()
     * hands back this same set on every call.
     */
    private final java.util.Set types;

    public java.lang.String getIdentifier() {
        // Fixed identifier for this bean, returned unchanged; nothing in this class derives or
        // checks it.
        return "f8c000b7d69edf299488d01f0255a944c230838b";
    }

    @Override
    public java.lang.Object get() {
        return this;
    }

    @Override
    public SlackService create(javax.enterprise.context.spi.CreationalContext creationalContext) {
        // The interceptor supplier is read before the instance exists because the subclass
        // constructor needs the interceptor to build its invocation chains.
        Object interceptorInstance0 = interceptorProviderSupplier7.get();
        SlackService result;
        // A SlackService_Subclass is created instead of a plain SlackService so that the two
        // transactional methods route through the interceptor chain; fields are injected into that
        // subclass instance.
        result = new SlackService_Subclass(creationalContext, (InjectableInterceptor) interceptorInstance0);
        Object v1;
        CreationalContextImpl ctx1;
        Object v2;
        CreationalContextImpl ctx3;
        Object v4;
        CreationalContextImpl ctx5;
        Object v3;
        CreationalContextImpl ctx4;
        Object v0;
        CreationalContextImpl ctx2;
        Object v5;
        CreationalContextImpl ctx6;
        // Each field gets its own try block so a failing provider is reported with the exact field
        // it was meant for, keeping the original exception as the cause; the first failure stops
        // all later injections.
        try {
            v0 = injectProviderSupplier1.get();
            // The child context ties any dependent objects the provider makes to this instance's
            // creational context, so they are released along with it.
            ctx2 = CreationalContextImpl.child((InjectableReferenceProvider) v0, creationalContext);
            result.allegraSlackAppClientID = (String) (((InjectableReferenceProvider) v0).get((javax.enterprise.context.spi.CreationalContext) ctx2));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting java.lang.String com.ralrorio.infrastructure.services.SlackService.allegraSlackAppClientID", e);
        }
        try {
            v3 = injectProviderSupplier2.get();
            ctx4 = CreationalContextImpl.child((InjectableReferenceProvider) v3, creationalContext);
            result.allegraSlackAppClientSecret = (String) (((InjectableReferenceProvider) v3).get((javax.enterprise.context.spi.CreationalContext) ctx4));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting java.lang.String com.ralrorio.infrastructure.services.SlackService.allegraSlackAppClientSecret", e);
        }
        try {
            v2 = injectProviderSupplier3.get();
            ctx3 = CreationalContextImpl.child((InjectableReferenceProvider) v2, creationalContext);
            result.allegraSlackAppSigningSecret = (String) (((InjectableReferenceProvider) v2).get((javax.enterprise.context.spi.CreationalContext) ctx3));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting java.lang.String com.ralrorio.infrastructure.services.SlackService.allegraSlackAppSigningSecret", e);
        }
        try {
            v1 = injectProviderSupplier4.get();
            ctx1 = CreationalContextImpl.child((InjectableReferenceProvider) v1, creationalContext);
            // The entityManager supplier reaches here unwrapped, unlike the four config-property
            // suppliers, because the constructor stores it as given.
            result.entityManager = (EntityManager) (((InjectableReferenceProvider) v1).get((javax.enterprise.context.spi.CreationalContext) ctx1));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.persistence.EntityManager com.ralrorio.infrastructure.services.SlackService.entityManager", e);
        }
        try {
            v4 = injectProviderSupplier5.get();
            ctx5 = CreationalContextImpl.child((InjectableReferenceProvider) v4, creationalContext);
            result.linkSlackAccountCallbackURL = (String) (((InjectableReferenceProvider) v4).get((javax.enterprise.context.spi.CreationalContext) ctx5));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting java.lang.String com.ralrorio.infrastructure.services.SlackService.linkSlackAccountCallbackURL", e);
        }
        try {
            v5 = injectProviderSupplier6.get();
            ctx6 = CreationalContextImpl.child((InjectableReferenceProvider) v5, creationalContext);
            result.util = (Util) (((InjectableReferenceProvider) v5).get((javax.enterprise.context.spi.CreationalContext) ctx6));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting com.ralrorio.infrastructure.util.Util com.ralrorio.infrastructure.services.SlackService.util", e);
        }
        // Fields are set in the fixed order client ID, client secret, signing secret, entity
        // manager, callback URL, util; all six are assigned before the instance is returned.
        return result;
    }

    @Override
    public SlackService get(javax.enterprise.context.spi.CreationalContext creationalContext) {
        // The creational context is ignored: every caller gets the shared proxy, which resolves
        // the real instance through the active application context on each method call.
        return proxy();
    }

    @Override
    public java.util.Set getTypes() {
        return types;
    }

    @Override
    public java.lang.Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public java.lang.Class getBeanClass() {
        return SlackService.class;
    }

    private final Supplier injectProviderSupplier6;

    private final Supplier injectProviderSupplier5;

    /**
     * Volatile so a proxy written by one thread is seen fully built by others; it stays null until
     * proxy() is first called.
     */
    private volatile SlackService_ClientProxy proxy;

    private final Supplier injectProviderSupplier1;

    private final Supplier injectProviderSupplier2;

    private final Supplier injectProviderSupplier3;

    private final Supplier injectProviderSupplier4;

    private final Supplier interceptorProviderSupplier7;

    private SlackService_ClientProxy proxy() {
        // The field is read once into a local so the null check and the return use the same value;
        // after the first call the stored proxy is reused.
        SlackService_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new SlackService_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Suppliers 1, 2, 3 and 5 are replaced by wrapped injection-point providers, while 4, 6 and
     * the interceptor supplier are stored unchanged.
     */
    public SlackService_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3, Supplier injectProviderSupplier4, Supplier injectProviderSupplier5, Supplier injectProviderSupplier6, Supplier interceptorProviderSupplier7) {
        try {
            // Class names below are resolved through the thread context class loader, with class
            // initialization forced by the true flag.
            ClassLoader classLoader0 = Thread.currentThread().getContextClassLoader();
            // For each config field, set0 holds only the ConfigProperty literal, while set1 holds
            // that literal plus the Inject literal. Both sets are rebuilt per field and passed to
            // the provider next to the field itself.
            java.util.HashSet set0 = new HashSet();
            ConfigProperty_Shared_AnnotationLiteral ann1 = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "integration.slack.allegraApp.clientID");
            set0.add(ann1);
            java.util.HashSet set1 = new HashSet();
            ConfigProperty_Shared_AnnotationLiteral ann2 = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "integration.slack.allegraApp.clientID");
            set1.add(ann2);
            InjectLiteral ann3 = InjectLiteral.INSTANCE;
            set1.add(ann3);
            java.lang.reflect.Field field0 = Reflections.findField(SlackService.class, "allegraSlackAppClientID");
            java.lang.Class cls0 = Class.forName("java.lang.String", true, classLoader0);
            // The provider pairs the incoming supplier with this bean, the String type, both
            // annotation sets and the reflected field.
            CurrentInjectionPointProvider cdiProvider0 = new CurrentInjectionPointProvider(this, injectProviderSupplier1, cls0, set0, set1, field0, -1);
            // FixedValueSupplier makes the stored supplier return this one provider object on
            // every get(), so create() always uses the same provider per field.
            Supplier cdiProviderSupplier0 = (Supplier) new FixedValueSupplier(cdiProvider0);
            this.injectProviderSupplier1 = cdiProviderSupplier0;
            set0 = new HashSet();
            ann1 = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "integration.slack.allegraApp.clientSecret");
            set0.add(ann1);
            set1 = new HashSet();
            ann2 = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "integration.slack.allegraApp.clientSecret");
            set1.add(ann2);
            ann3 = InjectLiteral.INSTANCE;
            set1.add(ann3);
            java.lang.reflect.Field field1 = Reflections.findField(SlackService.class, "allegraSlackAppClientSecret");
            java.lang.Class cls1 = Class.forName("java.lang.String", true, classLoader0);
            CurrentInjectionPointProvider cdiProvider1 = new CurrentInjectionPointProvider(this, injectProviderSupplier2, cls1, set0, set1, field1, -1);
            Supplier cdiProviderSupplier1 = (Supplier) new FixedValueSupplier(cdiProvider1);
            this.injectProviderSupplier2 = cdiProviderSupplier1;
            set0 = new HashSet();
            ann1 = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "integration.slack.allegraApp.signingSecret");
            set0.add(ann1);
            set1 = new HashSet();
            ann2 = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "integration.slack.allegraApp.signingSecret");
            set1.add(ann2);
            ann3 = InjectLiteral.INSTANCE;
            set1.add(ann3);
            java.lang.reflect.Field field2 = Reflections.findField(SlackService.class, "allegraSlackAppSigningSecret");
            java.lang.Class cls2 = Class.forName("java.lang.String", true, classLoader0);
            CurrentInjectionPointProvider cdiProvider2 = new CurrentInjectionPointProvider(this, injectProviderSupplier3, cls2, set0, set1, field2, -1);
            Supplier cdiProviderSupplier2 = (Supplier) new FixedValueSupplier(cdiProvider2);
            this.injectProviderSupplier3 = cdiProviderSupplier2;
            // The EntityManager supplier is stored as given, without injection-point wrapping; the
            // same holds for util and the interceptor below.
            this.injectProviderSupplier4 = injectProviderSupplier4;
            set0 = new HashSet();
            ann1 = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "integration.slack.linkSlackAccountCallbackURL");
            set0.add(ann1);
            set1 = new HashSet();
            ann2 = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "integration.slack.linkSlackAccountCallbackURL");
            set1.add(ann2);
            ann3 = InjectLiteral.INSTANCE;
            set1.add(ann3);
            java.lang.reflect.Field field3 = Reflections.findField(SlackService.class, "linkSlackAccountCallbackURL");
            java.lang.Class cls3 = Class.forName("java.lang.String", true, classLoader0);
            CurrentInjectionPointProvider cdiProvider3 = new CurrentInjectionPointProvider(this, injectProviderSupplier5, cls3, set0, set1, field3, -1);
            Supplier cdiProviderSupplier3 = (Supplier) new FixedValueSupplier(cdiProvider3);
            this.injectProviderSupplier5 = cdiProviderSupplier3;
            this.injectProviderSupplier6 = injectProviderSupplier6;
            this.interceptorProviderSupplier7 = interceptorProviderSupplier7;
            java.util.HashSet set2 = new HashSet();
            java.lang.Class cls4 = Class.forName("com.ralrorio.infrastructure.services.SlackService", true, classLoader0);
            set2.add(cls4);
            java.lang.Class cls5 = Class.forName("java.lang.Object", true, classLoader0);
            set2.add(cls5);
            // Wrapped as unmodifiable so callers of getTypes() cannot alter the bean's declared
            // types.
            types = java.util.Collections.unmodifiableSet(set2);
        } catch (Throwable e) {
            // Any failure, such as a ClassNotFoundException from Class.forName, is rethrown as it
            // is rather than wrapped.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception escapes without a throws
        // clause; the RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
