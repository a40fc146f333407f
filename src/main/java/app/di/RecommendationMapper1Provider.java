/*
 * Builds a new RecommendationMapper with argument 1 on every get() call, where
 * RecommendationMapper0Provider passes 0; Holder.INSTANCE holds a shared provider.
 */
package app.di;

import app.recommendation.RecommendationMapper;
import dagger.internal.Factory;

public final class RecommendationMapper1Provider implements Factory {

        public static final class Holder {
            public static final RecommendationMapper1Provider INSTANCE = new RecommendationMapper1Provider();
        }

        @Override
        public RecommendationMapper get() {
            return new RecommendationMapper(1);
        }
    }
