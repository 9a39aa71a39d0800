/*
 * Builds a request body handler from the runtime HttpConfiguration and stores it under proxykey348
 * in the StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1204734842 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        Object[] out = new Object[2];
        deploy_0(startupContext, out);
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        // The CORS, router finalization and socket tasks read this same Config.HttpConfiguration_2
        // field, so all of them use one configuration.
        out[1] = Config.HttpConfiguration_2;
        out[0] = new VertxHttpRecorder();
        startupContext.putValue("proxykey348", ((VertxHttpRecorder) out[0]).createBodyHandler((HttpConfiguration) out[1]));
    }
}
