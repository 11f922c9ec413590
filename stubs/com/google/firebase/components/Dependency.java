// Stand-in for Firebase's component dependency (firebase-components, Google Maven only).
package com.google.firebase.components;

public final class Dependency {
    private final Class<?> type;
    private final boolean set;

    private Dependency(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    // a dependency on every member of the set of the type
    public static Dependency j(Class<?> type) {
        return new Dependency(type, true);
    }

    // a required dependency on one instance of the type
    public static Dependency xa(Class<?> type) {
        return new Dependency(type, false);
    }
}
