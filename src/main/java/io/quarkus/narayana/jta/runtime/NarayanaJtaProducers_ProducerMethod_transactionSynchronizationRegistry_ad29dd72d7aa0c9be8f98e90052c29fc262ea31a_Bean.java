/*
 * Describes an application-scoped TransactionSynchronizationRegistry produced by the
 * transactionSynchronizationRegistry method of NarayanaJtaProducers. Injection never receives the
 * registry directly. Instead, get returns a client proxy that client builds lazily, and that proxy
 * asks the active context for the instance, which in turn calls create. create obtains a
 * NarayanaJtaProducers instance through the declaring provider supplier, calls the producer
 * method, destroys that declaring instance and returns the result.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;
import javax.transaction.TransactionSynchronizationRegistry;

public class NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * Set lazily by client; volatile, so a proxy published by one thread is fully visible to other
     * threads.
     */
    private volatile NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_ClientProxy proxy;

    private final Supplier declaringProviderSupplier;

    private NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_ClientProxy client() {
        NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_ClientProxy v = proxy;
        // Two threads may both see null here and each build a proxy; the field keeps the last one
        // written.
        if (v == null) {
            proxy = v = new NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_ClientProxy(this);
        }
        return v;
    }

    public NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set typesValue = new HashSet();
            {
                typesValue.add(Class.forName("java.lang.Object", true, cl));
                typesValue.add(Class.forName("javax.transaction.TransactionSynchronizationRegistry", true, cl));
            }
            types = Collections.unmodifiableSet(typesValue);
        } catch (Throwable throwableValue) {
            throw rethrow(throwableValue);
        }
    }

    public final String getIdentifier() {
        return "f3ad143a61b9994404628a4fb3bfb368b61e6dc2";
    }

    public final Object get() {
        return this;
    }

    public final Set getTypes() {
        return types;
    }

    public final Class getScope() {
        return ApplicationScoped.class;
    }

    public final TransactionSynchronizationRegistry create(CreationalContext creationalContext) {
        try {
            // A new context is made here and the creationalContext argument is ignored, so the
            // declaring instance lives only for this call.
            CreationalContextImpl ctx = new CreationalContextImpl(this);
            Object declaringProvider = declaringProviderSupplier.get();
            Object declaringInstance = ((InjectableReferenceProvider) declaringProvider).get(ctx);
            Object value = ((NarayanaJtaProducers) declaringInstance).transactionSynchronizationRegistry();
            // On success, the declaring instance is destroyed with the same ctx before returning,
            // and only the produced value is kept. A null result instead throws
            // IllegalProductException, because a normal-scoped bean may not be null.
            if (value != null) {
                ((InjectableBean) declaringProvider).destroy(declaringInstance, ctx);
                return (TransactionSynchronizationRegistry) value;
            } else {
                throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.narayana.jta.runtime.NarayanaJtaProducers.transactionSynchronizationRegistry()");
            }
        } catch (Throwable throwableValue) {
            throw rethrow(throwableValue);
        }
    }

    public final TransactionSynchronizationRegistry get(CreationalContext creationalContext) {
        // Every caller gets the same proxy rather than the produced registry; the real instance is
        // made on the proxy's first method call.
        return (TransactionSynchronizationRegistry) client();
    }

    public final InjectableBean getDeclaringBean() {
        // Resolves the declaring bean through the supplier on each call instead of caching it.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public final Class getBeanClass() {
        return NarayanaJtaProducers.class;
    }

    public final Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
