/*
 * Startup task that hands one shutdown listener, read from the StartupContext, to the shutdown
 * recorder together with the shutdown configuration.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.Collections;

public class ShutdownProcessor$setListeners implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownProcessor.setListeners");
        Object[] out = new Object[2];
        deploy_0(startupContext, out);
    }

    /**
     * Registers the GracefulShutdownFilter that finalizeRouter puts under proxykey365, so that a
     * stop waits for running requests up to quarkus.shutdown.timeout.
     */
    public void deploy_0(StartupContext startupContext, Object[] out) {
        // Config.readConfig fills this field before the tasks run. The listener under proxykey365
        // must already be in the StartupContext when this task runs, so this task has to come
        // after the one that puts it there.
        out[1] = Config.ShutdownConfig;
        out[0] = new ShutdownRecorder();
        ((ShutdownRecorder) out[0]).setListeners(Collections.singletonList((ShutdownListener) startupContext.getValue("proxykey365")), (ShutdownConfig) out[1]);
    }
}
