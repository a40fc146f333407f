package app.di;

import app.filter.ui.ProductSearchMapper;
import vp.b_2;

public final class ProductSearchMapper0Provider implements b_2 {

        public static final class Holder {
            public static final ProductSearchMapper0Provider INSTANCE = new ProductSearchMapper0Provider();
        }

        @Override
        public ProductSearchMapper get() {
            // Each call builds a new mapper; siblings pass 1 and 2 instead.
            return new ProductSearchMapper(0);
        }
    }
