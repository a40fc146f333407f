/*
 * Returns a new StoreEntityMapper from each get() call; Holder.INSTANCE keeps a shared provider,
 * created when Holder is first initialised.
 */
package app.di;

import app.store2.StoreEntityMapper;
import dagger.internal.Factory;

public final class StoreEntityMapperProvider implements Factory {

        public static final class Holder {
            public static final StoreEntityMapperProvider INSTANCE = new StoreEntityMapperProvider();
        }

        @Override
        public StoreEntityMapper get() {
            return new StoreEntityMapper();
        }
    }
