/*
 * Describes the application-scoped Main component to the ArC container, including its type set,
 * scope, identifier and how to build it. create makes a plain Main. get(CreationalContext) instead
 * hands out a lazily built Main_ClientProxy, which looks up the real instance on every call.
 */
package com.ralrorio.infrastructure;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class Main_Bean implements InjectableBean, Supplier  {

    final private Set types;
 

    volatile private Main_ClientProxy proxy;

    /**
     * The proxy is built on first use, and the volatile field makes the stored proxy visible to
     * other threads.
     */
    private Main_ClientProxy proxy() {
      Main_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new Main_ClientProxy(this);
         this.proxy = proxy;
      }
      return proxy;
    }



    @Override
    public String getIdentifier() {
      return "2f601bc85a144a0119faa1167395f4008c06ef08";
    }


    /**
     * This Supplier view yields the bean object itself, not an instance of Main.
     */
    @Override
    public Object get() { return this; }
  

    public Main_Bean() {
      try {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Set types = new HashSet();
        types.add(Class.forName("com.ralrorio.infrastructure.Main", true, cl));
        types.add(Class.forName("java.lang.Object", true, cl));
        this.types = Collections.unmodifiableSet(types);

      } catch (Throwable t) {
        throw rethrow$(t);
      }
    }



    public Main create(CreationalContext creationalContext) {
      return new Main();
    }
  

    /**
     * Callers receive the proxy, never the instance that create builds.
     */
    public Main get(CreationalContext creationalContext) {
                return proxy();
    }


    public Set getTypes() {
      return types;
    }


    public Class getScope() {
      return ApplicationScoped.class;
    }


    public Class getBeanClass() {
      return Main.class;
    }


    // Rethrows the throwable as it is, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The unchecked cast lets a checked exception leave without a throws clause, and the
      // RuntimeException return type lets callers write throw rethrow$(t).
      throw (T) thrown;
    }


}
