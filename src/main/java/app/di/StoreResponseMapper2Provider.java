/*
 * Builds a new StoreResponseMapper with argument 2 on every get() call; the sibling providers pass
 * 0 and 1. Holder.INSTANCE is shared.
 */
package app.di;

import store.list.StoreResponseMapper;
import dagger.internal.Factory;

public final class StoreResponseMapper2Provider implements Factory {

        public static final class Holder {
            public static final StoreResponseMapper2Provider INSTANCE = new StoreResponseMapper2Provider();
        }

        @Override
        public StoreResponseMapper get() {
            return new StoreResponseMapper(2);
        }
    }
