/*
 * Declares JPAConfig as a Singleton bean with the types JPAConfig and Object. create makes a plain
 * new JPAConfig with nothing injected. get routes through the active Singleton context, so lookups
 * share one instance. destroy calls the config's own destroy, then releases its creational
 * context.
 */
package io.quarkus.hibernate.orm.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class JPAConfig_Bean implements InjectableBean, Supplier {
   private final Set types;

   public JPAConfig_Bean() {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         HashSet beanTypes = new HashSet();
         Class configClass = Class.forName("io.quarkus.hibernate.orm.runtime.JPAConfig", true, contextClassLoader);
         beanTypes.add(configClass);
         Class objectClass = Class.forName("java.lang.Object", true, contextClassLoader);
         beanTypes.add(objectClass);
         this.types = Collections.unmodifiableSet(beanTypes);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public String getIdentifier() {
      return "eb1ff3b719196ee151fecce2ebdcf3fc634e7735";
   }

   public Object get() {
      return this;
   }

   public void destroy(JPAConfig config, CreationalContext context) {
      // The config is destroyed before release, so dependents tied to its context are still alive
      // while it cleans up.
      config.destroy();
      context.release();
   }

   public void destroy(Object instance, CreationalContext context) {
      // This untyped bridge casts blindly; a non-JPAConfig instance fails with ClassCastException.
      this.destroy((JPAConfig)instance, context);
   }

   public JPAConfig create(CreationalContext context) {
      // The context argument is unused, since JPAConfig has no injected dependencies here.
      return new JPAConfig();
   }

   public JPAConfig get(CreationalContext context) {
      ArcContainer container = Arc.container();
      CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)this);
      // The caller's context is not passed on. The Singleton context returns its existing instance
      // or calls create with this new context.
      return (JPAConfig)((Context)container.getActiveContext(Singleton.class)).get(this, creationalContext);
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public Class getBeanClass() {
      return JPAConfig.class;
   }

   // Rethrows any throwable without having to declare it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
