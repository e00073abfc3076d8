/*
 * Makes the run-time LegacyDataSourcesJdbcRuntimeConfig root injectable as a synthetic bean. Its
 * only bean type is resolved in the constructor. create returns the object stored in the static
 * Config.LegacyDataSourcesJdbcRuntimeConfig field, so injection succeeds only once that field has
 * been filled. get(CreationalContext) delegates to create and then passes the result, with this
 * bean and the context, to CreationalContextImpl.addDependencyToParent.
 */
package io.quarkus.agroal.runtime;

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

public class LegacyDataSourcesJdbcRuntimeConfig_6588a95d0baa461509ddf7cdd3c724cbccba137d_Synthetic_Bean
        implements InjectableBean, Supplier {

    private final Set types;

    private final Map params;

    public LegacyDataSourcesJdbcRuntimeConfig_6588a95d0baa461509ddf7cdd3c724cbccba137d_Synthetic_Bean() {
        try {
            ClassLoader origTccl = Thread.currentThread().getContextClassLoader();
            {
                Set set = new HashSet();
                // Class.forName with initialize set to true runs the class's static initializers;
                // a ClassNotFoundException here escapes the constructor as-is through sneakyThrow.
                set.add(Class.forName("io.quarkus.agroal.runtime.LegacyDataSourcesJdbcRuntimeConfig", true, origTccl));
                types = Collections.unmodifiableSet(set);
            }
            params = Collections.emptyMap();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        return "6588a95d0baa461509ddf7cdd3c724cbccba137d";
    }

    public Object get() {
        return this;
    }

    public LegacyDataSourcesJdbcRuntimeConfig create(CreationalContext creationalContext) {
        try {
            // The config object is shared, not created per injection; if the field is still null,
            // the CreationException below is thrown, caught by the enclosing catch, and rethrown
            // unchanged.
            Object instance = Config.LegacyDataSourcesJdbcRuntimeConfig;
            if (instance != null) {
                return (LegacyDataSourcesJdbcRuntimeConfig) instance;
            }
            throw new CreationException(
                    "Config root [io.quarkus.agroal.runtime.LegacyDataSourcesJdbcRuntimeConfig] with config phase [RUN_TIME] not initialized yet.");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public LegacyDataSourcesJdbcRuntimeConfig get(CreationalContext creationalContext) {
        LegacyDataSourcesJdbcRuntimeConfig result = create(creationalContext);
        CreationalContextImpl.addDependencyToParent(this, result, creationalContext);
        return result;
    }

    public Set getTypes() {
        return types;
    }

    public Class getBeanClass() {
        return LegacyDataSourcesJdbcRuntimeConfig.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    /**
     * Casting to the type parameter lets a checked Throwable leave the method undeclared; the
     * RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
