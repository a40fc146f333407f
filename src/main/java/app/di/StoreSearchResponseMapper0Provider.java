/*
 * Returns a fresh StoreSearchResponseMapper constructed with 0 from each get() call, where
 * StoreSearchResponseMapper1Provider passes 1; Holder.INSTANCE keeps a shared provider.
 */
package app.di;

import app.productfilter.StoreSearchResponseMapper;
import dagger.internal.Factory;

public final class StoreSearchResponseMapper0Provider implements Factory {

        public static final class Holder {
            public static final StoreSearchResponseMapper0Provider INSTANCE = new StoreSearchResponseMapper0Provider();
        }

        @Override
        public StoreSearchResponseMapper get() {
            return new StoreSearchResponseMapper(0);
        }
    }
