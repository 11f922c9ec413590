package db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks the primary key column of an entity; autoGenerate lets SQLite assign it.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DbKey {
    boolean autoGenerate() default false;
}
