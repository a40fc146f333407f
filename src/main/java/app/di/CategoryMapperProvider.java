/*
 * Returns a new CategoryMapper from each get() call; a shared provider instance sits in
 * Holder.INSTANCE, built when Holder is first initialised.
 */
package app.di;

import catalogue.gender.CategoryMapper;
import dagger.internal.Factory;

public final class CategoryMapperProvider implements Factory {

        public static final class Holder {
            public static final CategoryMapperProvider INSTANCE = new CategoryMapperProvider();
        }

        @Override
        public CategoryMapper get() {
            return new CategoryMapper();
        }
    }
