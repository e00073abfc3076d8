/*
 * Registers AllegraInfrastructure with the ArC container as a singleton whose types are the class
 * itself and Object, with Path recorded as a stereotype. create builds it with its no-argument
 * constructor and injects nothing. get asks the active singleton context for the instance, and the
 * context calls create only when it holds none yet.
 */
package com.ralrorio.infrastructure.endpoints;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class AllegraInfrastructure_Bean implements InjectableBean, Supplier  {

    final private Set types;

    final private Set stereotypes;



    @Override
    public String getIdentifier() {
      return "0d8866dfb6072ff82043c2702c556a4868a4914b";
    }


    @Override
    public Object get() { return this; }
  

    public AllegraInfrastructure_Bean() {
      try {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Set types = new HashSet();
        types.add(Class.forName("com.ralrorio.infrastructure.endpoints.AllegraInfrastructure", true, cl));
        types.add(Class.forName("java.lang.Object", true, cl));
        // The set is unmodifiable, so callers of getTypes cannot change the bean's type set.
        this.types = Collections.unmodifiableSet(types);

        Set stereotypes = new HashSet();
        stereotypes.add(javax.ws.rs.Path.class);
        this.stereotypes = Collections.unmodifiableSet(stereotypes);
      } catch (Throwable t) {
        // A class that Class.forName cannot load reaches the caller unwrapped.
        throw rethrow$(t);
      }
    }



    public AllegraInfrastructure create(CreationalContext creationalContext) {
      // Nothing is injected, so the creational context goes unused.
      return new AllegraInfrastructure();
    }
  

    public AllegraInfrastructure get(CreationalContext creationalContext) {
            InjectableContext ctx = Arc.container().getActiveContext(getScope());
            // A fresh creational context is made on each call and is used only if the context has
            // to create the instance.
            CreationalContextImpl<AllegraInfrastructure> ctxImpl = new CreationalContextImpl(this);
            return (AllegraInfrastructure) ctx.get(this, ctxImpl);
    }


    public Set getTypes() {
      return types;
    }


    public Class getScope() {
      return Singleton.class;
    }

    public Set getStereotypes() {
      return stereotypes;
    }

    public Class getBeanClass() {
      return AllegraInfrastructure.class;
    }


    // Rethrows the throwable as it is, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }


}
