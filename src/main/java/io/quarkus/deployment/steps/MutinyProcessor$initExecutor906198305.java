/*
 * Hands the ExecutorService stored in the startup context under proxykey21 to
 * configureMutinyInfrastructure on a new MutinyInfrastructure.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class MutinyProcessor$initExecutor906198305 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        s[0] = new MutinyInfrastructure();

        // The RESTEasy boot task and the runtime context propagation task read this same key, so
        // the task that stores it must run before all three.
        Object value = context.getValue("proxykey21");

        ((MutinyInfrastructure) s[0])
                .configureMutinyInfrastructure(((ExecutorService) value));
    }
}
