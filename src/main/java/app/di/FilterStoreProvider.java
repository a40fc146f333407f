/*
 * Creates a new FilterStore on every get() call, so this provider never hands the same store out
 * twice; Holder.INSTANCE is shared.
 */
package app.di;

import app.productlist2.FilterStore;
import dagger.internal.Factory;

public final class FilterStoreProvider implements Factory {

        public static final class Holder {
            public static final FilterStoreProvider INSTANCE = new FilterStoreProvider();
        }

        @Override
        public FilterStore get() {
            return new FilterStore();
        }
    }
