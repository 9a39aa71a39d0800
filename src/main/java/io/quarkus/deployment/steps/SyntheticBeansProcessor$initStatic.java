package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class SyntheticBeansProcessor$initStatic implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        Object[] out = new Object[1];
        deploy_0(startupContext, out);
    }

    /**
     * Creates ArcRecorder.supplierMap, which SyntheticBeansProcessor.initRuntime adds to. This
     * application has no static synthetic beans, so the map starts empty.
     */
    public void deploy_0(StartupContext startupContext, Object[] out) {
        out[0] = new ArcRecorder();
        ((ArcRecorder) out[0]).initStaticSupplierBeans(new HashMap<>());
    }
}
