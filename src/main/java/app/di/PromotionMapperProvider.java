/*
 * Returns a new PromotionMapper from each get() call; Holder.INSTANCE keeps a shared provider,
 * created on first use of Holder.
 */
package app.di;

import app.promotion.mapping.PromotionMapper;
import dagger.internal.Factory;

public final class PromotionMapperProvider implements Factory {

        public static final class Holder {
            public static final PromotionMapperProvider INSTANCE = new PromotionMapperProvider();
        }

        @Override
        public PromotionMapper get() {
            return new PromotionMapper();
        }
    }
