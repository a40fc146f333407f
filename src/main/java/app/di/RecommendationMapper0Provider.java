/*
 * Builds a new RecommendationMapper with argument 0 on every get() call, where
 * RecommendationMapper1Provider passes 1; Holder.INSTANCE holds a shared provider.
 */
package app.di;

import app.recommendation.RecommendationMapper;
import dagger.internal.Factory;

public final class RecommendationMapper0Provider implements Factory {

        public static final class Holder {
            public static final RecommendationMapper0Provider INSTANCE = new RecommendationMapper0Provider();
        }

        @Override
        public RecommendationMapper get() {
            return new RecommendationMapper(0);
        }
    }
