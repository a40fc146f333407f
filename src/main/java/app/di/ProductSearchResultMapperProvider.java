/*
 * Returns a freshly constructed ProductSearchResultMapper from every get() call, so callers never
 * share one through this provider; Holder.INSTANCE is the shared provider.
 */
package app.di;

import app.productfilter.ProductSearchResultMapper;
import dagger.internal.Factory;

public final class ProductSearchResultMapperProvider implements Factory {

        public static final class Holder {
            public static final ProductSearchResultMapperProvider INSTANCE = new ProductSearchResultMapperProvider();
        }

        @Override
        public ProductSearchResultMapper get() {
            return new ProductSearchResultMapper();
        }
    }
