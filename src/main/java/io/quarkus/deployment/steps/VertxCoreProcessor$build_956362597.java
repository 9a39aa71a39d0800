/*
 * Creates the Vert.x instance from VertxConfiguration and stores three results from one
 * VertxCoreRecorder: configureVertx under proxykey338, mainSupplier under proxykey343 and
 * bossSupplier under proxykey344. The router, socket and synthetic bean tasks read proxykey338
 * back, and the synthetic bean task also reads 343 and 344, so this task must run before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;

public class VertxCoreProcessor$build_956362597 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] out = new Object[3];
        deploy_0(startupContext, out);
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        out[1] = Config.VertxConfiguration;
        // An empty list is passed as the final List argument of configureVertx.
        out[2] = new ArrayList<>();
        out[0] = new VertxCoreRecorder();
        startupContext.putValue("proxykey338", ((VertxCoreRecorder) out[0]).configureVertx((VertxConfiguration) out[1], LaunchMode.NORMAL, (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"), (List) out[2]));
        // Both suppliers come from the same recorder instance that ran configureVertx.
        startupContext.putValue("proxykey343", ((VertxCoreRecorder) out[0]).mainSupplier());
        startupContext.putValue("proxykey344", ((VertxCoreRecorder) out[0]).bossSupplier());
    }
}
