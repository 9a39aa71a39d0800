/*
 * Starts and stops the application. doStart reads the configuration, then runs a fixed sequence of
 * startup tasks against one shared StartupContext, and doStop closes that context. Tasks pass
 * values to each other only through the context's keys, so their order in the array must follow
 * their dependencies. A failing task ends the sequence; its step is logged, the context is closed
 * and the error is rethrown.
 */
package io.quarkus.runner;

import io.quarkus.deployment.steps.ArcProcessor$initializeContainer;
import io.quarkus.deployment.steps.BlockingOperationProcessor$control;
import io.quarkus.deployment.steps.HttpSecurityProcessor$setupBasicAuth;
import io.quarkus.deployment.steps.ShutdownProcessor$setListeners;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime_975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor_168269452;
import io.quarkus.deployment.steps.VertxCoreProcessor$build_956362597;
import io.quarkus.deployment.steps.VertxCoreProcessor$eventLoopCount1012482323;
import io.quarkus.deployment.steps.VertxCoreProcessor$ioThreadDetector_1463825589;
import io.quarkus.deployment.steps.VertxHttpProcessor$bodyHandler1204734842;
import io.quarkus.deployment.steps.VertxHttpProcessor$cors_1956812358;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter749274288;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter304369008;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket_2064782366;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import org.jboss.logging.Logger;

public class ApplicationImpl extends Application {

    private static final Logger LOG = Logger.getLogger(ApplicationImpl.class);

    /**
     * Assigned anew in each doStart and kept so that doStop closes the same context.
     */
    private StartupContext startupContext;

    public static void main(String[] args) {
        Quarkus.run(args);
    }

    @Override
    public String getName() {
        return "health-service";
    }

    /**
     * Runs the startup tasks so that every StartupContext key is put before a later task reads it.
     */
    @Override
    protected void doStart(String[] args) {
        // This must run first, because tasks such as HttpSecurityProcessor$setupBasicAuth and
        // ShutdownProcessor$setListeners read the static roots it fills.
        Config.readConfig();
        startupContext = new StartupContext();
        startupContext.setCommandLineArguments(args);
        StartupTask[] tasks = {
                new SyntheticBeansProcessor$initStatic(),
                new ArcProcessor$initializeContainer(),
                new VertxCoreProcessor$ioThreadDetector_1463825589(),
                new BlockingOperationProcessor$control(),
                new ThreadPoolSetup$createExecutor_168269452(),
                new VertxCoreProcessor$build_956362597(),
                new VertxCoreProcessor$eventLoopCount1012482323(),
                new HttpSecurityProcessor$setupBasicAuth(),
                new SyntheticBeansProcessor$initRuntime_975230615(),
                new VertxHttpProcessor$cors_1956812358(),
                new VertxHttpProcessor$bodyHandler1204734842(),
                new VertxHttpProcessor$initializeRouter304369008(),
                new VertxHttpProcessor$finalizeRouter749274288(),
                new ShutdownProcessor$setListeners(),
                new VertxHttpProcessor$openSocket_2064782366() };
        try {
            for (StartupTask task : tasks) {
                task.deploy(startupContext);
            }
        } catch (Throwable t) {
            // The step name is the one the failing task set at the start of its deploy, so the log
            // names the step that broke. Tasks after it never run.
            LOG.errorf(t, "Failed to start application in %s", startupContext.getCurrentBuildStepName());
            startupContext.close();
            // The context is closed before the original Throwable is rethrown, so the caller sees
            // the real cause and not a wrapper.
            throw t;
        }
    }

    @Override
    protected void doStop() {
        startupContext.close();
    }
}
