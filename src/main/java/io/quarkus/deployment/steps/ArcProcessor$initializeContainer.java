/*
 * Startup task that creates the bean container, using the ShutdownContext held in the
 * StartupContext under its class name, and stores the initialised container for later tasks.
 * deploy sets the step name first so that a failure is reported under it. out carries the recorder
 * and the container from one call to the next.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

public class ArcProcessor$initializeContainer implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        Object[] out = new Object[2];
        try {
            deploy_0(startupContext, out);
        } catch (Exception e) {
            // Checked exceptions from deploy_0 are wrapped, since deploy declares none.
            throw new RuntimeException(e);
        }
    }

    public void deploy_0(StartupContext startupContext, Object[] out) throws Exception {
        out[0] = new ArcRecorder();
        out[1] = ((ArcRecorder) out[0]).getContainer((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"));
        // The bean container is stored under proxykey353, which finalizeRouter reads.
        startupContext.putValue("proxykey353", ((ArcRecorder) out[0]).initBeanContainer((ArcContainer) out[1], new ArrayList<>(), new ArrayList<>()));
    }
}
