/*
 * Returns a new ProductRankingMapper from every get() call; Holder.INSTANCE holds a shared
 * provider, built when the Holder class is first initialised.
 */
package app.di;

import app.productfilter.ProductRankingMapper;
import dagger.internal.Factory;

public final class ProductRankingMapperProvider implements Factory {

        public static final class Holder {
            public static final ProductRankingMapperProvider INSTANCE = new ProductRankingMapperProvider();
        }

        @Override
        public ProductRankingMapper get() {
            return new ProductRankingMapper();
        }
    }
