/*
 * Builds a new StoreResponseMapper with argument 1 on every get() call; the sibling providers pass
 * 0 and 2. Holder.INSTANCE is shared.
 */
package app.di;

import store.list.StoreResponseMapper;
import dagger.internal.Factory;

public final class StoreResponseMapper1Provider implements Factory {

        public static final class Holder {
            public static final StoreResponseMapper1Provider INSTANCE = new StoreResponseMapper1Provider();
        }

        @Override
        public StoreResponseMapper get() {
            return new StoreResponseMapper(1);
        }
    }
