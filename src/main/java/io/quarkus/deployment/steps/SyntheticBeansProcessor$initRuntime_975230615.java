/*
 * Collects five values that earlier startup tasks stored in the shared StartupContext under proxy
 * keys. Each value goes into a map under a bean identifier string, and the map is passed to
 * ArcRecorder.initRuntimeSupplierBeans. The Vertx and the two event-loop entries come from keys
 * written by the Vert.x core build task, so that task must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {

    public SyntheticBeansProcessor$initRuntime_975230615() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        // The three slots hold the recorder, the map being built and an alias of that map that is
        // handed to the recorder.
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[1] = new HashMap<>();
        ((Map) slots[1]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                startupContext.getValue("proxykey33"));
        ((Map) slots[1]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey23"));
        ((Map) slots[1]).put(
                "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey43"));
        ((Map) slots[1]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                startupContext.getValue("proxykey32"));
        ((Map) slots[1]).put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                startupContext.getValue("proxykey45"));
        // slots[2] is the same map object, not a copy, so the recorder receives every entry added
        // above.
        slots[2] = slots[1];
        slots[0] = new ArcRecorder();
        ((ArcRecorder) slots[0]).initRuntimeSupplierBeans((Map) slots[2]);
    }
}
