/*
 * Stands in for CommandLineArgumentsProducer at injection points. It subclasses the producer and
 * forwards each overridden method to the contextual instance found through the bean's scope
 * context. The context is captured once, at construction, so the proxy must be built while that
 * scope is active. The instance itself is resolved again on every call.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;

public class CommandLineArgumentsProducer_ClientProxy extends CommandLineArgumentsProducer implements ClientProxy {

    private final CommandLineArgumentsProducer_Bean bean;

    private final InjectableContext context;

    public CommandLineArgumentsProducer_ClientProxy(CommandLineArgumentsProducer_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private CommandLineArgumentsProducer delegate() {
        CommandLineArgumentsProducer_Bean bean = this.bean;
        InjectableContext context = this.context;
        // Reuses an existing instance when the context already holds one; only otherwise is a
        // fresh CreationalContextImpl made and the context asked to create the instance.
        Object instance = ((Context) context).get((Contextual) bean);
        if (instance == null) {
            CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual) bean);
            instance = ((Context) context).get((Contextual) bean, (CreationalContext) creationalContext);
        }
        return (CommandLineArgumentsProducer) instance;
    }

    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public void setCommandLineArgs(Supplier supplier) {
        // bean is still null while the superclass constructor runs, because field assignment
        // happens after super(); any call made then falls back to the inherited method.
        if (bean != null)
            delegate().setCommandLineArgs(supplier);
        else
            super.setCommandLineArgs(supplier);
    }

    public String[] getCommandLineArgs() {
        if (bean != null)
            return delegate().getCommandLineArgs();
        else
            return super.getCommandLineArgs();
    }

    public String toString() {
        if (bean != null)
            return delegate().toString();
        else
            return super.toString();
    }
}
