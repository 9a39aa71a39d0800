/*
 * Computes the event loop thread count from VertxConfiguration with a fresh VertxCoreRecorder and
 * stores the result under proxykey346.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        Object[] out = new Object[2];
        deploy_0(startupContext, out);
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        out[1] = Config.VertxConfiguration;
        out[0] = new VertxCoreRecorder();
        // The socket-opening task casts proxykey346 to Supplier, so the stored value must be a
        // Supplier or that cast fails.
        startupContext.putValue("proxykey346", ((VertxCoreRecorder) out[0]).calculateEventLoopThreads((VertxConfiguration) out[1]));
    }
}
