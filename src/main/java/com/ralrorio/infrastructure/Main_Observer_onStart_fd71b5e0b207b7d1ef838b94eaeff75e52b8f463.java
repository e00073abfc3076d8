/*
 * Delivers StartupEvent notifications to the application-scoped Main. notify takes the declaring
 * bean from the supplier given at construction, then finds or creates its instance in the active
 * application context. It then calls onStart with the event, so the call lands on the instance the
 * context holds. Without an active context it throws ContextNotActiveException and calls nothing.
 */
package com.ralrorio.infrastructure;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.StartupEvent;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.inject.spi.EventContext;

public class Main_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463 implements InjectableObserverMethod  {

    final private Type observedType;
    final private Supplier declaringProviderSupplier;


    final public Type getObservedType() {
      return observedType;
    }


    final public Class getBeanClass() {
      return Main.class;
    }


    public Main_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463(java.util.function.Supplier declaringProviderSupplier) {
      try {
        this.declaringProviderSupplier = declaringProviderSupplier;
          // If loading the event class through the context class loader fails, the error is
          // rethrown unwrapped.
          this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", true, Thread.currentThread().getContextClassLoader());

      } catch (Throwable t) {
        throw rethrow$(t);
      }
    }


    final public void notify(EventContext eventContext) {
      Object bean = declaringProviderSupplier.get();
      InjectableContext context = Arc.container().getActiveContext(ApplicationScoped.class);
      if(context != null) {
        // Null means no instance yet; the new creational context lets the two-argument get build
        // one.
        Object instance = context.get((Contextual) bean);
        if (instance == null) {
           CreationalContextImpl<Object> creationalContext = new CreationalContextImpl((Contextual) bean);
           instance = context.get((Contextual) bean, creationalContext);
        }
        // The event is cast to StartupEvent without a check, so any other payload fails with
        // ClassCastException.
        Object event = eventContext.getEvent();
        ((Main) instance).onStart((StartupEvent) event);
      } else {
        throw new ContextNotActiveException("Context not active: " + "javax.enterprise.context.ApplicationScoped");
      }
    }


    final public String getDeclaringBeanIdentifier() {
          // This matches Main_Bean.getIdentifier, which links this observer to that bean.
          return "2f601bc85a144a0119faa1167395f4008c06ef08";
    }


    // Rethrows the throwable as it is, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }


}
