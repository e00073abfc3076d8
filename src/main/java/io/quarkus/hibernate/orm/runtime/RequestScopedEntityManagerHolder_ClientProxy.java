/*
 * A subclass of RequestScopedEntityManagerHolder that forwards each call to the holder in the
 * currently active request context. arc$delegate takes the scope from the bean and finds the
 * active context. It returns the existing instance or has the context create one, and throws
 * ContextNotActiveException when no context is active. Each override checks bean for null and
 * falls back to the superclass otherwise. bean is unset while the superclass constructor runs, so
 * calls made then stay on the proxy itself.
 */
package io.quarkus.hibernate.orm.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

public class RequestScopedEntityManagerHolder_ClientProxy extends RequestScopedEntityManagerHolder implements ClientProxy {
   private final RequestScopedEntityManagerHolder_Bean bean;

   public RequestScopedEntityManagerHolder_ClientProxy(RequestScopedEntityManagerHolder_Bean bean) {
      this.bean = bean;
   }

   private RequestScopedEntityManagerHolder arc$delegate() {
      try {
         RequestScopedEntityManagerHolder_Bean bean = this.bean;
         ArcContainer container = Arc.container();
         // The scope is read from the bean on every call, so one proxy serves whichever request
         // context is active at the time.
         Class scope = ((InjectableBean)bean).getScope();
         InjectableContext activeContext = container.getActiveContext(scope);
         if (activeContext != null) {
            // The lookup without a creational context returns the current instance or null; a
            // context is built only when a new holder is needed.
            Object instance = ((Context)activeContext).get((Contextual)bean);
            if (instance == null) {
               CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)bean);
               instance = ((Context)activeContext).get((Contextual)bean, (CreationalContext)creationalContext);
            }

            return (RequestScopedEntityManagerHolder)instance;
         } else {
            String scopeName = scope.toString();
            // The message is Class.toString of the scope, for example "interface
            // javax.enterprise.context.RequestScoped".
            throw new ContextNotActiveException(scopeName);
         }
      } catch (Throwable thrown) {
         // Errors thrown while looking up or creating the instance propagate unchanged, with no
         // wrapping.
         throw rethrow(thrown);
      }
   }

   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public String toString() {
      // This calls toString on the current request's holder, so it fails outside an active request
      // context.
      return this.bean != null ? this.arc$delegate().toString() : super.toString();
   }

   public void destroy() {
      if (this.bean != null) {
         // This destroys the holder of the current request, not the proxy, which stays usable for
         // later requests.
         this.arc$delegate().destroy();
      } else {
         super.destroy();
      }
   }

   public EntityManager getOrCreateEntityManager(String unitName, EntityManagerFactory factory) {
      // Each call resolves the delegate again, so the unit name and factory go to the holder of
      // the request active at that moment.
      return this.bean != null ? this.arc$delegate().getOrCreateEntityManager(unitName, factory) : super.getOrCreateEntityManager(unitName, factory);
   }

   // Rethrows any throwable without having to declare it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
