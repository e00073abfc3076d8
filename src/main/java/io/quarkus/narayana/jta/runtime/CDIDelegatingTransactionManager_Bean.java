/*
 * Describes a singleton bean of CDIDelegatingTransactionManager to the container. The constructor
 * resolves the bean's type set and prepares three event providers. create builds an instance and
 * fills its three Event fields from those providers, and get hands out the one instance held by
 * the active Singleton context. The provider suppliers are set once in the constructor and read on
 * every create call. Construction fails outright if any named class cannot be loaded.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.BeforeDestroyed_Shared_AnnotationLiteral;
import javax.enterprise.context.Destroyed_Shared_AnnotationLiteral;
import javax.enterprise.context.Initialized_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.inject.Singleton;
import javax.transaction.TransactionScoped;

public class CDIDelegatingTransactionManager_Bean implements InjectableBean, Supplier {

    /**
     * Bean types this bean can be resolved by; the set is wrapped as unmodifiable, so callers of
     * getTypes cannot change it.
     */
    private final Set types;

    /**
     * Holds the provider for an Event<Object> qualified as BeforeDestroyed of TransactionScoped.
     * The next two fields follow the same pattern, with Destroyed and, for Event<Transaction>,
     * Initialized.
     */
    private final Supplier injectProviderSupplier1;

    private final Supplier injectProviderSupplier2;

    private final Supplier injectProviderSupplier3;

    public CDIDelegatingTransactionManager_Bean() {
        try {
            // Every Class.forName here initializes the class and uses the thread's context class
            // loader, so loading depends on which loader is current when the bean is constructed.
            // A missing class throws ClassNotFoundException, which reaches the caller unwrapped
            // through rethrow.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            {
                Set injectionPointQualifiers0 = new HashSet();
                Type[] injectionPointActualTypeParams0 = new Type[1];
                {
                    // The qualifier set and the single type argument together describe the
                    // injection point, here Event<Object> for the BeforeDestroyed event of the
                    // TransactionScoped context.
                    injectionPointQualifiers0.add(new BeforeDestroyed_Shared_AnnotationLiteral(TransactionScoped.class));
                    injectionPointActualTypeParams0[0] = Class.forName("java.lang.Object", true, Thread.currentThread().getContextClassLoader());
                }
                // The provider is built once here and kept in the supplier field that create reads
                // on each call.
                injectProviderSupplier1 = new FixedValueSupplier(new EventProvider(new ParameterizedTypeImpl(Class.forName("javax.enterprise.event.Event", true, Thread.currentThread().getContextClassLoader()), injectionPointActualTypeParams0), injectionPointQualifiers0));
            }
            {
                Set injectionPointQualifiers1 = new HashSet();
                Type[] injectionPointActualTypeParams1 = new Type[1];
                {
                    injectionPointQualifiers1.add(new Destroyed_Shared_AnnotationLiteral(TransactionScoped.class));
                    injectionPointActualTypeParams1[0] = Class.forName("java.lang.Object", true, Thread.currentThread().getContextClassLoader());
                }
                injectProviderSupplier2 = new FixedValueSupplier(new EventProvider(new ParameterizedTypeImpl(Class.forName("javax.enterprise.event.Event", true, Thread.currentThread().getContextClassLoader()), injectionPointActualTypeParams1), injectionPointQualifiers1));
            }
            {
                Set injectionPointQualifiers2 = new HashSet();
                Type[] injectionPointActualTypeParams2 = new Type[1];
                {
                    injectionPointQualifiers2.add(new Initialized_Shared_AnnotationLiteral(TransactionScoped.class));
                    // Unlike the other two, this injection point takes Transaction as its type
                    // argument, matching the Event<Transaction> field it fills.
                    injectionPointActualTypeParams2[0] = Class.forName("javax.transaction.Transaction", true, Thread.currentThread().getContextClassLoader());
                }
                injectProviderSupplier3 = new FixedValueSupplier(new EventProvider(new ParameterizedTypeImpl(Class.forName("javax.enterprise.event.Event", true, Thread.currentThread().getContextClassLoader()), injectionPointActualTypeParams2), injectionPointQualifiers2));
            }
            Set typesValue = new HashSet();
            {
                typesValue.add(Class.forName("javax.transaction.TransactionManager", true, cl));
                typesValue.add(Class.forName("java.io.Serializable", true, cl));
                typesValue.add(Class.forName("io.quarkus.narayana.jta.runtime.CDIDelegatingTransactionManager", true, cl));
                typesValue.add(Class.forName("java.lang.Object", true, cl));
            }
            types = Collections.unmodifiableSet(typesValue);
        } catch (Throwable throwableValue) {
            throw rethrow(throwableValue);
        }
    }

    public final String getIdentifier() {
        // Returns a constant, so the identifier is the same for every instance of this class.
        return "c64c2e2293a2faa31865abb05485a44bdc5ff4b8";
    }

    public final Object get() {
        // Supplier view of the bean: it returns the bean itself, so code holding a Supplier can
        // reach this bean.
        return this;
    }

    public final Set getTypes() {
        return types;
    }

    public final Class getScope() {
        // With Singleton scope, get resolves the instance through the Singleton context rather
        // than creating a new one per call.
        return Singleton.class;
    }

    public final CDIDelegatingTransactionManager create(CreationalContext creationalContext) {
        try {
            // Fields are set one by one in a fixed order. If one injection fails, the partly
            // filled instance is dropped and the error propagates.
            CDIDelegatingTransactionManager instance = new CDIDelegatingTransactionManager();
            try {
                Object value1 = injectProviderSupplier1.get();
                // Each provider is handed a child of the caller's creationalContext rather than
                // the caller's own context.
                Object value2 = ((InjectableReferenceProvider) value1).get(CreationalContextImpl.child(((InjectableReferenceProvider) value1), creationalContext));
                instance.transactionScopeBeforeDestroyed = (Event) value2;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting javax.enterprise.event.Event<java.lang.Object> io.quarkus.narayana.jta.runtime.CDIDelegatingTransactionManager.transactionScopeBeforeDestroyed", e);
            }
            try {
                Object value3 = injectProviderSupplier2.get();
                Object value4 = ((InjectableReferenceProvider) value3).get(CreationalContextImpl.child(((InjectableReferenceProvider) value3), creationalContext));
                instance.transactionScopeDestroyed = (Event) value4;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting javax.enterprise.event.Event<java.lang.Object> io.quarkus.narayana.jta.runtime.CDIDelegatingTransactionManager.transactionScopeDestroyed", e);
            }
            try {
                Object value5 = injectProviderSupplier3.get();
                Object value6 = ((InjectableReferenceProvider) value5).get(CreationalContextImpl.child(((InjectableReferenceProvider) value5), creationalContext));
                instance.transactionScopeInitialized = (Event) value6;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting javax.enterprise.event.Event<javax.transaction.Transaction> io.quarkus.narayana.jta.runtime.CDIDelegatingTransactionManager.transactionScopeInitialized", e);
            }
            return instance;
        } catch (Throwable throwableValue) {
            // Rethrows whatever was caught as is, including the wrapped RuntimeExceptions from the
            // injection steps.
            throw rethrow(throwableValue);
        }
    }

    public final CDIDelegatingTransactionManager get(CreationalContext creationalContext) {
        // The creationalContext argument is not used. A new CreationalContextImpl for this bean is
        // passed to the Singleton context, which by CDI rules returns the existing instance or
        // creates one through create.
        return (CDIDelegatingTransactionManager) ((Context) Arc.container().getActiveContext(Singleton.class)).get(this, new CreationalContextImpl(this));
    }

    public final Class getBeanClass() {
        return CDIDelegatingTransactionManager.class;
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast to T is unchecked and erased, so x is thrown unchanged. Callers write throw
        // rethrow(...) only so the compiler treats that path as ending.
        throw (T) x;
    }
}
