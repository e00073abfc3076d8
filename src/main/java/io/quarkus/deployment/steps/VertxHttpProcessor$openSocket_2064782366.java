/*
 * Starts the HTTP server by passing the Vert.x supplier from proxykey23, the event-loop count
 * supplier from proxykey29, the ShutdownContext and both HTTP configurations to
 * VertxHttpRecorder.startServer. The Vert.x build task and the event-loop count task must have run
 * first, or those context entries are not there to read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {

    public VertxHttpProcessor$openSocket_2064782366() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        // Any throwable from startServer, checked or not, goes through rethrow, so deploy can be
        // declared without a throws clause.
        try {
            slots[1] = Config.HttpBuildTimeConfig;
            slots[2] = Config.HttpConfiguration_2;
            slots[0] = new VertxHttpRecorder();
            ((VertxHttpRecorder) slots[0]).startServer((Supplier) startupContext.getValue("proxykey23"),
                    (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"),
                    (HttpBuildTimeConfig) slots[1], (HttpConfiguration) slots[2], LaunchMode.valueOf("NORMAL"), (Boolean) false,
                    (Boolean) true, (Supplier) startupContext.getValue("proxykey29"), (String) "");
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged and the declared return value is never produced.
        throw (T) t;
    }
}
