// Stands in for ObjectBox's Java API (io.objectbox, in memory): a property stored through a PropertyConverter.
package io.objectbox.annotation;

import io.objectbox.converter.PropertyConverter;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Convert {
    /** The converter between the entity's property type and the stored type. */
    Class<? extends PropertyConverter> converter();

    /** The stored type. */
    Class<?> dbType();
}
