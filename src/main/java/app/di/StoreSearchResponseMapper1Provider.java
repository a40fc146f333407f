/*
 * Returns a fresh StoreSearchResponseMapper constructed with 1 from each get() call, where
 * StoreSearchResponseMapper0Provider passes 0; Holder.INSTANCE keeps a shared provider.
 */
package app.di;

import app.productfilter.StoreSearchResponseMapper;
import dagger.internal.Factory;

public final class StoreSearchResponseMapper1Provider implements Factory {

        public static final class Holder {
            public static final StoreSearchResponseMapper1Provider INSTANCE = new StoreSearchResponseMapper1Provider();
        }

        @Override
        public StoreSearchResponseMapper get() {
            return new StoreSearchResponseMapper(1);
        }
    }
