package app.di;

import store.list.StoreResponseMapper;
import vp.b_2;

public final class StoreResponseMapper0Provider implements b_2 {

        public static final class Holder {
            public static final StoreResponseMapper0Provider INSTANCE = new StoreResponseMapper0Provider();
        }

        @Override
        public StoreResponseMapper get() {
            // New mapper per call; siblings pass 1 and 2 instead.
            return new StoreResponseMapper(0);
        }
    }
