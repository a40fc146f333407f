// Hand-written in place of the meta class that ObjectBox's annotation processor generates for ProductColorCache: its
// properties and relations for queries, and the entity's description for the store.
package com.quamenix.data.product.entity.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;

public final class ProductColorCache_ implements EntityInfo<ProductColorCache> {
    public static final String __ENTITY_NAME = "ProductColorCache";
    public static final Class<ProductColorCache> __ENTITY_CLASS = ProductColorCache.class;
    /**
     * __INSTANCE has to stay above every Property and RelationInfo, because static fields
     * initialize in textual order and a property declared before it would be built with a null
     * entity.
     */
    public static final ProductColorCache_ __INSTANCE = new ProductColorCache_();

    /**
     * The second argument is the property's ordinal, its 0-based place in __ALL_PROPERTIES, and
     * the third is its model id, here always the ordinal plus one; the last flag is true only for
     * id.
     */
    public static final Property<ProductColorCache> id =
            new Property<>(__INSTANCE, 0, 1, Long.class, "id", true);
    public static final Property<ProductColorCache> code =
            new Property<>(__INSTANCE, 1, 2, String.class, "code", false);
    public static final Property<ProductColorCache> displayCode =
            new Property<>(__INSTANCE, 2, 3, String.class, "displayCode", false);
    public static final Property<ProductColorCache> filterCode =
            new Property<>(__INSTANCE, 3, 4, String.class, "filterCode", false);
    public static final Property<ProductColorCache> name =
            new Property<>(__INSTANCE, 4, 5, String.class, "name", false);
    public static final Property<ProductColorCache> hidden =
            new Property<>(__INSTANCE, 5, 6, Boolean.class, "hidden", false);
    /**
     * This is ordinal 6. The favorite alias below is this very object, so it adds no column and is
     * not listed a second time in __ALL_PROPERTIES.
     */
    public static final Property<ProductColorCache> isFavorite =
            new Property<>(__INSTANCE, 6, 7, Boolean.class, "isFavorite", false);
    /** The isFavorite property under the name that app.product.FavoriteProductRepository queries. */
    public static final Property<ProductColorCache> favorite = isFavorite;
    public static final Property<ProductColorCache> synced =
            new Property<>(__INSTANCE, 7, 8, Boolean.class, "synced", false);
    public static final Property<ProductColorCache> quantity =
            new Property<>(__INSTANCE, 8, 9, Integer.class, "quantity", false);

    /**
     * A generic array can't be created directly, so a raw Property[] is assigned, hence the
     * suppressed warning. The array must follow the property fields or it would hold nulls, and
     * its order must match each ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ProductColorCache>[] __ALL_PROPERTIES = new Property[]{
            id,
            code,
            displayCode,
            filterCode,
            name,
            hidden,
            isFavorite,
            synced,
            quantity,
    };

    /**
     * This is the same object as id, so getIdProperty and __ALL_PROPERTIES[0] agree.
     */
    public static final Property<ProductColorCache> __ID_PROPERTY = id;

    /**
     * Describes the to-one link kept in ProductColorCache.product, pointing at ProductCache_'s
     * shared instance under the name "product".
     */
    public static final RelationInfo<ProductColorCache, ProductCache> product =
            new RelationInfo<>(__INSTANCE, ProductCache_.__INSTANCE, "product", 1);

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ProductColorCache> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ProductColorCache>[] getAllProperties() {
        // Returns the one static array on every call, not a copy.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductColorCache> getIdProperty() {
        return __ID_PROPERTY;
    }
}
