// Stand-in for Firebase's component factory (firebase-components, Google Maven only).
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
