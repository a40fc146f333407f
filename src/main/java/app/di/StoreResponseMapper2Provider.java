package app.di;

import store.list.StoreResponseMapper;
import vp.b_2;

public final class StoreResponseMapper2Provider implements b_2 {

        public static final class Holder {
            public static final StoreResponseMapper2Provider INSTANCE = new StoreResponseMapper2Provider();
        }

        @Override
        public StoreResponseMapper get() {
            // New mapper per call; siblings pass 0 and 1 instead.
            return new StoreResponseMapper(2);
        }
    }
