/*
 * Startup step that creates the Arc bean container and initializes it. It first stores the
 * container under proxykey57, then gathers five values written by other startup steps into a bean
 * list and builds a fixed set of type names as removedTypes. Finally it passes the container, list
 * and set to initBeanContainer and stores the result under proxykey59. Every context key read here
 * must be filled before this step runs, so the steps that write proxykey31, 51, 52, 53 and 55 have
 * to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class ArcProcessor$generateResources_1120260799 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[5];
        try {
            // Any throwable from deploy_0, checked ones included, propagates unchanged through
            // rethrow, since deploy itself declares no exceptions.
            deploy_0(context, objects);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void deploy_0(StartupContext context, Object[] objects/** 0: recorder **/ /** 1: beans **/ /** 2: $beans_1 **/ /** 3: removedTypes **/ /** 4: $removedTypes_2 **/) {
        // One recorder instance serves both recorder calls in this method.
        objects[0] = new ArcRecorder();

        // The container gets the shutdown context that the startup context holds under that
        // class-name key, and it is stored before initBeanContainer reads it back under proxykey57
        // below.
        context.putValue(
                "proxykey57",
                ((ArcRecorder) objects[0]).getContainer((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")));

        // The order of the five adds sets the order of the list handed to initBeanContainer;
        // proxykey31 is the value recorded by the command-line arguments step.
        objects[1] = new ArrayList<>();

        ((List) objects[1]).add(context.getValue("proxykey31"));
        ((List) objects[1]).add(context.getValue("proxykey51"));
        ((List) objects[1]).add(context.getValue("proxykey52"));
        ((List) objects[1]).add(context.getValue("proxykey53"));
        ((List) objects[1]).add(context.getValue("proxykey55"));
        // Slot 2 aliases the list in slot 1; no copy is made.
        objects[2] = objects[1];

        // Fully qualified names of types passed as removedTypes. This is a HashSet, so a duplicate
        // entry would be ignored and insertion order carries no meaning.
        objects[3] = new HashSet<>();

        ((Collection) objects[3]).add("io.quarkus.runtime.shutdown.ShutdownConfig");
        ((Collection) objects[3]).add("javax.resource.spi.XATerminator");
        ((Collection) objects[3]).add("org.jboss.tm.XAResourceRecoveryRegistry");
        ((Collection) objects[3]).add("java.lang.Object");
        ((Collection) objects[3]).add("java.lang.Comparable");
        ((Collection) objects[3]).add("java.io.Serializable");
        ((Collection) objects[3]).add("java.lang.Character");
        ((Collection) objects[3]).add("java.lang.Enum");
        ((Collection) objects[3]).add("java.lang.Double");
        ((Collection) objects[3]).add("java.lang.Float");
        ((Collection) objects[3]).add("java.lang.Number");
        ((Collection) objects[3]).add("java.lang.Integer");
        ((Collection) objects[3]).add("java.lang.Long");
        ((Collection) objects[3]).add("java.lang.Short");
        ((Collection) objects[3]).add("java.lang.Byte");
        ((Collection) objects[3]).add("java.lang.Boolean");
        ((Collection) objects[3]).add("java.lang.Iterable");
        ((Collection) objects[3]).add("java.util.Collection");
        ((Collection) objects[3]).add("java.util.List");
        ((Collection) objects[3]).add("java.util.Set");
        ((Collection) objects[3]).add("java.util.Optional");
        ((Collection) objects[3]).add("java.util.OptionalInt");
        ((Collection) objects[3]).add("java.util.OptionalLong");
        ((Collection) objects[3]).add("java.util.OptionalDouble");
        ((Collection) objects[3]).add("java.util.function.Supplier");
        ((Collection) objects[3]).add("org.eclipse.microprofile.config.Config");
        ((Collection) objects[3]).add("io.smallrye.config.ConfigValue");
        ((Collection) objects[3]).add("io.quarkus.runtime.ApplicationConfig");
        ((Collection) objects[3]).add("io.quarkus.runtime.CommandLineRuntimeConfig");
        ((Collection) objects[3]).add("io.quarkus.runtime.BannerRuntimeConfig");
        ((Collection) objects[3]).add("io.quarkus.runtime.LaunchMode");
        ((Collection) objects[3]).add("io.quarkus.vertx.core.runtime.config.VertxConfiguration");
        ((Collection) objects[3]).add("javax.persistence.EntityManagerFactory");
        ((Collection) objects[3]).add("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration");
        ((Collection) objects[3]).add("io.quarkus.runtime.LocalesBuildTimeConfig");
        ((Collection) objects[3]).add("io.quarkus.vertx.http.runtime.HttpConfiguration");
        ((Collection) objects[3]).add("io.quarkus.vertx.http.runtime.HttpBuildTimeConfig");
        ((Collection) objects[3]).add("io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism");
        ((Collection) objects[3]).add("io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism");
        ((Collection) objects[3]).add("io.quarkus.resteasy.runtime.JaxRsSecurityConfig");
        ((Collection) objects[3]).add("io.quarkus.hibernate.orm.runtime.DefaultEntityManagerFactoryProducer");
        ((Collection) objects[3]).add("io.smallrye.context.jta.context.propagation.JtaContextProvider$LifecycleManager");
        ((Collection) objects[3]).add("io.quarkus.arc.runtime.LaunchModeProducer");
        ((Collection) objects[3]).add("io.quarkus.runtime.ThreadPoolConfig");
        ((Collection) objects[3]).add("io.quarkus.arc.impl.InjectableRequestContextController");
        ((Collection) objects[3]).add("io.quarkus.runtime.TopLevelRootConfig");
        ((Collection) objects[3]).add("org.jboss.tm.JBossXATerminator");
        ((Collection) objects[3]).add("io.quarkus.runtime.logging.LogConfig");
        ((Collection) objects[3]).add("io.quarkus.runtime.LiveReloadConfig");
        ((Collection) objects[3]).add("javax.enterprise.context.control.RequestContextController");
        ((Collection) objects[3]).add("javax.transaction.UserTransaction");
        ((Collection) objects[3]).add("org.jboss.tm.usertx.UserTransactionRegistry");
        // As with the bean list, slot 4 and slot 3 point to the same set.
        objects[4] = objects[3];

        // The container is read back from the context rather than from a local, so this call
        // relies on the putValue for proxykey57 earlier in this method.
        context.putValue(
                "proxykey59",
                ((ArcRecorder) objects[0]).initBeanContainer(
                        (ArcContainer) context.getValue("proxykey57"),
                        (List) objects[2],
                        (Collection) objects[4]));
    }

    // generated method for rethrowing checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The unchecked generic cast lets the throwable leave as its real type while the compiler
        // treats it as unchecked; returning RuntimeException lets callers write throw rethrow(t).
        throw (T) t;
    }
}
