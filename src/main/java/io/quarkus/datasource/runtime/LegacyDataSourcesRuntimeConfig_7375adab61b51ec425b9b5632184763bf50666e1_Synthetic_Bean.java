/*
 * Makes the legacy run-time datasource config root injectable as a synthetic bean. The constructor
 * resolves the config class through the thread's context class loader and keeps it as the only
 * advertised type. create only fetches the object stored in the Config holder and throws
 * CreationException while that object is still null. get(CreationalContext) adds the object as a
 * dependency of the parent context before returning it.
 */
package io.quarkus.datasource.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.generated.Config;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

public class LegacyDataSourcesRuntimeConfig_7375adab61b51ec425b9b5632184763bf50666e1_Synthetic_Bean
        implements InjectableBean, Supplier {
    private final Set types;
    private final Map params;

    public LegacyDataSourcesRuntimeConfig_7375adab61b51ec425b9b5632184763bf50666e1_Synthetic_Bean() {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            HashSet typesSet = new HashSet();
            typesSet.add(Class.forName("io.quarkus.datasource.runtime.LegacyDataSourcesRuntimeConfig", true, loader));
            this.types = Collections.unmodifiableSet(typesSet);
            this.params = Collections.emptyMap();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "7375adab61b51ec425b9b5632184763bf50666e1";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public LegacyDataSourcesRuntimeConfig create(CreationalContext creationalContext) {
        try {
            // The holder field is read on each call, and nothing is cached in this bean.
            Object config = Config.LegacyDataSourcesRuntimeConfig;
            if (config != null) {
                return (LegacyDataSourcesRuntimeConfig) config;
            }
            throw new CreationException("Config root [io.quarkus.datasource.runtime.LegacyDataSourcesRuntimeConfig] with config phase [RUN_TIME] not initialized yet.");
        } catch (Throwable t) {
            // Both the CreationException above and any ClassCastException from the cast leave
            // through this rethrow unchanged.
            throw rethrow(t);
        }
    }

    @Override
    public LegacyDataSourcesRuntimeConfig get(CreationalContext creationalContext) {
        LegacyDataSourcesRuntimeConfig instance = this.create(creationalContext);
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public Set getTypes() {
        // The set is unmodifiable, so callers cannot alter the advertised bean types.
        return this.types;
    }

    @Override
    public Class getBeanClass() {
        return LegacyDataSourcesRuntimeConfig.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets any throwable, checked or not, propagate as its real
        // type.
        throw (T) thrown;
    }
}
