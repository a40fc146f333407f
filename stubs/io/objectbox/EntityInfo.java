// Stands in for ObjectBox's Java API (io.objectbox, in memory): what the (here hand-written) meta class
// ENTITY_ tells the store about an entity: its class, name and properties.
package io.objectbox;

public interface EntityInfo<T> {
    String getEntityName();

    Class<T> getEntityClass();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();
}
