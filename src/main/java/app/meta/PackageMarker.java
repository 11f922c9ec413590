package app.meta;

import app.annotations.DefaultNonNull;

import com.google.errorprone.annotations.CheckReturnValue;

/**
 * Default target for {@link DefaultNonNull} and {@link CheckReturnValue}.
 */
@CheckReturnValue
@DefaultNonNull
interface PackageMarker {}
