/*
 * Builds a new StoreResponseMapper with argument 0 on every get() call; the sibling providers pass
 * 1 and 2. Holder.INSTANCE is shared.
 */
package app.di;

import store.list.StoreResponseMapper;
import dagger.internal.Factory;

public final class StoreResponseMapper0Provider implements Factory {

        public static final class Holder {
            public static final StoreResponseMapper0Provider INSTANCE = new StoreResponseMapper0Provider();
        }

        @Override
        public StoreResponseMapper get() {
            return new StoreResponseMapper(0);
        }
    }
