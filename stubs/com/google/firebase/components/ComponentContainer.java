// Stand-in for Firebase's component container (firebase-components, Google Maven only): get one instance or a set.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);
}
