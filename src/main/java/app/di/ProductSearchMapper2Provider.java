/*
 * Creates a new ProductSearchMapper with argument 2 on each get() call; the sibling providers pass
 * 0 and 1. Holder.INSTANCE keeps a shared provider.
 */
package app.di;

import app.filter.ui.ProductSearchMapper;
import dagger.internal.Factory;

public final class ProductSearchMapper2Provider implements Factory {

        public static final class Holder {
            public static final ProductSearchMapper2Provider INSTANCE = new ProductSearchMapper2Provider();
        }

        @Override
        public ProductSearchMapper get() {
            return new ProductSearchMapper(2);
        }
    }
