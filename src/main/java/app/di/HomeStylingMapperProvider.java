/*
 * Returns a new HomeStylingMapper from each get() call; Holder.INSTANCE keeps a shared provider,
 * initialised when Holder is first used.
 */
package app.di;

import app.home.HomeStylingMapper;
import dagger.internal.Factory;

public final class HomeStylingMapperProvider implements Factory {

        public static final class Holder {
            public static final HomeStylingMapperProvider INSTANCE = new HomeStylingMapperProvider();
        }

        @Override
        public HomeStylingMapper get() {
            return new HomeStylingMapper();
        }
    }
