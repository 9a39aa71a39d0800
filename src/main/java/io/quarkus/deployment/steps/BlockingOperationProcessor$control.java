package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.IOThreadDetector;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collections;

public class BlockingOperationProcessor$control implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BlockingOperationProcessor.control");
        Object[] out = new Object[1];
        deploy_0(startupContext, out);
    }

    /**
     * Hands the IO thread detector under proxykey334 on, so that blocking calls on an IO thread
     * are caught. VertxCoreProcessor.ioThreadDetector must run first.
     */
    public void deploy_0(StartupContext startupContext, Object[] out) {
        out[0] = new BlockingOperationRecorder();
        ((BlockingOperationRecorder) out[0]).control(Collections.singletonList((IOThreadDetector) startupContext.getValue("proxykey334")));
    }
}
