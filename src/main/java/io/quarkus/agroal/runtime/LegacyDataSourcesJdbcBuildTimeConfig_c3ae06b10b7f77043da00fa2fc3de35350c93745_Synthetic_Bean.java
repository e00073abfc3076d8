/*
 * Exposes the build-and-run-time-fixed LegacyDataSourcesJdbcBuildTimeConfig root as an injectable
 * synthetic bean. The constructor resolves the bean type once. create hands out the object already
 * held in the static Config.LegacyDataSourcesJdbcBuildTimeConfig field instead of building a new
 * one, so that field must be set before any lookup. get(CreationalContext) wraps create and then
 * registers the result with the caller's context.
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

public class LegacyDataSourcesJdbcBuildTimeConfig_c3ae06b10b7f77043da00fa2fc3de35350c93745_Synthetic_Bean
        implements InjectableBean, Supplier {

    private final Set types;

    private final Map params;

    public LegacyDataSourcesJdbcBuildTimeConfig_c3ae06b10b7f77043da00fa2fc3de35350c93745_Synthetic_Bean() {
        try {
            ClassLoader origTccl = Thread.currentThread().getContextClassLoader();
            {
                Set set = new HashSet();
                // Loads and initializes the config class through the thread context class loader;
                // if loading fails, the catch block rethrows the original error unchanged.
                set.add(Class.forName("io.quarkus.agroal.runtime.LegacyDataSourcesJdbcBuildTimeConfig", true, origTccl));
                types = Collections.unmodifiableSet(set);
            }
            params = Collections.emptyMap();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        return "c3ae06b10b7f77043da00fa2fc3de35350c93745";
    }

    public Object get() {
        return this;
    }

    public LegacyDataSourcesJdbcBuildTimeConfig create(CreationalContext creationalContext) {
        try {
            // No instance is constructed here; a null field means the config root has not been
            // initialized yet, and that is reported as a CreationException.
            Object instance = Config.LegacyDataSourcesJdbcBuildTimeConfig;
            if (instance != null) {
                return (LegacyDataSourcesJdbcBuildTimeConfig) instance;
            }
            throw new CreationException(
                    "Config root [io.quarkus.agroal.runtime.LegacyDataSourcesJdbcBuildTimeConfig] with config phase [BUILD_AND_RUN_TIME_FIXED] not initialized yet.");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public LegacyDataSourcesJdbcBuildTimeConfig get(CreationalContext creationalContext) {
        LegacyDataSourcesJdbcBuildTimeConfig result = create(creationalContext);
        CreationalContextImpl.addDependencyToParent(this, result, creationalContext);
        return result;
    }

    public Set getTypes() {
        return types;
    }

    public Class getBeanClass() {
        return LegacyDataSourcesJdbcBuildTimeConfig.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping it; T is inferred as an
     * unchecked type at each call site, so the constructor and create need no throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
