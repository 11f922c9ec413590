package app.nullness;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a value that is possibly null. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Nullable2 {}
