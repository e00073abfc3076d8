/*
 * Describes the application-scoped CommandLineArgumentsProducer bean, whose bean types are
 * CommandLineArgumentsProducer and Object. create builds a raw instance with the no-argument
 * constructor. get(CreationalContext) never does that: it returns one lazily built client proxy,
 * which looks up the real instance in the active context on each call.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class CommandLineArgumentsProducer_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * Volatile so that a proxy published by one thread is seen fully built by other threads.
     */
    private volatile CommandLineArgumentsProducer_ClientProxy proxy;

    private CommandLineArgumentsProducer_ClientProxy proxy() {
        CommandLineArgumentsProducer_ClientProxy v = proxy;
        // Two threads may both see null and each build a proxy; the later write wins, and both
        // proxies wrap this same bean.
        if (v == null) {
            v = new CommandLineArgumentsProducer_ClientProxy(this);
            proxy = v;
        }
        return v;
    }

    public CommandLineArgumentsProducer_Bean() {
        try {
            ClassLoader origTccl = Thread.currentThread().getContextClassLoader();
            {
                Set set = new HashSet();
                set.add(Class.forName("io.quarkus.arc.runtime.CommandLineArgumentsProducer", true, origTccl));
                set.add(Class.forName("java.lang.Object", true, origTccl));
                types = Collections.unmodifiableSet(set);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        return "64cd4dad4f02b53662e6c06d41b7432fe7bc6fbe";
    }

    public Object get() {
        return this;
    }

    public CommandLineArgumentsProducer create(CreationalContext creationalContext) {
        return new CommandLineArgumentsProducer();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return CommandLineArgumentsProducer.class;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // client proxy
    public CommandLineArgumentsProducer get(CreationalContext creationalContext) {
        // Returns the shared proxy rather than a new producer, so injection points receive the
        // proxy and not the contextual instance itself.
        return proxy();
    }

}
