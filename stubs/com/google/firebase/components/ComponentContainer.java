// Stand-in for Firebase's component container (firebase-components, Google Maven only): get one instance, j a set.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> j(Class<T> type);
}
