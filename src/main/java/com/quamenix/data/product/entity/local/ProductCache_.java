// Hand-written in place of the meta class that ObjectBox's annotation processor generates for ProductCache: its
// properties and relations for queries, and the entity's description for the store.
package com.quamenix.data.product.entity.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;

/**
 * Describes ProductCache to ObjectBox for queries and the store: the entity's name and class, one
 * shared instance that every Property and RelationInfo points back to, the scalar columns with
 * their ordinals and ids, and the to-many relations to the colour and SKU boxes. Only the plain
 * String, Boolean and Long fields of ProductCache appear as properties here. The interface methods
 * at the end hand the static fields to the store.
 */
public final class ProductCache_ implements EntityInfo<ProductCache> {
    public static final String __ENTITY_NAME = "ProductCache";
    public static final Class<ProductCache> __ENTITY_CLASS = ProductCache.class;
    /**
     * Must be declared before the properties, because static fields initialize in order and each
     * Property captures __INSTANCE; declared later, they would capture null.
     */
    public static final ProductCache_ __INSTANCE = new ProductCache_();

    /**
     * Arguments are the owner, the ordinal, the property id, the type, the name and whether it is
     * the id property; ordinals run 0 to 12 and ids 1 to 13, each id one above its ordinal.
     */
    public static final Property<ProductCache> id =
            new Property<>(__INSTANCE, 0, 1, Long.class, "id", true);
    public static final Property<ProductCache> productId =
            new Property<>(__INSTANCE, 1, 2, String.class, "productId", false);
    public static final Property<ProductCache> productType =
            new Property<>(__INSTANCE, 2, 3, String.class, "productType", false);
    public static final Property<ProductCache> priceGroup =
            new Property<>(__INSTANCE, 3, 4, String.class, "priceGroup", false);
    public static final Property<ProductCache> priceGroupSequence =
            new Property<>(__INSTANCE, 4, 5, String.class, "priceGroupSequence", false);
    public static final Property<ProductCache> l1Id =
            new Property<>(__INSTANCE, 5, 6, String.class, "l1Id", false);
    public static final Property<ProductCache> name =
            new Property<>(__INSTANCE, 6, 7, String.class, "name", false);
    public static final Property<ProductCache> genderName =
            new Property<>(__INSTANCE, 7, 8, String.class, "genderName", false);
    public static final Property<ProductCache> displayCode =
            new Property<>(__INSTANCE, 8, 9, String.class, "displayCode", false);
    public static final Property<ProductCache> writeReviewAvailable =
            new Property<>(__INSTANCE, 9, 10, Boolean.class, "writeReviewAvailable", false);
    public static final Property<ProductCache> salesAvailable =
            new Property<>(__INSTANCE, 10, 11, Boolean.class, "salesAvailable", false);
    public static final Property<ProductCache> displayAvailable =
            new Property<>(__INSTANCE, 11, 12, Boolean.class, "displayAvailable", false);
    public static final Property<ProductCache> cachedAt =
            new Property<>(__INSTANCE, 12, 13, Long.class, "cachedAt", false);

    /**
     * The order must follow the ordinals, so that ordinal n is element n. The cast is unchecked
     * because Java cannot create an array of a generic type.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ProductCache>[] __ALL_PROPERTIES = new Property[]{
            id,
            productId,
            productType,
            priceGroup,
            priceGroupSequence,
            l1Id,
            name,
            genderName,
            displayCode,
            writeReviewAvailable,
            salesAvailable,
            displayAvailable,
            cachedAt,
    };

    public static final Property<ProductCache> __ID_PROPERTY = id;

    /**
     * The relation ids 1 and 2 tell the two relations apart; each names the meta instance of its
     * target entity.
     */
    public static final RelationInfo<ProductCache, ProductColorCache> colors =
            new RelationInfo<>(__INSTANCE, ProductColorCache_.__INSTANCE, "colors", 1);

    public static final RelationInfo<ProductCache, ProductSkuCache> skus =
            new RelationInfo<>(__INSTANCE, ProductSkuCache_.__INSTANCE, "skus", 2);

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ProductCache> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Returns the shared array itself, not a copy.
     */
    @Override
    public Property<ProductCache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductCache> getIdProperty() {
        return __ID_PROPERTY;
    }
}
