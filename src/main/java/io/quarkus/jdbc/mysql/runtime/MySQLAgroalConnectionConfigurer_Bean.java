/*
 * Describes the application-scoped MySQLAgroalConnectionConfigurer bean to the ArC container. The
 * constructor records three bean types and two qualifiers, @Any and JdbcDriver with the value
 * mysql, so an injection point asking for an AgroalConnectionConfigurer of that driver resolves to
 * this bean. create() builds the instance without injecting anything, and get(CreationalContext)
 * hands out one shared client proxy.
 */
package io.quarkus.jdbc.mysql.runtime;

import io.quarkus.agroal.runtime.JdbcDriver_Shared_AnnotationLiteral;
import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

/*
 * Bean implementation for client's io.quarkus.jdbc.mysql.runtime.MySQLAgroalConnectionConfigurer
 */
public class MySQLAgroalConnectionConfigurer_Bean implements InjectableBean
,Supplier
{
private final Set types;
private final Set qualifiers;

/**
 * Volatile so that a proxy written by one thread is seen fully built by other threads.
 */
private volatile io.quarkus.jdbc.mysql.runtime.MySQLAgroalConnectionConfigurer_ClientProxy proxy;
private io.quarkus.jdbc.mysql.runtime.MySQLAgroalConnectionConfigurer_ClientProxy proxy(){

    MySQLAgroalConnectionConfigurer_ClientProxy result = proxy;
    if (result == null){
        proxy = result = new MySQLAgroalConnectionConfigurer_ClientProxy(this);
    }
    return result;
}

public MySQLAgroalConnectionConfigurer_Bean() {
    try {
    // Types are loaded through the thread context class loader, and any failure leaves through
    // rethrow.
    ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
    Set types1 = new HashSet();
    types1.add(Class.forName("io.quarkus.jdbc.mysql.runtime.MySQLAgroalConnectionConfigurer", true, contextClassLoader));

    types1.add(Class.forName("java.lang.Object", true, contextClassLoader));

    types1.add(Class.forName("io.quarkus.agroal.runtime.AgroalConnectionConfigurer", true, contextClassLoader));
    this.types = Collections.unmodifiableSet(types1);



    Set qualifiers1 = new HashSet();
    qualifiers1.add(Any.Literal.INSTANCE);
    // The qualifier matches on this value, so an injection point must name the same driver to
    // select this bean.
    java.lang.annotation.Annotation qualifier2 = new JdbcDriver_Shared_AnnotationLiteral("mysql");
    qualifiers1.add(qualifier2);
    this.qualifiers = Collections.unmodifiableSet(qualifiers1);
    } catch (Throwable e) {
        throw rethrow(e);
    }
}


public String getIdentifier(){

return "9048a63a93a824b2ef905bc186a3e8b1595d2672";
}

/**
 * The Supplier view returns this bean descriptor itself.
 */
public java.lang.Object get(){
return this;
}

@Override
public io.quarkus.jdbc.mysql.runtime.MySQLAgroalConnectionConfigurer create(CreationalContext creationalContext1){

io.quarkus.jdbc.mysql.runtime.MySQLAgroalConnectionConfigurer instance = new io.quarkus.jdbc.mysql.runtime.MySQLAgroalConnectionConfigurer();

return instance;
}

@Override
public io.quarkus.jdbc.mysql.runtime.MySQLAgroalConnectionConfigurer get(CreationalContext creationalContext){

// Callers get the proxy, not the object built by create().
return proxy();
}

public Set getTypes(){

return types;
}

public Class getScope(){

return ApplicationScoped.class;
}

public Set getQualifiers(){

return qualifiers;
}

public Class getBeanClass(){

return MySQLAgroalConnectionConfigurer.class;
}

// rethrows any throwable without wrapping, checked ones included
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets checked Throwables escape without a throws clause.
    throw (T) thrown;
}

}
