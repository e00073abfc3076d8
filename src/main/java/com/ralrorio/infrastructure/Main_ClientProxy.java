/*
 * Stands in for Main: each forwarded call looks up the current application-scoped Main through the
 * context captured at construction and invokes the same method on it. When bean is null, onStart,
 * onStop and toString fall back to the Main behaviour this class inherits.
 */
package com.ralrorio.infrastructure;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

public class Main_ClientProxy extends com.ralrorio.infrastructure.Main implements ClientProxy  {

    final private Main_Bean bean;
    final private InjectableContext context;

    public Main_ClientProxy(Main_Bean bean) {
      this.bean = bean;
      // The context is fetched once, here, so the application scope must be active when the proxy
      // is built.
      this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private com.ralrorio.infrastructure.Main delegate() {
      Main_Bean bean = this.bean;
      InjectableContext context = this.context;
      // A null result means no instance exists yet, so the two-argument get creates one.
      Object instance = context.get(bean);
      if (instance == null) {
         CreationalContextImpl<com.ralrorio.infrastructure.Main> creationalContext = new CreationalContextImpl(bean);
         instance = context.get(bean, creationalContext);
      }
      return (com.ralrorio.infrastructure.Main) instance;
    }

    public Object arc_contextualInstance() {
      return delegate();
    }
    
    public InjectableBean arc_bean() {
      return bean;
    }

    public void onStart(StartupEvent arg0) {
      if(bean != null) {
        delegate().onStart(arg0);
      } else {
        super.onStart(arg0);
      }
    }

    public String toString() {
      if(bean != null) {
        return delegate().toString();
      } else {
        return super.toString();
      }
    }

    public void onStop(ShutdownEvent arg0) {
      if(bean != null) {
        delegate().onStop(arg0);
      } else {
        super.onStop(arg0);
      }
    }



}
