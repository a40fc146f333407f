/*
 * Returns a fresh FavoritesResultMapper constructed with 1 from every get() call;
 * FavoritesResultMapper0Provider differs by passing 0. Holder.INSTANCE is the shared provider.
 */
package app.di;

import app.favorites.FavoritesResultMapper;
import dagger.internal.Factory;

public final class FavoritesResultMapper1Provider implements Factory {

        public static final class Holder {
            public static final FavoritesResultMapper1Provider INSTANCE = new FavoritesResultMapper1Provider();
        }

        @Override
        public FavoritesResultMapper get() {
            return new FavoritesResultMapper(1);
        }
    }
