package app.di;

import app.productfilter.ProductRankingMapper;
import vp.b_2;

public final class ProductRankingMapperProvider implements b_2 {

        public static final class Holder {
            public static final ProductRankingMapperProvider INSTANCE = new ProductRankingMapperProvider();
        }

        @Override
        public ProductRankingMapper get() {
            // Each call returns a new ProductRankingMapper; Holder shares only the provider
            // instance.
            return new ProductRankingMapper();
        }
    }
