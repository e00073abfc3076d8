/*
 * Builds the HTTP request body handler from HttpConfiguration_2 and stores it in the shared
 * StartupContext under proxykey41.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1204734842 implements StartupTask {

    public VertxHttpProcessor$bodyHandler1204734842() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[1] = Config.HttpConfiguration_2;
        slots[0] = new VertxHttpRecorder();
        // The recorder is a local instance; only the returned handler outlives this method,
        // through the context entry.
        startupContext.putValue("proxykey41", ((VertxHttpRecorder) slots[0]).createBodyHandler((HttpConfiguration) slots[1]));
    }
}
