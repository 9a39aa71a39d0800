/*
 * Creates the CORS handler from HttpConfiguration and stores it under proxykey342. The router
 * finalization task wraps that handler in a SimpleFilter at priority 300.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors_1956812358 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.cors");
        Object[] out = new Object[2];
        deploy_0(startupContext, out);
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        out[1] = Config.HttpConfiguration_2;
        out[0] = new CORSRecorder();
        // The stored value must be a Vert.x Handler, because router finalization casts it to one.
        startupContext.putValue("proxykey342", ((CORSRecorder) out[0]).corsHandler((HttpConfiguration) out[1]));
    }
}
