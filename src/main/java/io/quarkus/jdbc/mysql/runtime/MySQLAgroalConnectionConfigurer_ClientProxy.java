/*
 * Stands in for the application-scoped MySQLAgroalConnectionConfigurer. On each call it gets the
 * current instance from the context captured at construction, creating it through the bean when it
 * is absent, and forwards disableSslSupport and toString to that instance.
 */
package io.quarkus.jdbc.mysql.runtime;

import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;

public class MySQLAgroalConnectionConfigurer_ClientProxy extends MySQLAgroalConnectionConfigurer implements ClientProxy {
private final MySQLAgroalConnectionConfigurer_Bean bean;
private final InjectableContext context;

public MySQLAgroalConnectionConfigurer_ClientProxy(MySQLAgroalConnectionConfigurer_Bean bean){
this.bean = bean;
// The context is fetched only once, so construction requires an active application context.
this.context = Arc.container().getActiveContext(((InjectableBean)bean).getScope());
}

private MySQLAgroalConnectionConfigurer arc$delegate(){

Object instance = ((Context) context).get((Contextual) bean);
if (instance == null) {
    // A fresh creational context lets the context create the instance through the bean's create()
    // and store it.
    instance = ((Context) context).get((Contextual) bean, (CreationalContext) new CreationalContextImpl((Contextual) bean));
}
return (MySQLAgroalConnectionConfigurer) instance;
}

public java.lang.Object arc_contextualInstance(){
return arc$delegate();
}

public InjectableBean arc_bean(){
return (InjectableBean) bean;
}

public void disableSslSupport(java.lang.String driverName,AgroalDataSourceConfigurationSupplier configurationSupplier){
// The bean field is still null if the superclass constructor calls this method, and then the
// inherited code runs.
if (bean != null) {
    ((MySQLAgroalConnectionConfigurer)arc$delegate()).disableSslSupport(driverName,configurationSupplier);
    // Returning here stops the inherited body from running after the delegate call.
    return;
    }
super.disableSslSupport(driverName,configurationSupplier);
}
public java.lang.String toString(){
if (bean != null) return ((java.lang.Object)arc$delegate()).toString();
return super.toString();
}
}
