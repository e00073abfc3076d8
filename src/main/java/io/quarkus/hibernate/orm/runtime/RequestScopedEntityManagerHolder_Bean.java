/*
 * Declares RequestScopedEntityManagerHolder as a RequestScoped bean. Injection gets a client proxy
 * instead of a real holder; the proxy is built lazily, cached, and finds the current request's
 * holder on each call. Real holders come from create, which makes a plain new instance, when the
 * request context asks. destroy calls the holder's destroy, then releases its creational context.
 */
package io.quarkus.hibernate.orm.runtime;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class RequestScopedEntityManagerHolder_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * The proxy is volatile, so a proxy written by one thread is seen fully built by others.
    */
   private volatile RequestScopedEntityManagerHolder_ClientProxy proxy;

   private RequestScopedEntityManagerHolder_ClientProxy proxy() {
      // The field is read once into a local. Two threads racing here can each build a proxy and
      // the last write wins. Either proxy works, since a proxy holds only this bean.
      RequestScopedEntityManagerHolder_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new RequestScopedEntityManagerHolder_ClientProxy(this);
         this.proxy = proxy;
      }

      return proxy;
   }

   public RequestScopedEntityManagerHolder_Bean() {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         HashSet beanTypes = new HashSet();
         Class holderClass = Class.forName("io.quarkus.hibernate.orm.runtime.RequestScopedEntityManagerHolder", true, contextClassLoader);
         beanTypes.add(holderClass);
         Class objectClass = Class.forName("java.lang.Object", true, contextClassLoader);
         beanTypes.add(objectClass);
         this.types = Collections.unmodifiableSet(beanTypes);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public String getIdentifier() {
      return "a0e159e56c0df5e4fefc66e20da36b058789b174";
   }

   public Object get() {
      return this;
   }

   public void destroy(RequestScopedEntityManagerHolder holder, CreationalContext context) {
      holder.destroy();
      // The holder cleans up before release, so its dependents are still alive during destroy.
      context.release();
   }

   public void destroy(Object instance, CreationalContext context) {
      this.destroy((RequestScopedEntityManagerHolder)instance, context);
   }

   public RequestScopedEntityManagerHolder create(CreationalContext context) {
      // Only the request context calls this, through the proxy's delegate lookup; callers of get
      // never see this object directly.
      return new RequestScopedEntityManagerHolder();
   }

   public RequestScopedEntityManagerHolder get(CreationalContext context) {
      // The context argument is ignored; every caller gets the same shared proxy, whatever the
      // request.
      return this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      // The proxy reads this scope to pick which active context holds the real instance.
      return RequestScoped.class;
   }

   public Class getBeanClass() {
      return RequestScopedEntityManagerHolder.class;
   }

   // Rethrows any throwable without having to declare it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
