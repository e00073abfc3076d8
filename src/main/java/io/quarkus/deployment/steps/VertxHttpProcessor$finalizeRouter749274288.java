/*
 * Completes the HTTP router: it builds the filter list, gathers values that earlier tasks left in
 * the StartupContext and calls VertxHttpRecorder.finalizeRouter. It reads proxykey21 from the
 * thread-pool task, proxykey23 from the Vert.x build task, proxykey38 from the CORS task and
 * proxykey69 from the router-initializing task, so each of those must already have run. The
 * graceful-shutdown handler is created here, stored under proxykey71 and then read back for the
 * same call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter749274288 implements StartupTask {

    public VertxHttpProcessor$finalizeRouter749274288() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        deploy_0(startupContext, new Object[8]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new VertxHttpRecorder();
        // This value must be stored before the finalizeRouter call below, because that call reads
        // it back from the context by key.
        startupContext.putValue("proxykey71", ((VertxHttpRecorder) slots[0]).createGracefulShutdownHandler());
        slots[3] = new ArrayList();
        {
            // Wraps the CORS handler in a filter; it is the only entry in the list, with priority
            // 300.
            slots[1] = new Filters.SimpleFilter();
            ((Filters.SimpleFilter) slots[1]).setHandler((Handler) startupContext.getValue("proxykey38"));
            ((Filters.SimpleFilter) slots[1]).setPriority((Integer) 300);
            slots[2] = slots[1];
        }
        ((Collection) slots[3]).add(slots[2]);
        // slots[4] is the same list object, passed to finalizeRouter as its List argument.
        slots[4] = slots[3];
        slots[5] = Config.LiveReloadConfig;
        slots[6] = Config.HttpConfiguration_2;
        // The call also passes the root path "/", NORMAL launch mode, a false Boolean and a null
        // argument, together with the shutdown handler and the executor taken from the context.
        slots[7] = Config.ShutdownConfig;
        ((VertxHttpRecorder) slots[0]).finalizeRouter((BeanContainer) startupContext.getValue("proxykey59"),
                (Consumer) startupContext.getValue("proxykey67"), (List) slots[4],
                (Supplier) startupContext.getValue("proxykey23"),
                (LiveReloadConfig) slots[5], (RuntimeValue) startupContext.getValue("proxykey69"), "/",
                LaunchMode.valueOf("NORMAL"), (Boolean) false, null, (HttpConfiguration) slots[6],
                (GracefulShutdownFilter) startupContext.getValue("proxykey71"), (ShutdownConfig) slots[7],
                (Executor) startupContext.getValue("proxykey21"));
    }
}
