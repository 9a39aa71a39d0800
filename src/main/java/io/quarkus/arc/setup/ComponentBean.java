/*
 * Implements InjectableBean by keeping the bean's metadata in fields fixed at construction and
 * making instances through a Supplier. The container reads identity, scope, qualifiers and types
 * through the getters. get hands the work to the active context of the bean's scope, which calls
 * back into create when it needs a new instance.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

/**
 * A bean of the container whose instances come from a supplier; it stands for the bean classes
 * that ArC generates at build time.
 */
public class ComponentBean<T> implements InjectableBean<T> {

    private final String identifier;
    private final Class<? extends Annotation> scope;
    private final Class<?> beanClass;
    private final Set<Annotation> qualifiers;
    private final Set<Type> types;
    private final Supplier<T> supplier;

    /**
     * Every argument is stored by reference and not copied, so later changes to the given sets
     * show through the getters.
     */
    public ComponentBean(String identifier, Class<? extends Annotation> scope, Class<?> beanClass, Set<Annotation> qualifiers,
            Set<Type> types, Supplier<T> supplier) {
        this.identifier = identifier;
        this.scope = scope;
        this.beanClass = beanClass;
        this.qualifiers = qualifiers;
        this.types = types;
        this.supplier = supplier;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        // The creational context is ignored. Each call runs the supplier once, so whether an
        // instance is new or shared depends on the supplier alone.
        return supplier.get();
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        return Arc.container().getActiveContext(scope).get(this, creationalContext);
    }
}
