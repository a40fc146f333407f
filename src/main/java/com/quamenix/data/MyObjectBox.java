// Hand-written in place of the MyObjectBox class that ObjectBox's annotation processor generates: the
// builder of the app's store, with every entity registered.
package com.quamenix.data;

import com.quamenix.data.bodygram.entity.local.BodyGramRecommendedSizeCache_;
import com.quamenix.data.history.entity.SearchHistory_;
import com.quamenix.data.order.entity.local.OrderStatusCache_;
import com.quamenix.data.product.entity.local.ProductCache_;
import com.quamenix.data.product.entity.local.ProductColorCache_;
import com.quamenix.data.product.entity.local.ProductSkuCache_;
import com.quamenix.data.store.entity.local.StoreCacheProperties;
import io.objectbox.BoxStoreBuilder;

public class MyObjectBox {
    /**
     * The constructor is private, so the class is never instantiated and only the static builder
     * is used.
     */
    private MyObjectBox() {
    }

    /**
     * Returns a new, unbuilt builder on each call, so the caller can set its own options before
     * building the store.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder();
        // Each entity() call registers one entity through its meta class's shared __INSTANCE;
        // seven entities are registered here in all.
        builder.entity(SearchHistory_.__INSTANCE);
        builder.entity(ProductCache_.__INSTANCE);
        builder.entity(ProductColorCache_.__INSTANCE);
        builder.entity(ProductSkuCache_.__INSTANCE);
        builder.entity(StoreCacheProperties.__INSTANCE);
        builder.entity(BodyGramRecommendedSizeCache_.__INSTANCE);
        builder.entity(OrderStatusCache_.__INSTANCE);
        return builder;
    }
}
