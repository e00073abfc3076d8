/*
 * Startup step that passes a one-element list, holding the value stored under proxykey25, to
 * BlockingOperationRecorder.control.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[3];
        deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects/** 0: recorder **/ /** 1: requestContexts **/ /** 2: $requestContexts_1 **/) {
        // A list is built even for one value because control is called with a List; slot 2 then
        // aliases this same list.
        objects[1] = new ArrayList<>();

        ((Collection) objects[1]).add(context.getValue("proxykey25"));
        objects[2] = objects[1];

        objects[0] = new BlockingOperationRecorder();

        ((BlockingOperationRecorder) objects[0]).control(
                (List) objects[2]);
    }
}
