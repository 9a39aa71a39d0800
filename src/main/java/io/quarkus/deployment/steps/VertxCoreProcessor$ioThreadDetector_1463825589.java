/*
 * Stores the result of VertxCoreRecorder.detector() under proxykey334; it reads no configuration
 * and no earlier value, so it does not depend on other tasks having run.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector_1463825589 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        Object[] out = new Object[1];
        deploy_0(startupContext, out);
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        out[0] = new VertxCoreRecorder();
        startupContext.putValue("proxykey334", ((VertxCoreRecorder) out[0]).detector());
    }
}
