/*
 * Returns a new ProductDetailMapper from every get() call; Holder.INSTANCE holds a shared
 * provider, built when the Holder class is first initialised.
 */
package app.di;

import app.home.ProductDetailMapper;
import dagger.internal.Factory;

public final class ProductDetailMapperProvider implements Factory {

        public static final class Holder {
            public static final ProductDetailMapperProvider INSTANCE = new ProductDetailMapperProvider();
        }

        @Override
        public ProductDetailMapper get() {
            return new ProductDetailMapper();
        }
    }
