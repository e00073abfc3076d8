/*
 * Registers AllegraAuthorizationFilterReqTypeSlack with the Quarkus ArC container as a Singleton
 * bean and builds its instances. The constructor resolves the bean types once. create makes a
 * filter and fills its slackService field through the supplied reference provider. get asks the
 * active Singleton context, which calls create the first time and returns the held instance
 * afterwards.
 */
package com.ralrorio.infrastructure.filters;

import com.ralrorio.infrastructure.services.SlackService;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class AllegraAuthorizationFilterReqTypeSlack_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Read only inside create, so the provider is looked up each time an instance is made, not when
    * this bean is built.
    */
   private final Supplier injectProviderSupplier;

   public AllegraAuthorizationFilterReqTypeSlack_Bean (Supplier supplier) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier = supplier;
         HashSet typeSet = new HashSet();
         // Loaded and initialized through the thread context class loader; a missing class fails
         // construction with ClassNotFoundException, passed on by rethrow.
         Class objectClass = Class.forName("java.lang.Object", true, contextClassLoader);
         ((Set)typeSet).add(objectClass);
         Class filterClass = Class.forName("com.ralrorio.infrastructure.filters.AllegraAuthorizationFilterReqTypeSlack", true, contextClassLoader);
         ((Set)typeSet).add(filterClass);
         this.types = Collections.unmodifiableSet((Set)typeSet);
      } catch (Throwable thrown) {
         // rethrow always throws, so this throw never runs; it only lets the final fields count as
         // assigned on every path.
         throw rethrow(thrown);
      }
   }

   public String getIdentifier() {
      return "68477cdefdf127b437b2722d0345b69d5bb955d7";
   }

   public Object get() {
      return this;
   }

   public AllegraAuthorizationFilterReqTypeSlack create (CreationalContext context) {
      try {
         AllegraAuthorizationFilterReqTypeSlack filter = new AllegraAuthorizationFilterReqTypeSlack();

         try {
            Object provider = this.injectProviderSupplier.get();
            // The child context ties dependent objects made for the field to the filter's
            // creational context, so they are released along with the filter.
            CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
            filter.slackService = (SlackService)((InjectableReferenceProvider)provider).get((CreationalContext)childContext);
         } catch (RuntimeException e) {
            throw (Throwable)(new RuntimeException("Error injecting com.ralrorio.infrastructure.services.SlackService com.ralrorio.infrastructure.filters.AllegraAuthorizationFilterReqTypeSlack.slackService", (Throwable)e));
         }

         return filter;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public AllegraAuthorizationFilterReqTypeSlack get (CreationalContext context) {
      ArcContainer container = Arc.container();
      // The context passed in is not used; the Singleton context gets a fresh one to create the
      // instance with.
      CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)this);
      return (AllegraAuthorizationFilterReqTypeSlack)((Context)container.getActiveContext(Singleton.class)).get((Contextual)this, (CreationalContext)creationalContext);
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public Class getBeanClass() {
      return AllegraAuthorizationFilterReqTypeSlack.class;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
