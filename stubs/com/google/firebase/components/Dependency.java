// Stand-in for Firebase's component dependency (firebase-components, Google Maven only).
package com.google.firebase.components;

public final class Dependency {
    private Dependency() {
    }

    // a dependency on every member of the set of the type
    public static Dependency setOf(Class<?> type) {
        return new Dependency();
    }

    // a required dependency on one instance of the type
    public static Dependency required(Class<?> type) {
        return new Dependency();
    }
}
