package app.di;

import app.recommendation.RecommendationMapper;
import vp.b_2;

public final class RecommendationMapper1Provider implements b_2 {

        public static final class Holder {
            public static final RecommendationMapper1Provider INSTANCE = new RecommendationMapper1Provider();
        }

        @Override
        public RecommendationMapper get() {
            // A fresh mapper on every call; the sibling provider passes 0 instead of 1.
            return new RecommendationMapper(1);
        }
    }
