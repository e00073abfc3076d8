/*
 * Describes a bean of NarayanaJtaProducers whose get builds a fresh instance on every call. When
 * the caller's creational context already holds dependent instances, get also records the new
 * instance with that context. The type set is resolved once in the constructor through the context
 * class loader.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class NarayanaJtaProducers_Bean implements InjectableBean, Supplier {

    private final Set types;

    public NarayanaJtaProducers_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set typesValue = new HashSet();
            {
                typesValue.add(Class.forName("java.lang.Object", true, cl));
                typesValue.add(Class.forName("io.quarkus.narayana.jta.runtime.NarayanaJtaProducers", true, cl));
            }
            types = Collections.unmodifiableSet(typesValue);
        } catch (Throwable throwableValue) {
            throw rethrow(throwableValue);
        }
    }

    public final String getIdentifier() {
        return "68d651706f20e70a2ef6ab7f91b8b356a2116064";
    }

    public final Object get() {
        return this;
    }

    public final Set getTypes() {
        return types;
    }

    /**
     * Calls the no-arg constructor and performs no injection; creationalContext is not used here.
     */
    public final NarayanaJtaProducers create(CreationalContext creationalContext) {
        return new NarayanaJtaProducers();
    }

    public final NarayanaJtaProducers get(CreationalContext creationalContext) {
        NarayanaJtaProducers instance = create(creationalContext);
        // creationalContext must be a CreationalContextImpl; any other kind, or null, fails at
        // this cast. When the context holds no dependent instances, the new instance is returned
        // without being registered.
        if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    public final Class getBeanClass() {
        return NarayanaJtaProducers.class;
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
