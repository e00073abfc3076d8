/*
 * Registers a Transactional interceptor with the ArC container and builds its instances. The
 * constructor fixes one bean type and one binding that carries TxType.MANDATORY. create makes a
 * TransactionalInterceptorMandatory and fills its inherited transactionManager from the reference
 * provider, and get adds dependency tracking around create. The container then calls intercepts to
 * check an interception type, and intercept to pass around-invoke calls to that instance.
 */
package io.quarkus.narayana.jta.runtime.interceptor;

import javax.transaction.Transactional;

@SuppressWarnings("ALL")
public class TransactionalInterceptorMandatory_Bean implements io.quarkus.arc.InjectableInterceptor, java.util.function.Supplier {


    private final java.util.Set types;

    private final java.util.Set bindings;


    private final java.util.function.Supplier referenceProviderSupplier;

    public TransactionalInterceptorMandatory_Bean(java.util.function.Supplier referenceProviderSupplier) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.referenceProviderSupplier = referenceProviderSupplier;
            java.util.Set set;
            set = new java.util.HashSet<>();
            // The interceptor class is loaded and initialized through the thread context class
            // loader while this bean is being built, so a missing class makes construction fail.
            set.add(Class.forName("io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorMandatory", true, loader));
            this.types = java.util.Collections.unmodifiableSet(set);
            set = new java.util.HashSet<>();
            // The single binding is a Transactional literal holding two empty class arrays and
            // TxType.MANDATORY.
            set.add(new javax.transaction.Transactional_Shared_AnnotationLiteral(io.quarkus.arc.impl.AnnotationLiterals.EMPTY_CLASS_ARRAY, io.quarkus.arc.impl.AnnotationLiterals.EMPTY_CLASS_ARRAY, Transactional.TxType.MANDATORY));
            this.bindings = set;


        } catch (Throwable e) {
            // rethrow lets checked failures such as ClassNotFoundException leave unwrapped, even
            // though the constructor declares none.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "e22f4ecdc0ec312261378fc9f3542232600174a0";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorMandatory create(javax.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorMandatory instance = new io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorMandatory();
            try {
                // The provider is fetched on each create call. The child context ties the injected
                // TransactionManager to the caller's creational context.
                io.quarkus.arc.InjectableReferenceProvider injectableReferenceProvider = (io.quarkus.arc.InjectableReferenceProvider) referenceProviderSupplier.get();
                io.quarkus.arc.impl.CreationalContextImpl childCreationalContextImpl = io.quarkus.arc.impl.CreationalContextImpl.child(injectableReferenceProvider,
                        creationalContext);
                ((io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorBase) instance).transactionManager = (javax.transaction.TransactionManager) injectableReferenceProvider.get((javax.enterprise.context.spi.CreationalContext) childCreationalContextImpl); // transactionManager
            } catch (RuntimeException e) {
                // Only a RuntimeException from injection is wrapped here, with the field name
                // added to the message. Other throwables, and this wrapper itself, leave through
                // the outer catch unchanged.
                throw new java.lang.RuntimeException("Error injecting javax.transaction.TransactionManager io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorBase.transactionManager", e);
            }
            return instance;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorMandatory get(javax.enterprise.context.spi.CreationalContext creationalContext) {
        io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorMandatory instance = create(creationalContext);
        // The context must be a CreationalContextImpl, or the cast throws. The new instance is
        // registered with the parent only when that context holds dependent instances.
        if (!((io.quarkus.arc.impl.CreationalContextImpl) creationalContext).hasDependentInstances()) {
            return instance;
        }
        io.quarkus.arc.impl.CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public java.util.Set getTypes() {
        return this.types;
    }

    @Override
    public Class getBeanClass() {
        return io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorMandatory.class;
    }

    @Override
    public java.util.Set getInterceptorBindings() {
        return this.bindings;
    }

    @Override
    public boolean intercepts(javax.enterprise.inject.spi.InterceptionType type) {
        if (!javax.enterprise.inject.spi.InterceptionType.AROUND_INVOKE.equals(type)) {
            return false;
        }
        return true;
    }

    @Override
    public Object intercept(javax.enterprise.inject.spi.InterceptionType type, Object instance, javax.interceptor.InvocationContext ctx) throws Exception {
        if (!javax.enterprise.inject.spi.InterceptionType.AROUND_INVOKE.equals(type)) {
            // Non-around-invoke types are not delegated and yield null, in line with intercepts
            // returning false for them.
            return null;
        }
        return ((io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorMandatory) instance).intercept(ctx);
    }

    @Override
    public int getPriority() {
        return 200;
    }


    /**
     * T is inferred as RuntimeException at the call site, so any throwable is rethrown as is
     * without a throws clause. The return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
