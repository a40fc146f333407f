package app.di;

import app.promotion.mapping.PromotionMapper;
import vp.b_2;

public final class PromotionMapperProvider implements b_2 {

        public static final class Holder {
            public static final PromotionMapperProvider INSTANCE = new PromotionMapperProvider();
        }

        @Override
        public PromotionMapper get() {
            // Each call creates a new PromotionMapper; only the provider is a singleton.
            return new PromotionMapper();
        }
    }
