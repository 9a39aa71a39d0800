/*
 * Creates the router from the Vertx supplier in proxykey338 and stores it under proxykey363. It
 * then registers four SmallRye health handlers on it, at /health, /health/live, /health/ready and
 * /health/group. Each registration follows one pattern: a BasicRoute with a path acts as the route
 * Function, a new handler instance acts as the Handler, and HandlerType.BLOCKING is passed. Router
 * finalization reads proxykey363, so this task must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter304369008 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // Seventeen slots are needed: one for the recorder and four per route (the route, its
        // Function view, the handler and its Handler view), giving 1 + 4 × 4.
        Object[] out = new Object[17];
        deploy_0(startupContext, out);
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        out[0] = new VertxHttpRecorder();
        // The router must be stored before the addRoute calls, because each of those calls fetches
        // it back from proxykey363.
        startupContext.putValue("proxykey363", ((VertxHttpRecorder) out[0]).initializeRouter((Supplier) startupContext.getValue("proxykey338")));
        out[1] = new BasicRoute();
        ((BasicRoute) out[1]).setPath("/health");
        // This slot holds the same BasicRoute as slot 1 and is later cast to Function for
        // addRoute; slots 6, 10 and 14 follow the same pattern.
        out[2] = ((BasicRoute) out[1]);
        out[3] = new SmallRyeHealthHandler();
        out[4] = ((SmallRyeHealthHandler) out[3]);
        ((VertxHttpRecorder) out[0]).addRoute((RuntimeValue) startupContext.getValue("proxykey363"), (Function) out[2], (Handler) out[4], HandlerType.BLOCKING);
        out[5] = new BasicRoute();
        ((BasicRoute) out[5]).setPath("/health/live");
        out[6] = ((BasicRoute) out[5]);
        out[7] = new SmallRyeLivenessHandler();
        out[8] = ((SmallRyeLivenessHandler) out[7]);
        ((VertxHttpRecorder) out[0]).addRoute((RuntimeValue) startupContext.getValue("proxykey363"), (Function) out[6], (Handler) out[8], HandlerType.BLOCKING);
        out[9] = new BasicRoute();
        ((BasicRoute) out[9]).setPath("/health/ready");
        out[10] = ((BasicRoute) out[9]);
        out[11] = new SmallRyeReadinessHandler();
        out[12] = ((SmallRyeReadinessHandler) out[11]);
        ((VertxHttpRecorder) out[0]).addRoute((RuntimeValue) startupContext.getValue("proxykey363"), (Function) out[10], (Handler) out[12], HandlerType.BLOCKING);
        out[13] = new BasicRoute();
        ((BasicRoute) out[13]).setPath("/health/group");
        out[14] = ((BasicRoute) out[13]);
        out[15] = new SmallRyeHealthGroupHandler();
        out[16] = ((SmallRyeHealthGroupHandler) out[15]);
        ((VertxHttpRecorder) out[0]).addRoute((RuntimeValue) startupContext.getValue("proxykey363"), (Function) out[14], (Handler) out[16], HandlerType.BLOCKING);
    }
}
