/*
 * Exposes the build-and-run-time-fixed datasource config root as an injectable bean. The
 * constructor records its one bean type, create returns the object already held in the Config
 * holder, and get(CreationalContext) calls create and then links the result to the caller's
 * context. No new config object is built here, so the holder field must be filled before any
 * injection point asks for it.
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

public class DataSourcesBuildTimeConfig_e1762ba88dcbe6c05935e18c8d05b41c58ad7a31_Synthetic_Bean
        implements InjectableBean, Supplier {
    private final Set types;
    private final Map params;

    public DataSourcesBuildTimeConfig_e1762ba88dcbe6c05935e18c8d05b41c58ad7a31_Synthetic_Bean() {
        try {
            // The type is loaded through the current thread's context class loader with
            // initialization, so construction fails, rethrowing the original throwable, if that
            // loader cannot see the config class.
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            HashSet typesSet = new HashSet();
            typesSet.add(Class.forName("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig", true, loader));
            this.types = Collections.unmodifiableSet(typesSet);
            this.params = Collections.emptyMap();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "e1762ba88dcbe6c05935e18c8d05b41c58ad7a31";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public DataSourcesBuildTimeConfig create(CreationalContext creationalContext) {
        try {
            // A null here means the config phase has not filled the holder yet; that case becomes
            // a CreationException instead of a null bean.
            Object config = Config.DataSourcesBuildTimeConfig;
            if (config != null) {
                return (DataSourcesBuildTimeConfig) config;
            }
            throw new CreationException("Config root [io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig] with config phase [BUILD_AND_RUN_TIME_FIXED] not initialized yet.");
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public DataSourcesBuildTimeConfig get(CreationalContext creationalContext) {
        DataSourcesBuildTimeConfig instance = this.create(creationalContext);
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getBeanClass() {
        return DataSourcesBuildTimeConfig.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
