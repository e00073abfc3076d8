/*
 * Stands in for the application-scoped TransactionEntityManagers. Each business method looks up
 * the current instance in the context captured at construction, has the context create it through
 * the bean when it is absent, and forwards the call to it.
 */
package io.quarkus.hibernate.orm.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.persistence.EntityManager;

public class TransactionEntityManagers_ClientProxy extends TransactionEntityManagers implements ClientProxy {
private final TransactionEntityManagers_Bean bean;
private final InjectableContext context;

public TransactionEntityManagers_ClientProxy(TransactionEntityManagers_Bean bean){
this.bean = bean;
// The context is fetched only once, so the proxy must be built while the application context is
// active.
this.context = Arc.container().getActiveContext(((InjectableBean)bean).getScope());
}

private TransactionEntityManagers arc$delegate(){

Object instance = ((Context) context).get((Contextual) bean);
if (instance == null) {
    // Passing a fresh creational context makes the context build the instance through the bean's
    // create() and store it.
    instance = ((Context) context).get((Contextual) bean, (CreationalContext) new CreationalContextImpl((Contextual) bean));
}
return (TransactionEntityManagers) instance;
}

public java.lang.Object arc_contextualInstance(){
return arc$delegate();
}

public InjectableBean arc_bean(){
return (InjectableBean) bean;
}

public EntityManager getEntityManager(java.lang.String unitName){
// The bean field is still null if the superclass constructor calls this method, and in that case
// the inherited code runs.
if (bean != null) return ((TransactionEntityManagers)arc$delegate()).getEntityManager(unitName);
return super.getEntityManager(unitName);
}
public java.lang.String toString(){
if (bean != null) return ((java.lang.Object)arc$delegate()).toString();
return super.toString();
}
}
