/*
 * Creates the CORS handler from HttpConfiguration_2 and publishes it in the StartupContext under
 * proxykey38.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors_1956812358 implements StartupTask {

    public VertxHttpProcessor$cors_1956812358() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[1] = Config.HttpConfiguration_2;
        slots[0] = new CORSRecorder();
        // The router-finalizing task wraps this value in a SimpleFilter with priority 300, so this
        // task has to run first.
        startupContext.putValue("proxykey38", ((CORSRecorder) slots[0]).corsHandler((HttpConfiguration) slots[1]));
    }
}
