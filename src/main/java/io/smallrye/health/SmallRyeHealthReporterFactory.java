/*
 * Builds a SmallRyeHealthReporter by hand. It sets the reporter's check selections from the
 * running container, fills its registries and async factory, reads three settings with defaults,
 * then runs its initialisation. It is the supplier behind the ApplicationScoped reporter bean, so
 * it runs when that bean is created, after the container has started.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.Wellness;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;

import java.lang.annotation.Annotation;

import javax.enterprise.inject.Any;
import javax.enterprise.util.AnnotationLiteral;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.health.Health;
import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;

/**
 * Creates the SmallRyeHealthReporter bean as the container would: its injected fields filled
 * from the container and the configuration, then its @PostConstruct method called.
 */
public class SmallRyeHealthReporterFactory {

    private static final Annotation HEALTH = new AnnotationLiteral<Health>() {
    };

    public static SmallRyeHealthReporter create() {
        ArcContainer container = Arc.container();
        Config config = ConfigProvider.getConfig();
        SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
        // Each qualifier gets one selection for HealthCheck and one for AsyncHealthCheck. The Any
        // selections match every bean of the type, whatever its other qualifiers.
        reporter.healthChecks = container.select(HealthCheck.class, HEALTH);
        reporter.livenessChecks = container.select(HealthCheck.class, Liveness.Literal.INSTANCE);
        reporter.readinessChecks = container.select(HealthCheck.class, Readiness.Literal.INSTANCE);
        reporter.wellnessChecks = container.select(HealthCheck.class, Wellness.Literal.INSTANCE);
        reporter.allHealthChecks = container.select(HealthCheck.class, Any.Literal.INSTANCE);
        reporter.asyncHealthChecks = container.select(AsyncHealthCheck.class, HEALTH);
        reporter.asyncLivenessChecks = container.select(AsyncHealthCheck.class, Liveness.Literal.INSTANCE);
        reporter.asyncReadinessChecks = container.select(AsyncHealthCheck.class, Readiness.Literal.INSTANCE);
        reporter.asyncWellnessChecks = container.select(AsyncHealthCheck.class, Wellness.Literal.INSTANCE);
        reporter.allAsyncHealthChecks = container.select(AsyncHealthCheck.class, Any.Literal.INSTANCE);
        reporter.beanManager = container.beanManager();
        reporter.livenessHealthRegistry = new LivenessHealthRegistry();
        reporter.readinessHealthRegistry = new ReadinessHealthRegistry();
        reporter.asyncHealthCheckFactory = new AsyncHealthCheckFactory();
        // Each setting falls back to a default when it is absent: rootCause, UP and 60 seconds.
        // ApplicationImplTest sets emptyChecksOutcome to DOWN, which turns an empty check list
        // into a 503 response.
        reporter.asyncHealthCheckFactory.uncheckedExceptionDataStyle = config
                .getOptionalValue("io.smallrye.health.uncheckedExceptionDataStyle", String.class).orElse("rootCause");
        reporter.emptyChecksOutcome = config.getOptionalValue("io.smallrye.health.emptyChecksOutcome", String.class).orElse("UP");
        reporter.timeoutSeconds = config.getOptionalValue("io.smallrye.health.timeout.seconds", Integer.class).orElse(60);
        reporter.initChecks();
        return reporter;
    }
}
