/*
 * Registers the Slack resource with the ArC container as a singleton and performs its field
 * injection. The constructor keeps a supplier for the SlackService provider. create makes a Slack,
 * asks that provider for a SlackService under a child of the given creational context, and stores
 * it in the slackService field. get resolves the instance through the active singleton context, so
 * create runs only when that context has none yet.
 */
package com.ralrorio.infrastructure.endpoints;

import com.ralrorio.infrastructure.services.SlackService;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class Slack_Bean implements InjectableBean, Supplier  {

    final private Set types;

    final private Set stereotypes;

    /**
     * The supplier is held here without being resolved; create calls get on it each time an
     * instance is built.
     */
    final private Supplier slackServiceProviderSupplier;


    @Override
    public String getIdentifier() {
      return "7e378400c5eb7b0aaf7c9ede2aabff2dcded613b";
    }


    @Override
    public Object get() { return this; }
  

    public Slack_Bean(java.util.function.Supplier slackServiceProviderSupplier) {
      try {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        this.slackServiceProviderSupplier = slackServiceProviderSupplier;
        Set types = new HashSet();
        types.add(Class.forName("com.ralrorio.infrastructure.endpoints.Slack", true, cl));
        types.add(Class.forName("java.lang.Object", true, cl));
        this.types = Collections.unmodifiableSet(types);

        Set stereotypes = new HashSet();
        stereotypes.add(javax.ws.rs.Path.class);
        this.stereotypes = Collections.unmodifiableSet(stereotypes);
      } catch (Throwable t) {
        throw rethrow$(t);
      }
    }



    public Slack create(CreationalContext creationalContext) {
      try {
      Slack instance = new Slack();
          try {
            InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider) slackServiceProviderSupplier.get();
            // Making the context a child of the caller's lets any dependent objects created for
            // this injection be tracked under the Slack instance's creational context.
            CreationalContextImpl ctx = CreationalContextImpl.child((InjectableReferenceProvider<?>) injectableReferenceProvider, creationalContext);
            instance.slackService = (SlackService) injectableReferenceProvider.get(ctx);
          } catch (RuntimeException e) {
            // Wraps the failure with the injected type and the target field named, giving "Error
            // injecting com.ralrorio.infrastructure.services.SlackService
            // com.ralrorio.infrastructure.endpoints.Slack.slackService".
            throw new RuntimeException("Error injecting " + "com.ralrorio.infrastructure.services.SlackService" + " " + "com.ralrorio.infrastructure.endpoints.Slack" + "." + "slackService", e);
          }
        return instance;			
      } catch (Throwable t) {
        // The wrapped exception above, and anything else thrown while creating the instance, leave
        // unchanged.
        throw rethrow$(t);
      }
    }
  

    public Slack get(CreationalContext creationalContext) {
            // The scope comes from getScope, so this looks up the singleton context.
            InjectableContext ctx = Arc.container().getActiveContext(getScope());
            CreationalContextImpl<Slack> ctxImpl = new CreationalContextImpl(this);
            return (Slack) ctx.get(this, ctxImpl);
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
      return Slack.class;
    }


    // Rethrows the throwable as it is, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }


}
