/*
 * Creates the runtime executor from the thread-pool configuration and the ShutdownContext, which
 * is fetched by its class-name key. The executor is published in the StartupContext under
 * proxykey21, where the router-finalizing task reads it back as an Executor.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

public class ThreadPoolSetup$createExecutor_168269452 implements StartupTask {

    public ThreadPoolSetup$createExecutor_168269452() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[1] = Config.ThreadPoolConfig;
        slots[0] = new ExecutorRecorder();
        // The launch mode is resolved by name; Enum.valueOf throws IllegalArgumentException if the
        // name matches no constant.
        startupContext.putValue("proxykey21",
                ((ExecutorRecorder) slots[0]).setupRunTime((ShutdownContext) startupContext
                        .getValue("io.quarkus.runtime.ShutdownContext"), (ThreadPoolConfig) slots[1], LaunchMode.valueOf("NORMAL")));
    }
}
