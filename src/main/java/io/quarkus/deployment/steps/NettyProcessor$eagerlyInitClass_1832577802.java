/*
 * Creates a NettyRecorder and calls eagerlyInitChannelId on it; it takes no input from the startup
 * context or Config and stores nothing back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.netty.runtime.NettyRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class NettyProcessor$eagerlyInitClass_1832577802 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        s[0] = new NettyRecorder();

        ((NettyRecorder) s[0]).eagerlyInitChannelId();
    }
}
