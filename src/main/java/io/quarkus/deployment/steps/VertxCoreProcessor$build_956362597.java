/*
 * Configures the Vert.x instance from VertxConfiguration and stores three results in the
 * StartupContext. The configureVertx result goes under proxykey23, and the main and boss suppliers
 * go under proxykey32 and proxykey33. The router, socket and synthetic-bean tasks read proxykey23
 * as a Supplier, so this task must run before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;

public class VertxCoreProcessor$build_956362597 implements StartupTask {

    public VertxCoreProcessor$build_956362597() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[1] = Config.VertxConfiguration;
        // An empty list is passed as the last configureVertx argument; slots[3] refers to the same
        // list object.
        slots[2] = new ArrayList();
        slots[3] = slots[2];
        slots[0] = new VertxCoreRecorder();
        startupContext.putValue("proxykey23",
                ((VertxCoreRecorder) slots[0]).configureVertx((VertxConfiguration) slots[1], LaunchMode.valueOf("NORMAL"),
                        (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"),
                        (List) slots[3]));
        // Both suppliers come from the same recorder instance, after configureVertx has already
        // been called on it.
        startupContext.putValue("proxykey32", ((VertxCoreRecorder) slots[0]).mainSupplier());
        startupContext.putValue("proxykey33", ((VertxCoreRecorder) slots[0]).bossSupplier());
    }
}
