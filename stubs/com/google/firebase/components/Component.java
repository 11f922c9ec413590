// Stand-in for Firebase's component registry (firebase-components, Google Maven only): the declaration of a
// component from its type, its dependencies and its factory.
// No container resolves components here, so the declaration keeps nothing.
package com.google.firebase.components;

public final class Component<T> {
    private Component() {
    }

    // builder of a single component of the type
    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>();
    }

    // builder of a component that joins the set of the type
    public static <T> Builder<T> intoSetBuilder(Class<T> type) {
        return new Builder<>();
    }

    // a set member with a fixed value
    public static <T> Component<T> intoSet(T value, Class<T> type) {
        return new Component<>();
    }

    public static final class Builder<T> {
        private Builder() {
        }

        public Builder<T> add(Dependency dependency) {
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            return this;
        }

        public Component<T> build() {
            return new Component<>();
        }
    }
}
