/*
 * Creates a new ProductSearchMapper with argument 0 on each get() call; the sibling providers pass
 * 1 and 2. Holder.INSTANCE keeps a shared provider.
 */
package app.di;

import app.filter.ui.ProductSearchMapper;
import dagger.internal.Factory;

public final class ProductSearchMapper0Provider implements Factory {

        public static final class Holder {
            public static final ProductSearchMapper0Provider INSTANCE = new ProductSearchMapper0Provider();
        }

        @Override
        public ProductSearchMapper get() {
            return new ProductSearchMapper(0);
        }
    }
