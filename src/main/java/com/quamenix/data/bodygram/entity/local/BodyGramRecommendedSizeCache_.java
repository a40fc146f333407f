// Hand-written in place of the meta class that ObjectBox's annotation processor generates for BodyGramRecommendedSizeCache: its
// properties for queries, and the entity's description for the store.
package com.quamenix.data.bodygram.entity.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class BodyGramRecommendedSizeCache_ implements EntityInfo<BodyGramRecommendedSizeCache> {
    public static final String __ENTITY_NAME = "BodyGramRecommendedSizeCache";
    public static final Class<BodyGramRecommendedSizeCache> __ENTITY_CLASS = BodyGramRecommendedSizeCache.class;
    /**
     * Declared before the Property fields because they pass it as their entity and static fields
     * initialize in text order.
     */
    public static final BodyGramRecommendedSizeCache_ __INSTANCE = new BodyGramRecommendedSizeCache_();

    /**
     * Property arguments are the ordinal, property id, Java type, name and whether it is the id
     * property; only id passes true.
     */
    public static final Property<BodyGramRecommendedSizeCache> id =
            new Property<>(__INSTANCE, 0, 1, Long.class, "id", true);
    /**
     * BodygramLocalImpl queries this property with equal() to find a product's row.
     */
    public static final Property<BodyGramRecommendedSizeCache> productId =
            new Property<>(__INSTANCE, 1, 2, String.class, "productId", false);
    public static final Property<BodyGramRecommendedSizeCache> size =
            new Property<>(__INSTANCE, 2, 3, String.class, "size", false);

    /**
     * Built as a raw Property[] because Java cannot create a generic array; the order matches the
     * ordinals 0, 1 and 2.
     */
    @SuppressWarnings("unchecked")
    public static final Property<BodyGramRecommendedSizeCache>[] __ALL_PROPERTIES = new Property[]{
            id,
            productId,
            size,
    };

    public static final Property<BodyGramRecommendedSizeCache> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<BodyGramRecommendedSizeCache> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Returns the shared static array itself, so each caller sees the same instance.
     */
    @Override
    public Property<BodyGramRecommendedSizeCache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BodyGramRecommendedSizeCache> getIdProperty() {
        return __ID_PROPERTY;
    }
}
