/*
 * Initializes the HTTP router from the Vert.x supplier under proxykey23 and the shared
 * ShutdownContext, and publishes the result under proxykey69. The finalizing task reads that value
 * as a RuntimeValue, so this task must run after the Vert.x build task and before finalization.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter_1734110981 implements StartupTask {

    public VertxHttpProcessor$initializeRouter_1734110981() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new VertxHttpRecorder();
        startupContext.putValue("proxykey69", ((VertxHttpRecorder) slots[0])
                .initializeRouter((Supplier) startupContext.getValue("proxykey23"), LaunchMode.valueOf("NORMAL"),
                        (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")));
    }
}
