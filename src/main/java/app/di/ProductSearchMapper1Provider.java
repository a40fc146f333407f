/*
 * Creates a new ProductSearchMapper with argument 1 on each get() call; the sibling providers pass
 * 0 and 2. Holder.INSTANCE keeps a shared provider.
 */
package app.di;

import app.filter.ui.ProductSearchMapper;
import dagger.internal.Factory;

public final class ProductSearchMapper1Provider implements Factory {

        public static final class Holder {
            public static final ProductSearchMapper1Provider INSTANCE = new ProductSearchMapper1Provider();
        }

        @Override
        public ProductSearchMapper get() {
            return new ProductSearchMapper(1);
        }
    }
