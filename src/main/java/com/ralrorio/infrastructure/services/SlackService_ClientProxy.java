/*
 * Stands in for the application-scoped SlackService: each business method fetches the current
 * instance for the bean from the captured context and forwards the call to it. arc$delegate()
 * first asks the context for an existing instance and creates one only when none is there. The
 * bean is null branches run the inherited body on the proxy object itself.
 */
package com.ralrorio.infrastructure.services;

import com.ralrorio.infrastructure.repository.models.SlackAllegraMapping;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.net.URI;
import java.util.Map;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

public class SlackService_ClientProxy extends com.ralrorio.infrastructure.services.SlackService implements ClientProxy {

    private final SlackService_Bean bean;
    private final InjectableContext context;

    public SlackService_ClientProxy(SlackService_Bean bean) {
        this.bean = bean;
        // The active context for the bean's scope is looked up once here and reused for every
        // later call.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private SlackService arc$delegate() {
        SlackService_Bean bean = this.bean;
        InjectableContext context = this.context;
        // The one-argument get returns null when no instance exists yet, which is why the creating
        // overload follows.
        Object instance = context.get(bean);
        if (instance == null) {
            // A fresh creational context bound to the bean lets the context track dependents of
            // the instance it creates.
            CreationalContextImpl creationalContext = new CreationalContextImpl(bean);
            instance = context.get(bean, creationalContext);
        }
        return (SlackService) instance;
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public boolean authorizeSlackRequest(String arg0, String arg1, String arg2) {
        // The super call runs SlackService's own body on the proxy's fields and is reached only
        // when bean is null.
        if (bean != null) {
            return arc$delegate().authorizeSlackRequest(arg0, arg1, arg2);
        }
        return super.authorizeSlackRequest(arg0, arg1, arg2);
    }

    @Override
    public URI linkSlackAccountCallback(String arg0, UriInfo uriInfo) {
        if (bean != null) {
            return arc$delegate().linkSlackAccountCallback(arg0, uriInfo);
        }
        return super.linkSlackAccountCallback(arg0, uriInfo);
    }

    @Override
    public Response slashCommandProcessor(String arg0, String arg1) {
        if (bean != null) {
            return arc$delegate().slashCommandProcessor(arg0, arg1);
        }
        return super.slashCommandProcessor(arg0, arg1);
    }

    @Override
    public Response interactivityProcessor(String arg0, String arg1) {
        if (bean != null) {
            return arc$delegate().interactivityProcessor(arg0, arg1);
        }
        return super.interactivityProcessor(arg0, arg1);
    }

    @Override
    public String toString() {
        if (bean != null) {
            // toString also forwards, so the text describes the contextual instance, not the
            // proxy.
            return arc$delegate().toString();
        }
        return super.toString();
    }

    @Override
    public Map removeSlackAllegraMapping(SlackAllegraMapping mapping) {
        if (bean != null) {
            return arc$delegate().removeSlackAllegraMapping(mapping);
        }
        return super.removeSlackAllegraMapping(mapping);
    }

    @Override
    public String forwardRequestToAllegra(String arg0, String arg1, String arg2) {
        if (bean != null) {
            return arc$delegate().forwardRequestToAllegra(arg0, arg1, arg2);
        }
        return super.forwardRequestToAllegra(arg0, arg1, arg2);
    }

    @Override
    public boolean authorizeAllegraRequest(String arg0, String arg1, String arg2) {
        if (bean != null) {
            return arc$delegate().authorizeAllegraRequest(arg0, arg1, arg2);
        }
        return super.authorizeAllegraRequest(arg0, arg1, arg2);
    }

    @Override
    public SlackAllegraMapping loadByAllegraURL(String allegraURL) {
        if (bean != null) {
            return arc$delegate().loadByAllegraURL(allegraURL);
        }
        return super.loadByAllegraURL(allegraURL);
    }

    @Override
    public SlackAllegraMapping loadBySlackDomain(String slackDomain) {
        if (bean != null) {
            return arc$delegate().loadBySlackDomain(slackDomain);
        }
        return super.loadBySlackDomain(slackDomain);
    }

    @Override
    public boolean storeSlackAllegraMapping(String arg0, String arg1, String arg2) {
        if (bean != null) {
            return arc$delegate().storeSlackAllegraMapping(arg0, arg1, arg2);
        }
        return super.storeSlackAllegraMapping(arg0, arg1, arg2);
    }

}
