/*
 * Observes the event fired before the application scope is destroyed and forwards it to the
 * JPAConfig singleton. On notify, it looks up the declaring bean's instance in the active
 * Singleton context, creating it if absent, and calls destroy with the event. The declaring bean
 * comes from the supplier given at construction. getDeclaringBeanIdentifier returns the same
 * string as JPAConfig_Bean.getIdentifier.
 */
package io.quarkus.hibernate.orm.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.BeforeDestroyed_Shared_AnnotationLiteral;
import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.EventContext;
import javax.inject.Singleton;

public class JPAConfig_Observer_destroy_4d75ae0cbe7e61a766b92c59cd8bbdeb2c1debf7 implements InjectableObserverMethod {
   private final Type observedType;
   private final Set qualifiers;
   private final Supplier declaringProviderSupplier;

   public JPAConfig_Observer_destroy_4d75ae0cbe7e61a766b92c59cd8bbdeb2c1debf7(Supplier declaringProviderSupplier) {
      try {
         this.declaringProviderSupplier = declaringProviderSupplier;
         // The observed type is Object, so any payload matches; only the
         // BeforeDestroyed(ApplicationScoped) qualifier narrows which events arrive.
         this.observedType = (Type)Class.forName("java.lang.Object", true, Thread.currentThread().getContextClassLoader());
         HashSet observedQualifiers = new HashSet();
         BeforeDestroyed_Shared_AnnotationLiteral beforeDestroyedLiteral = new BeforeDestroyed_Shared_AnnotationLiteral(ApplicationScoped.class);
         observedQualifiers.add(beforeDestroyedLiteral);
         this.qualifiers = Collections.unmodifiableSet(observedQualifiers);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public Type getObservedType() {
      return this.observedType;
   }

   public Set getObservedQualifiers() {
      return this.qualifiers;
   }

   public Class getBeanClass() {
      return JPAConfig.class;
   }

   public void notify(EventContext eventContext) {
      try {
         Object declaringBean = this.declaringProviderSupplier.get();
         // getActiveContext can return null, handled in the else branch.
         InjectableContext activeContext = Arc.container().getActiveContext(Singleton.class);
         if (activeContext != null) {
            // The one-argument get returns an existing instance or null, without building a
            // creational context.
            Object config = ((Context)activeContext).get((Contextual)declaringBean);
            if (config == null) {
               CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)declaringBean);
               // When no instance exists, the context creates one through the declaring bean's
               // create, here a plain new JPAConfig.
               config = ((Context)activeContext).get((Contextual)declaringBean, (CreationalContext)creationalContext);
            }

            // The event goes to JPAConfig.destroy(Object), an overload separate from the
            // no-argument destroy that JPAConfig_Bean calls.
            Object event = eventContext.getEvent();
            ((JPAConfig)config).destroy(event);
         } else {
            // This is reached only when no Singleton context is active, so the config cannot be
            // reached.
            throw new ContextNotActiveException("Context not active: javax.inject.Singleton");
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public String getDeclaringBeanIdentifier() {
      // This must stay equal to JPAConfig_Bean's identifier, the bean whose instance notify uses.
      return "eb1ff3b719196ee151fecce2ebdcf3fc634e7735";
   }

   // Rethrows any throwable without having to declare it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
