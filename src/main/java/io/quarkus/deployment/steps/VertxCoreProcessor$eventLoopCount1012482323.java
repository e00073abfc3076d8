/*
 * Computes the event-loop thread count from VertxConfiguration and stores it under proxykey29,
 * which the socket-opening task reads back as a Supplier when it starts the server.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    public VertxCoreProcessor$eventLoopCount1012482323() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[1] = Config.VertxConfiguration;
        slots[0] = new VertxCoreRecorder();
        // Only the value returned by calculateEventLoopThreads is kept; the recorder instance is
        // not stored anywhere.
        startupContext.putValue("proxykey29",
                ((VertxCoreRecorder) slots[0]).calculateEventLoopThreads((VertxConfiguration) slots[1]));
    }
}
