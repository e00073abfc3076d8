/*
 * Sets up runtime logging. It takes the log configuration from Config and creates three new empty
 * lists. It passes these, together with a value looked up in the startup context, to
 * initializeLogging on a new LoggingSetupRecorder. The slot array only carries these objects from
 * one step to the next inside deploy_0.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;

public class LoggingResourceProcessor$setupLoggingRuntimeInit2028700189 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // Eight slots cover indexes 0 to 7, the highest index deploy_0 writes.
        deploy_0(context, new Object[8]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        s[1] = Config.LogConfig;

        s[2] = new ArrayList();

        // s[3], s[5] and s[7] refer to the same lists as s[2], s[4] and s[6], so the recorder
        // receives exactly these instances, still empty.
        s[3] = s[2];
        s[4] = new ArrayList();

        s[5] = s[4];
        s[6] = new ArrayList();

        s[7] = s[6];
        s[0] = new LoggingSetupRecorder();

        // The cast to RuntimeValue below fails if this key holds any other type, so the task that
        // stores it must run first.
        Object value = context.getValue("proxykey35");

        ((LoggingSetupRecorder) s[0])
                .initializeLogging(((LogConfig) s[1]), ((List) s[3]), ((List) s[5]), ((List) s[7]),
                        ((RuntimeValue) value));
    }
}
