/*
 * Completes HTTP routing. It creates a graceful shutdown handler, wraps the CORS handler from
 * proxykey342 in a priority-300 filter, and passes both to finalizeRouter along with values from
 * earlier tasks. It reads proxykey353, 357, 338, 363 and 327, so the tasks that store them,
 * including router initialization and executor creation, must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter749274288 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Slot 0 holds the recorder, slots 1 and 2 hold the filter and its list, and slots 3 to 5
        // hold the three configs.
        Object[] out = new Object[6];
        deploy_0(startupContext, out);
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        out[0] = new VertxHttpRecorder();
        // The handler is stored before use so that the later getValue("proxykey365") in the
        // finalizeRouter call finds it.
        startupContext.putValue("proxykey365", ((VertxHttpRecorder) out[0]).createGracefulShutdownHandler());
        out[2] = new ArrayList<>();
        // The filter list passed to finalizeRouter holds only this CORS filter.
        out[1] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) out[1]).setHandler((Handler) startupContext.getValue("proxykey342"));
        ((Filters.SimpleFilter) out[1]).setPriority(300);
        ((Collection) out[2]).add(out[1]);
        out[3] = Config.LiveReloadConfig;
        out[4] = Config.HttpConfiguration_2;
        // Besides the configs, finalizeRouter gets the Vertx supplier from proxykey338, the router
        // from proxykey363 and the executor from proxykey327, plus fixed literals: "/", NORMAL,
        // false and null.
        out[5] = Config.ShutdownConfig;
        ((VertxHttpRecorder) out[0]).finalizeRouter((BeanContainer) startupContext.getValue("proxykey353"), (Consumer) startupContext.getValue("proxykey357"), (List) out[2], (Supplier) startupContext.getValue("proxykey338"), (LiveReloadConfig) out[3], (RuntimeValue) startupContext.getValue("proxykey363"), "/", LaunchMode.NORMAL, false, null, (HttpConfiguration) out[4], (GracefulShutdownFilter) startupContext.getValue("proxykey365"), (ShutdownConfig) out[5], (Executor) startupContext.getValue("proxykey327"));
    }
}
