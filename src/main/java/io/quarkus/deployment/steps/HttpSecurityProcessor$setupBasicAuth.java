/*
 * Startup task that builds the basic authentication setup from the HTTP build-time configuration
 * and stores the recorder's result in the StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupBasicAuth implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.setupBasicAuth");
        Object[] out = new Object[2];
        deploy_0(startupContext, out);
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        // Config.HttpBuildTimeConfig is a static field filled by Config.readConfig, which
        // ApplicationImpl.doStart calls before any task runs; read before that, it would still be
        // null.
        out[1] = Config.HttpBuildTimeConfig;
        out[0] = new HttpSecurityRecorder();
        // The BasicAuthenticationMechanism supplier is stored under proxykey340 for the synthetic
        // bean map.
        startupContext.putValue("proxykey340", ((HttpSecurityRecorder) out[0]).setupBasicAuth((HttpBuildTimeConfig) out[1]));
    }
}
