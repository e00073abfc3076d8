/*
 * Describes the application-scoped TransactionEntityManagers bean to the ArC container and builds
 * its instances. The constructor takes a supplier for the jpaConfig reference provider, builds an
 * Instance provider for the requestScopedEntityManagers field and records the bean types. create()
 * pulls a reference from each supplier under a child creational context and assigns both fields.
 * get(CreationalContext) returns one shared client proxy, which asks the active context for the
 * real instance on each call.
 */
package io.quarkus.hibernate.orm.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;

/*
 * Bean implementation for client's io.quarkus.hibernate.orm.runtime.TransactionEntityManagers
 */
public class TransactionEntityManagers_Bean implements InjectableBean
,Supplier
{
private final Set types;

/**
 * Volatile so that a proxy written by one thread is seen fully built by other threads that read it
 * in proxy().
 */
private volatile io.quarkus.hibernate.orm.runtime.TransactionEntityManagers_ClientProxy proxy;
private io.quarkus.hibernate.orm.runtime.TransactionEntityManagers_ClientProxy proxy(){

    TransactionEntityManagers_ClientProxy result = proxy;
    if (result == null){
        proxy = result = new TransactionEntityManagers_ClientProxy(this);
    }
    return result;
}

public TransactionEntityManagers_Bean(Supplier injectProviderSupplier1) {
    try {
        // Every class is resolved through the thread context class loader, so this must run on a
        // thread whose loader can see these types; any failure, ClassNotFoundException included,
        // leaves through rethrow.
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        this.injectProviderSupplier1 = injectProviderSupplier1;

    InstanceProvider injectProvider3;

        Set injectionPointAnnotations = new HashSet();
        injectionPointAnnotations.add(InjectLiteral.INSTANCE);
        // The injection point is described as Instance<RequestScopedEntityManagerHolder> with
        // default qualifiers and @Inject, and is bound to the requestScopedEntityManagers field
        // found by reflection.
        injectProvider3 = new InstanceProvider(
                            /* type */ new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, contextClassLoader),new Type[]{Class.forName("io.quarkus.hibernate.orm.runtime.RequestScopedEntityManagerHolder", true, contextClassLoader)}),
                            /* qualifiers */ Qualifiers.IP_DEFAULT_QUALIFIERS,
                            /* bean */ this,
                            /* annotations */ injectionPointAnnotations,
                            /* member */ Reflections.findField(TransactionEntityManagers.class, "requestScopedEntityManagers"), -1
                );
    // Wrapping it in a FixedValueSupplier lets create() read both providers the same way, through
    // Supplier.get().
    this.injectProviderSupplier2 = new FixedValueSupplier(injectProvider3);
    Set types1 = new HashSet();
    types1.add(Class.forName("java.lang.Object", true, contextClassLoader));

    types1.add(Class.forName("io.quarkus.hibernate.orm.runtime.TransactionEntityManagers", true, contextClassLoader));
    this.types = Collections.unmodifiableSet(types1);
    } catch (Throwable e) {
        throw rethrow(e);
    }
}

/**
 * Comes from the caller, unlike injectProviderSupplier2, which the constructor builds itself.
 */
private final Supplier injectProviderSupplier1;
private final Supplier injectProviderSupplier2;
public String getIdentifier(){

return "cac8bf4806b5c3336165106b4c7ee3071742b3f9";
}

/**
 * The Supplier view returns this bean descriptor, not a TransactionEntityManagers instance.
 */
public java.lang.Object get(){
return this;
}

@Override
public io.quarkus.hibernate.orm.runtime.TransactionEntityManagers create(CreationalContext creationalContext1){

// Fields are assigned directly after the no-argument constructor runs; jpaConfig is set first, so
// a failure there stops requestScopedEntityManagers from being set.
io.quarkus.hibernate.orm.runtime.TransactionEntityManagers instance = new io.quarkus.hibernate.orm.runtime.TransactionEntityManagers();

try {
InjectableReferenceProvider jpaConfigProvider = (InjectableReferenceProvider) injectProviderSupplier1.get();
CreationalContextImpl jpaConfigContext =  CreationalContextImpl.child(jpaConfigProvider,
        creationalContext1);
instance.jpaConfig = (io.quarkus.hibernate.orm.runtime.JPAConfig) jpaConfigProvider.get(jpaConfigContext);
} catch (java.lang.RuntimeException e) {
// Only RuntimeExceptions are wrapped, with a message that names the failing injection point;
// Errors pass through unchanged.
throw new java.lang.RuntimeException("Error injecting io.quarkus.hibernate.orm.runtime.JPAConfig io.quarkus.hibernate.orm.runtime.TransactionEntityManagers.jpaConfig", e);
}
try {
InjectableReferenceProvider managersProvider = (InjectableReferenceProvider) injectProviderSupplier2.get();
CreationalContextImpl managersContext =  CreationalContextImpl.child(managersProvider,
        creationalContext1);
instance.requestScopedEntityManagers = (Instance) managersProvider.get(managersContext);
} catch (java.lang.RuntimeException e) {
throw new java.lang.RuntimeException("Error injecting javax.enterprise.inject.Instance<io.quarkus.hibernate.orm.runtime.RequestScopedEntityManagerHolder> io.quarkus.hibernate.orm.runtime.TransactionEntityManagers.requestScopedEntityManagers", e);
}

return instance;
}

@Override
public io.quarkus.hibernate.orm.runtime.TransactionEntityManagers get(CreationalContext creationalContext){

// Callers get the shared proxy, never the object built by create().
return proxy();
}

public Set getTypes(){

return types;
}

public Class getScope(){

return ApplicationScoped.class;
}

public Class getBeanClass(){

return TransactionEntityManagers.class;
}

// rethrows any throwable without wrapping, checked ones included
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked Throwable escape without a throws clause, and the
    // RuntimeException return type lets callers write throw rethrow(e).
    throw (T) thrown;
}

}
