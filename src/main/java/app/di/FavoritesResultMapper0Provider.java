package app.di;

import app.favorites.FavoritesResultMapper;
import vp.b_2;

public final class FavoritesResultMapper0Provider implements b_2 {

        public static final class Holder {
            public static final FavoritesResultMapper0Provider INSTANCE = new FavoritesResultMapper0Provider();
        }

        @Override
        public FavoritesResultMapper get() {
            // A fresh mapper on every call; the sibling provider passes 1 instead.
            return new FavoritesResultMapper(0);
        }
    }
