/*
 * Returns a fresh FavoritesResultMapper constructed with 0 from every get() call;
 * FavoritesResultMapper1Provider differs by passing 1. Holder.INSTANCE is the shared provider.
 */
package app.di;

import app.favorites.FavoritesResultMapper;
import dagger.internal.Factory;

public final class FavoritesResultMapper0Provider implements Factory {

        public static final class Holder {
            public static final FavoritesResultMapper0Provider INSTANCE = new FavoritesResultMapper0Provider();
        }

        @Override
        public FavoritesResultMapper get() {
            return new FavoritesResultMapper(0);
        }
    }
