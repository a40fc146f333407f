// Stands in for ObjectBox's Java API (io.objectbox, in memory): marks the long id property of an entity.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Id {
    /** When true, put keeps an id that the caller set instead of refusing ids the store did not give. */
    boolean assignable() default false;
}
