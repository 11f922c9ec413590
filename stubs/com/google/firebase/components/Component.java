// Stand-in for Firebase's component registry (firebase-components, Google Maven only): a component declaration
// built from its type, its dependencies and its factory, under the short method names the version code calls.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

public final class Component<T> {
    private final Class<T> type;
    private final boolean intoSet;
    private final List<Dependency> dependencies;
    private final ComponentFactory<T> factory;

    private Component(Class<T> type, boolean intoSet, List<Dependency> dependencies, ComponentFactory<T> factory) {
        this.type = type;
        this.intoSet = intoSet;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    // builder of a single component of the type
    public static <T> Builder<T> sa(Class<T> type) {
        return new Builder<>(type, false);
    }

    // builder of a component that joins the set of the type
    public static <T> Builder<T> ta(Class<T> type) {
        return new Builder<>(type, true);
    }

    // a set member with a fixed value
    public static <T> Component<T> d(final T value, Class<T> type) {
        return ta(type).a(new ComponentFactory<T>() {
            @Override
            public T create(ComponentContainer container) {
                return value;
            }
        }).build();
    }

    public static final class Builder<T> {
        private final Class<T> type;
        private final boolean intoSet;
        private final List<Dependency> dependencies = new ArrayList<>();
        private ComponentFactory<T> factory;

        private Builder(Class<T> type, boolean intoSet) {
            this.type = type;
            this.intoSet = intoSet;
        }

        public Builder<T> a(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> a(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            return new Component<>(type, intoSet, dependencies, factory);
        }
    }
}
