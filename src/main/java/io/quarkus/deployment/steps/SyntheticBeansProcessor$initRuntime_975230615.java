/*
 * Collects runtime objects that earlier startup tasks stored in the shared StartupContext and
 * passes them to ArcRecorder as a map from synthetic bean identifier to value. It reads
 * proxykey338, 340, 343 and 344, so the tasks that store those keys must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // Slot 0 holds the recorder and slot 1 holds the map, so two slots are enough.
        Object[] out = new Object[2];
        deploy_0(startupContext, out);
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        // Synthetic bean identifiers mapped to the runtime values produced by earlier steps
        out[1] = new HashMap<>();
        ((Map) out[1]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", startupContext.getValue("proxykey344"));
        ((Map) out[1]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey338"));
        ((Map) out[1]).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey340"));
        ((Map) out[1]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", startupContext.getValue("proxykey343"));
        // The map is filled completely before initRuntimeSupplierBeans receives it.
        out[0] = new ArcRecorder();
        ((ArcRecorder) out[0]).initRuntimeSupplierBeans((Map) out[1]);
    }
}
