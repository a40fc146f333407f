package app.di;

import catalogue.gender.CategoryMapper;
import vp.b_2;

public final class CategoryMapperProvider implements b_2 {

        public static final class Holder {
            public static final CategoryMapperProvider INSTANCE = new CategoryMapperProvider();
        }

        /**
         * Holder's INSTANCE is shared, but get() returns a fresh CategoryMapper each call.
         */
        @Override
        public CategoryMapper get() {
            return new CategoryMapper();
        }
    }
