/*
 * Registers a data source with the ArC container as a singleton, exposed under the
 * javax.sql.DataSource and AgroalDataSource types. The instance is not built here: create takes it
 * from a supplier that ArcRecorder.supplierMap must hold under a fixed key. create fails if that
 * supplier has not been recorded yet. get goes through the singleton context, so the supplied data
 * source is stored there and reused.
 */
package io.agroal.api;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;

public class AgroalDataSource_af92c027c2ee73cb5a9eda77a40bc4f296965f25_Synthetic_Bean implements InjectableBean,java.util.function.Supplier {

    private final java.util.Set types;

    /**
     * No parameters are attached; the constructor sets params to an empty map.
     */
    private final java.util.Map params;

    public AgroalDataSource_af92c027c2ee73cb5a9eda77a40bc4f296965f25_Synthetic_Bean() {
        try {
            final ClassLoader cl = Thread.currentThread().getContextClassLoader();
            {
                final java.util.Set types = new java.util.HashSet<>();
                types.add(Class.forName("javax.sql.DataSource", true, cl));
                types.add(Class.forName("io.agroal.api.AgroalDataSource", true, cl));
                this.types = java.util.Collections.unmodifiableSet(types);
            }
            this.params = java.util.Collections.emptyMap();
        } catch (Throwable t) {
            // Class-loading failures leave the constructor unchecked through rethrow$.
            throw rethrow$(t);
        }
    }

    public String getIdentifier() {
        return "af92c027c2ee73cb5a9eda77a40bc4f296965f25";
    }

    @Override
    public java.lang.Object get() {
        return this;
    }

    @Override
    public io.agroal.api.AgroalDataSource create(javax.enterprise.context.spi.CreationalContext creationalContext) {
        java.util.function.Supplier supplier = (java.util.function.Supplier) ArcRecorder.supplierMap
                .get("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb");
        // A missing map entry raises CreationException instead of returning null, so the supplier
        // must be registered before the first injection.
        if (supplier != null) {
            return (io.agroal.api.AgroalDataSource) supplier.get();
        }
        throw new javax.enterprise.inject.CreationException(
                "Synthetic bean instance not initialized yet: io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb");
    }

    @Override
    public io.agroal.api.AgroalDataSource get(javax.enterprise.context.spi.CreationalContext creationalContext) {
        javax.enterprise.context.spi.Contextual contextualInstance = this;
        // The caller's CreationalContext is ignored. A fresh one tied to this bean is passed so
        // the singleton context can call create when nothing is stored yet.
        javax.enterprise.context.spi.CreationalContext ctx = new io.quarkus.arc.impl.CreationalContextImpl(contextualInstance);
        return (io.agroal.api.AgroalDataSource) ((io.quarkus.arc.InjectableContext) io.quarkus.arc.Arc.container()
                .getActiveContext(javax.inject.Singleton.class))
                        .get(contextualInstance, ctx);
    }

    public java.util.Set getTypes() {
        return this.types;
    }

    /**
     * Singleton is a pseudo-scope, so injection points receive the data source itself rather than
     * a client proxy.
     */
    public java.lang.Class getScope() {
        return javax.inject.Singleton.class;
    }

    public java.lang.Class getBeanClass() {
        return io.agroal.api.AgroalDataSource.class;
    }

    public io.quarkus.arc.InjectableBean.Kind getKind() {
        return io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
    }

    // rethrows the given throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
