/*
 * Starts the HTTP server using the Vertx supplier from proxykey338, the ShutdownContext, the
 * build-time and runtime HTTP configuration, and the event loop count from proxykey346. The tasks
 * that store those keys must run first. startServer can throw IOException, and deploy rethrows it
 * as UncheckedIOException because its override declares no checked exceptions.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] out = new Object[3];
        try {
            deploy_0(startupContext, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void deploy_0(StartupContext startupContext, Object[] out) throws IOException {
        out[1] = Config.HttpBuildTimeConfig;
        out[2] = Config.HttpConfiguration_2;
        // Besides the configs and context values, startServer receives fixed literals for the
        // launch mode (NORMAL) and two booleans (false, then true).
        out[0] = new VertxHttpRecorder();
        ((VertxHttpRecorder) out[0]).startServer((Supplier) startupContext.getValue("proxykey338"), (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"), (HttpBuildTimeConfig) out[1], (HttpConfiguration) out[2], LaunchMode.NORMAL, false, true, (Supplier) startupContext.getValue("proxykey346"), "");
    }
}
