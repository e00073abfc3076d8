/*
 * Startup step that passes the raw command-line arguments supplier to the Arc recorder and stores
 * the result under proxykey31, which the Arc resources step later adds to its bean list.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.function.Supplier;

public class CommandLineArgumentsProcessor$commandLineArgs71756378 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[1];
        deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects/** 0: recorder **/) {
        objects[0] = new ArcRecorder();

        // The raw arguments supplier must be in the startup context under this key before this
        // step runs.
        context.putValue(
                "proxykey31",
                ((ArcRecorder) objects[0]).initCommandLineArgs(
                        (Supplier) context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));
    }
}
