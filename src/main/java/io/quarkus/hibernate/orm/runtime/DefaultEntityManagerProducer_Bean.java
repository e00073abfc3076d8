/*
 * Registers DefaultEntityManagerProducer as a bean and injects its entityManager field. The
 * constructor runs once and builds a resource provider for EntityManager, keyed by a
 * PersistenceContext literal plus Singleton and Produces literals. It also fixes the bean's type
 * set. create makes a new producer and fills its field from that provider through a child
 * creational context. get calls create and registers the result with the caller's context only
 * when dependent instances were recorded. Failures in the constructor or create surface unchecked
 * through rethrow.
 */
package io.quarkus.hibernate.orm.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ResourceProvider;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Produces_Shared_AnnotationLiteral;
import javax.inject.Singleton_Shared_AnnotationLiteral;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContextType;
import javax.persistence.PersistenceContext_Shared_AnnotationLiteral;
import javax.persistence.PersistenceProperty;
import javax.persistence.SynchronizationType;

public class DefaultEntityManagerProducer_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Supplier entityManagerProviderSupplier;

   public DefaultEntityManagerProducer_Bean() {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         HashSet qualifiers = new HashSet();
         PersistenceProperty[] properties = new PersistenceProperty[0];
         SynchronizationType synchronizationType = SynchronizationType.SYNCHRONIZED;
         PersistenceContextType contextType = PersistenceContextType.TRANSACTION;
         // The literal carries JPA's default members for @PersistenceContext: no properties, a
         // synchronized, transaction-scoped context. Together with the two literals below, it
         // forms the qualifier set handed to ResourceProvider.
         PersistenceContext_Shared_AnnotationLiteral persistenceContextLiteral = new PersistenceContext_Shared_AnnotationLiteral("", properties, synchronizationType, contextType, "");
         qualifiers.add(persistenceContextLiteral);
         Singleton_Shared_AnnotationLiteral singletonLiteral = new Singleton_Shared_AnnotationLiteral();
         qualifiers.add(singletonLiteral);
         Produces_Shared_AnnotationLiteral producesLiteral = new Produces_Shared_AnnotationLiteral();
         qualifiers.add(producesLiteral);
         // Class.forName uses the thread's context class loader and initializes the class, the
         // same loader as the local above.
         Class entityManagerClass = Class.forName("javax.persistence.EntityManager", true, Thread.currentThread().getContextClassLoader());
         ResourceProvider provider = new ResourceProvider((Type)entityManagerClass, qualifiers);
         // FixedValueSupplier holds the one provider built here, so every create call reuses it
         // instead of building a new one.
         this.entityManagerProviderSupplier = new FixedValueSupplier(provider);
         HashSet beanTypes = new HashSet();
         Class producerClass = Class.forName("io.quarkus.hibernate.orm.runtime.DefaultEntityManagerProducer", true, contextClassLoader);
         beanTypes.add(producerClass);
         Class objectClass = Class.forName("java.lang.Object", true, contextClassLoader);
         beanTypes.add(objectClass);
         // The set is wrapped as unmodifiable, so callers of getTypes cannot alter the bean's
         // types.
         this.types = Collections.unmodifiableSet(beanTypes);
      } catch (Throwable thrown) {
         // A checked ClassNotFoundException from Class.forName leaves the constructor unchanged
         // and unwrapped.
         throw rethrow(thrown);
      }
   }

   public String getIdentifier() {
      return "614c8f5e9235ff6eb11ee423738b448fc5fac249";
   }

   public Object get() {
      return this;
   }

   public DefaultEntityManagerProducer create(CreationalContext context) {
      try {
         DefaultEntityManagerProducer producer = new DefaultEntityManagerProducer();

         try {
            Object provider = this.entityManagerProviderSupplier.get();
            // A child context links the EntityManager reference's dependents to the caller's
            // context, so they are released along with it.
            CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
            producer.entityManager = (EntityManager)((InjectableReferenceProvider)provider).get(childContext);
            return producer;
         } catch (RuntimeException e) {
            // Only RuntimeException gets this wrapper naming the injected field; Errors and other
            // throwables reach the outer catch unwrapped.
            throw new RuntimeException("Error injecting javax.persistence.EntityManager io.quarkus.hibernate.orm.runtime.DefaultEntityManagerProducer.entityManager", e);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public DefaultEntityManagerProducer get(CreationalContext context) {
      DefaultEntityManagerProducer producer = this.create(context);
      // The cast requires an Arc CreationalContextImpl; any other CreationalContext fails with
      // ClassCastException. With no dependents recorded, there is nothing to tie to the parent.
      if (!((CreationalContextImpl)context).hasDependentInstances()) {
         return producer;
      } else {
         // The producer is recorded with the parent context, so it and its dependents are
         // destroyed when the parent is released.
         CreationalContextImpl.addDependencyToParent(this, producer, context);
         return producer;
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return DefaultEntityManagerProducer.class;
   }

   // Rethrows any throwable without having to declare it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure turns the cast to T into a no-op, so checked throwables escape without a throws
      // clause. The RuntimeException return type lets callers write throw rethrow(...) as a
      // terminating statement.
      throw (T) thrown;
   }
}
