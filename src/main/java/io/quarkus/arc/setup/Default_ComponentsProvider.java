/*
 * Builds the fixed list of beans the container starts with. Two of them get instances from a
 * constructor or a factory method. The other four are singletons whose instances are looked up at
 * runtime by identifier in ArcRecorder.supplierMap. Small helpers build the qualifier and type
 * sets, adding Any and Object to each, so every bean also matches the catch-all qualifier and the
 * root type.
 */
package io.quarkus.arc.setup;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.Components;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.vertx.http.runtime.RouterProducer;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.SmallRyeHealthReporterFactory;
import io.vertx.core.Vertx;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.util.AnnotationLiteral;
import javax.inject.Singleton;

/**
 * The bean container's components, found by the container through the service loader.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // Arrays.asList gives a fixed-size list. The two EventLoopGroup beans have the same type
        // set, so only their BossEventLoopGroup and MainEventLoopGroup qualifiers tell them apart.
        // Each anonymous AnnotationLiteral subclass is how an instance of a qualifier annotation
        // is made in code.
        List<InjectableBean<?>> beans = Arrays.asList(
                new ComponentBean<>(RouterProducer.class.getName(), Singleton.class, RouterProducer.class,
                        qualifiers(Default.Literal.INSTANCE), types(RouterProducer.class), RouterProducer::new),
                new ComponentBean<>(SmallRyeHealthReporter.class.getName(), ApplicationScoped.class, SmallRyeHealthReporter.class,
                        qualifiers(Default.Literal.INSTANCE), types(SmallRyeHealthReporter.class),
                        SmallRyeHealthReporterFactory::create),
                runtimeBean("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", Vertx.class,
                        qualifiers(Default.Literal.INSTANCE), types(Vertx.class)),
                runtimeBean("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", EventLoopGroup.class,
                        qualifiers(new AnnotationLiteral<BossEventLoopGroup>() {
                        }), types(EventLoopGroup.class)),
                runtimeBean("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", EventLoopGroup.class,
                        qualifiers(new AnnotationLiteral<MainEventLoopGroup>() {
                        }), types(EventLoopGroup.class)),
                runtimeBean("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                        BasicAuthenticationMechanism.class, qualifiers(Default.Literal.INSTANCE),
                        types(BasicAuthenticationMechanism.class, HttpAuthenticationMechanism.class)));
        return new Components(beans, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap());
    }

    /**
     * A synthetic bean whose instance is the value that SyntheticBeansProcessor.initRuntime maps
     * to its identifier in ArcRecorder.supplierMap.
     */
    private static ComponentBean<Object> runtimeBean(String identifier, Class<?> beanClass, Set<Annotation> qualifiers,
            Set<Type> types) {
        // The map lookup runs inside the supplier, so it happens each time the container creates
        // an instance, not when this list is built; the identifier's entry only needs to exist by
        // then. The same string serves as the bean identifier and the map key, so the two must
        // match exactly.
        return new ComponentBean<>(identifier, Singleton.class, beanClass, qualifiers, types,
                () -> ArcRecorder.supplierMap.get(identifier).get());
    }

    private static Set<Annotation> qualifiers(Annotation qualifier) {
        // For example, qualifiers(Default.Literal.INSTANCE) gives the two-element set {Default,
        // Any}.
        return new HashSet<>(Arrays.asList(qualifier, Any.Literal.INSTANCE));
    }

    private static Set<Type> types(Type... types) {
        Set<Type> set = new HashSet<>(Arrays.asList(types));
        // Object is added to every type set, so types(BasicAuthenticationMechanism.class,
        // HttpAuthenticationMechanism.class) yields three entries, and a repeated type collapses
        // into one in the HashSet.
        set.add(Object.class);
        return set;
    }
}
