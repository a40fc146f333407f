// Hand-written in place of the meta class (StoreCache_) that ObjectBox's annotation processor generates for StoreCache: its
// properties for queries, and the entity's description for the store.
package com.quamenix.data.store.entity.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * The entity name is "StoreCache", the Kotlin class's name, not this class's own name.
 */
public final class StoreCacheProperties implements EntityInfo<StoreCache> {
    public static final String __ENTITY_NAME = "StoreCache";
    public static final Class<StoreCache> __ENTITY_CLASS = StoreCache.class;
    /**
     * This must precede id and data, since both pass __INSTANCE and static initializers run in
     * order.
     */
    public static final StoreCacheProperties __INSTANCE = new StoreCacheProperties();

    /**
     * StoreCache's id is assignable, so this property holds the numeric store id the caller sets
     * rather than one the box generates.
     */
    public static final Property<StoreCache> id =
            new Property<>(__INSTANCE, 0, 1, Long.class, "id", true);
    public static final Property<StoreCache> data =
            new Property<>(__INSTANCE, 1, 2, String.class, "data", false);

    /**
     * Listed in ordinal order, with id at 0 and data at 1; the raw array needs the suppressed
     * warning.
     */
    @SuppressWarnings("unchecked")
    public static final Property<StoreCache>[] __ALL_PROPERTIES = new Property[]{
            id,
            data,
    };

    public static final Property<StoreCache> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<StoreCache> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<StoreCache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<StoreCache> getIdProperty() {
        return __ID_PROPERTY;
    }
}
