// Stands in for ObjectBox's Java API (io.objectbox, in memory): converts a property to and from its stored value.
package io.objectbox.converter;

public interface PropertyConverter<P, D> {
    P convertToEntityProperty(D databaseValue);

    D convertToDatabaseValue(P entityProperty);
}
