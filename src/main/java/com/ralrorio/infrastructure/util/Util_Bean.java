/*
 * Describes the Util component to the Quarkus ArC container: its bean types, application scope,
 * bean class and identifier. The container calls create to build the real Util. get hands out a
 * shared Util_ClientProxy that finds that instance through the active context on every call. The
 * type set is built once in the constructor with the thread context class loader.
 */
package com.ralrorio.infrastructure.util;

import io.quarkus.arc.InjectableBean;

public class Util_Bean implements InjectableBean,java.util.function.Supplier {

    private final java.util.Set types;

    /**
     * Created lazily by proxy(). It is volatile so that a proxy published by one thread is fully
     * visible to the others.
     */
    private volatile com.ralrorio.infrastructure.util.Util_ClientProxy proxy;

    private com.ralrorio.infrastructure.util.Util_ClientProxy proxy() {
        com.ralrorio.infrastructure.util.Util_ClientProxy p = proxy;
        if (p == null) {
            p = new com.ralrorio.infrastructure.util.Util_ClientProxy(this);
            proxy = p;
        }
        return p;
    }

    public Util_Bean() {
        try {
            final ClassLoader cl = Thread.currentThread().getContextClassLoader();
            {
                final java.util.Set types = new java.util.HashSet<>();
                types.add(Class.forName("com.ralrorio.infrastructure.util.Util", true, cl));
                types.add(Class.forName("java.lang.Object", true, cl));
                this.types = java.util.Collections.unmodifiableSet(types);
            }

        } catch (Throwable t) {
            // Any failure, such as a class that cannot be loaded, leaves the constructor unchecked
            // and unwrapped through rethrow$.
            throw rethrow$(t);
        }
    }

    public String getIdentifier() {
        return "fcf4694f84ec117fe09d407f2d8fb757e5f6ee12";
    }

    @Override
    public java.lang.Object get() {
        return this;
    }

    @Override
    public com.ralrorio.infrastructure.util.Util create(javax.enterprise.context.spi.CreationalContext creationalContext) {
        return new com.ralrorio.infrastructure.util.Util();
    }

    @Override
    public com.ralrorio.infrastructure.util.Util get(javax.enterprise.context.spi.CreationalContext creationalContext) {
        return proxy();
    }

    public java.util.Set getTypes() {
        return this.types;
    }

    public java.lang.Class getScope() {
        return javax.enterprise.context.ApplicationScoped.class;
    }

    public java.lang.Class getBeanClass() {
        return com.ralrorio.infrastructure.util.Util.class;
    }

    // rethrows the given throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
