/*
 * Builds the runtime executor from ThreadPoolConfig and the ShutdownContext held in the
 * StartupContext, then publishes it under proxykey327. The router finalization task reads that key
 * back as an Executor.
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

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] out = new Object[2];
        deploy_0(startupContext, out);
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        out[1] = Config.ThreadPoolConfig;
        out[0] = new ExecutorRecorder();
        // The ShutdownContext is looked up by its class name, not by a proxy key, and
        // LaunchMode.NORMAL is fixed here rather than read from configuration.
        startupContext.putValue("proxykey327", ((ExecutorRecorder) out[0]).setupRunTime((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"), (ThreadPoolConfig) out[1], LaunchMode.NORMAL));
    }
}
