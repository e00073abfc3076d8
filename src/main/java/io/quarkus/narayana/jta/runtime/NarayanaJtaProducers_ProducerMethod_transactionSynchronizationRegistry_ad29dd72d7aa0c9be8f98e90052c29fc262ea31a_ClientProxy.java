/*
 * Stands in for the application-scoped TransactionSynchronizationRegistry. Each interface method,
 * and toString, looks up the current instance through arc$delegate and forwards the call to it.
 * The context is looked up once at construction from the bean's scope, then reused by every call.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import javax.enterprise.context.spi.Contextual;
import javax.transaction.Synchronization;
import javax.transaction.TransactionSynchronizationRegistry;

public class NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_ClientProxy implements ClientProxy, TransactionSynchronizationRegistry {

    private final NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_Bean bean;

    private final InjectableContext context;

    public NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_ClientProxy(NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(((InjectableBean)bean).getScope());
    }

    public final Object arc_contextualInstance() {
        // Returns the real registry, creating it if needed, not the proxy itself.
        return arc$delegate();
    }

    public final InjectableBean arc_bean() {
        return (InjectableBean) bean;
    }

    public final void registerInterposedSynchronization(Synchronization arg0) {
        arc$delegate().registerInterposedSynchronization(arg0);
    }

    public final String toString() {
        // Even toString reaches the real instance, so printing the proxy can trigger creation of
        // the registry.
        return arc$delegate().toString();
    }

    public final void putResource(Object arg0, Object arg1) {
        arc$delegate().putResource(arg0, arg1);
    }

    public final boolean getRollbackOnly() {
        return arc$delegate().getRollbackOnly();
    }

    public final Object getResource(Object arg0) {
        return arc$delegate().getResource(arg0);
    }

    public final void setRollbackOnly() {
        arc$delegate().setRollbackOnly();
    }

    public final int getTransactionStatus() {
        return arc$delegate().getTransactionStatus();
    }

    public final Object getTransactionKey() {
        return arc$delegate().getTransactionKey();
    }

    private TransactionSynchronizationRegistry arc$delegate() {
        NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_Bean bean = this.bean;
        InjectableContext context = this.context;
        // The one-argument get returns the existing instance, or null when none exists yet. Only
        // in that case is a new CreationalContextImpl made and the two-argument get asked to
        // create the instance.
        Object instance = context.get((Contextual) bean);
        if (instance == null) {
            CreationalContextImpl ctx = new CreationalContextImpl(bean);
            instance = context.get((Contextual)bean, ctx);
        }
        return (TransactionSynchronizationRegistry) instance;
    }
}
