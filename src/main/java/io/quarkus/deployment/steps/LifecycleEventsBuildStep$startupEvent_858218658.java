/*
 * Passes the ShutdownContext and the BeanContainer from the StartupContext to
 * ArcRecorder.handleLifecycleEvents. The ShutdownContext is looked up under its full class name as
 * the key and the container under proxykey59. Because both values are read here, the tasks that
 * store them have to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent_858218658 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        objects[0] = new ArcRecorder();

        ((ArcRecorder)objects[0]).handleLifecycleEvents((ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext"), (BeanContainer)startupContext.getValue("proxykey59"));
    }
}
