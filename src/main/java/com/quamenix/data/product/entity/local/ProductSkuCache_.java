// Hand-written in place of the meta class that ObjectBox's annotation processor generates for ProductSkuCache: its
// properties and relations for queries, and the entity's description for the store.
package com.quamenix.data.product.entity.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;

public final class ProductSkuCache_ implements EntityInfo<ProductSkuCache> {
    public static final String __ENTITY_NAME = "ProductSkuCache";
    public static final Class<ProductSkuCache> __ENTITY_CLASS = ProductSkuCache.class;
    /**
     * Keep __INSTANCE first, because every Property and RelationInfo below reads it while static
     * fields are initialized top to bottom; moved lower, they would capture null.
     */
    public static final ProductSkuCache_ __INSTANCE = new ProductSkuCache_();

    /**
     * Arguments: the owning entity, the ordinal, the model id (ordinal plus one throughout this
     * class), the Java type, the name, and whether the property is the id. Only id passes true.
     */
    public static final Property<ProductSkuCache> id =
            new Property<>(__INSTANCE, 0, 1, Long.class, "id", true);
    public static final Property<ProductSkuCache> l2Id =
            new Property<>(__INSTANCE, 1, 2, String.class, "l2Id", false);
    public static final Property<ProductSkuCache> alterationsGroupId =
            new Property<>(__INSTANCE, 2, 3, String.class, "alterationsGroupId", false);
    public static final Property<ProductSkuCache> communicationCode =
            new Property<>(__INSTANCE, 3, 4, String.class, "communicationCode", false);
    public static final Property<ProductSkuCache> backInStockAvailable =
            new Property<>(__INSTANCE, 4, 5, Boolean.class, "backInStockAvailable", false);
    public static final Property<ProductSkuCache> searchInStoresAvailable =
            new Property<>(__INSTANCE, 5, 6, Boolean.class, "searchInStoresAvailable", false);
    /**
     * salesAvailable, displayAvailable, isFavorite, isRepresentative and isRemoved are non-null
     * Kotlin Booleans defaulting to false, yet they are described with Boolean.class like the
     * nullable ones.
     */
    public static final Property<ProductSkuCache> salesAvailable =
            new Property<>(__INSTANCE, 6, 7, Boolean.class, "salesAvailable", false);
    public static final Property<ProductSkuCache> displayAvailable =
            new Property<>(__INSTANCE, 7, 8, Boolean.class, "displayAvailable", false);
    public static final Property<ProductSkuCache> isFavorite =
            new Property<>(__INSTANCE, 8, 9, Boolean.class, "isFavorite", false);
    public static final Property<ProductSkuCache> isRepresentative =
            new Property<>(__INSTANCE, 9, 10, Boolean.class, "isRepresentative", false);
    public static final Property<ProductSkuCache> skuId =
            new Property<>(__INSTANCE, 10, 11, String.class, "skuId", false);
    public static final Property<ProductSkuCache> isRemoved =
            new Property<>(__INSTANCE, 11, 12, Boolean.class, "isRemoved", false);

    /**
     * A raw Property[] is used because Java forbids creating a generic array, which is why the
     * unchecked warning is suppressed. The entries follow the ordinals 0 to 11, and the array must
     * come after the fields it lists so it holds no nulls.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ProductSkuCache>[] __ALL_PROPERTIES = new Property[]{
            id,
            l2Id,
            alterationsGroupId,
            communicationCode,
            backInStockAvailable,
            searchInStoresAvailable,
            salesAvailable,
            displayAvailable,
            isFavorite,
            isRepresentative,
            skuId,
            isRemoved,
    };

    /**
     * This shares the id object, so getIdProperty returns the same property as
     * __ALL_PROPERTIES[0].
     */
    public static final Property<ProductSkuCache> __ID_PROPERTY = id;

    /**
     * Describes ProductSkuCache.product, the link back to the owning ProductCache, under the
     * field's own name "product" and with ProductCache_'s shared instance as target.
     */
    public static final RelationInfo<ProductSkuCache, ProductCache> product =
            new RelationInfo<>(__INSTANCE, ProductCache_.__INSTANCE, "product", 1);

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ProductSkuCache> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ProductSkuCache>[] getAllProperties() {
        // Every call hands back the same static array.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductSkuCache> getIdProperty() {
        return __ID_PROPERTY;
    }
}
