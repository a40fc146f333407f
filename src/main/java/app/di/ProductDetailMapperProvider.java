package app.di;

import app.home.ProductDetailMapper;
import vp.b_2;

public final class ProductDetailMapperProvider implements b_2 {

        public static final class Holder {
            public static final ProductDetailMapperProvider INSTANCE = new ProductDetailMapperProvider();
        }

        @Override
        public ProductDetailMapper get() {
            // Each call creates a new ProductDetailMapper; only the provider is shared.
            return new ProductDetailMapper();
        }
    }
