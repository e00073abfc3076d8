/*
 * Asks a new VertxCoreRecorder for its I/O thread detector and publishes it in the StartupContext
 * under proxykey25; nothing else is configured here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector_1463825589 implements StartupTask {

    public VertxCoreProcessor$ioThreadDetector_1463825589() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new VertxCoreRecorder();
        startupContext.putValue("proxykey25", ((VertxCoreRecorder) slots[0]).detector());
    }
}
