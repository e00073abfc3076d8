/*
 * Exposes the entityManager field of DefaultEntityManagerProducer as a Singleton EntityManager
 * bean. Per the CDI Context contract, get goes through the active Singleton context, which calls
 * create when no instance exists yet. create asks the declaring bean's provider for a producer
 * instance, reads its field, then destroys that producer, and returns only the EntityManager. The
 * declaring bean comes from the supplier passed to the constructor.
 */
package io.quarkus.hibernate.orm.runtime;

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
import javax.persistence.EntityManager;

public class DefaultEntityManagerProducer_ProducerField_entityManager_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Supplier declaringProviderSupplier;

   public DefaultEntityManagerProducer_ProducerField_entityManager_Bean(Supplier declaringProviderSupplier) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         // The supplier is stored and not called here; it is read only in create and
         // getDeclaringBean.
         this.declaringProviderSupplier = declaringProviderSupplier;
         HashSet beanTypes = new HashSet();
         Class entityManagerClass = Class.forName("javax.persistence.EntityManager", true, contextClassLoader);
         beanTypes.add(entityManagerClass);
         Class objectClass = Class.forName("java.lang.Object", true, contextClassLoader);
         beanTypes.add(objectClass);
         this.types = Collections.unmodifiableSet(beanTypes);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public String getIdentifier() {
      return "df96a9354570851b7f5c11856c5320a9add11e96";
   }

   public Object get() {
      return this;
   }

   public EntityManager create(CreationalContext context) {
      Object declaringProvider = this.declaringProviderSupplier.get();
      // This context belongs to this bean, not to the caller's context, which create never uses.
      // Dependents of the producer instance attach here and are released by the destroy call
      // below.
      CreationalContextImpl declaringContext = new CreationalContextImpl((Contextual)this);
      Object declaringInstance = ((InjectableReferenceProvider)declaringProvider).get(declaringContext);
      EntityManager entityManager = ((DefaultEntityManagerProducer)declaringInstance).entityManager;
      ((InjectableBean)declaringProvider).destroy(declaringInstance, declaringContext);
      return entityManager;
   }

   public EntityManager get(CreationalContext context) {
      ArcContainer container = Arc.container();
      CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)this);
      // The passed context is ignored. A fresh context is built for this bean and used by the
      // Singleton context only if it must call create.
      return (EntityManager)((Context)container.getActiveContext(Singleton.class)).get(this, creationalContext);
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return DefaultEntityManagerProducer.class;
   }

   public Kind getKind() {
      // PRODUCER_FIELD marks this bean as backed by a field on the bean returned by
      // getDeclaringBean.
      return Kind.PRODUCER_FIELD;
   }

   // Rethrows any throwable without having to declare it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
