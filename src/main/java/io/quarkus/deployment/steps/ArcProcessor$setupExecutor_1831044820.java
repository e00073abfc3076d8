/*
 * Startup step that hands the ExecutorService stored under proxykey21 to the Arc recorder; that
 * key must already be set when it runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor_1831044820 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[1];
        deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects/** 0: recorder **/) {
        // Nothing is put back into the context here.
        objects[0] = new ArcRecorder();

        ((ArcRecorder) objects[0]).initExecutor(
                (ExecutorService) context.getValue("proxykey21"));
    }
}
