/*
 * Creates a new ReviewResultMapper with argument 0 on each get() call, where
 * ReviewResultMapper1Provider passes 1; Holder.INSTANCE is a shared provider.
 */
package app.di;

import app.review.presentation.ReviewResultMapper;
import dagger.internal.Factory;

public final class ReviewResultMapper0Provider implements Factory {

        public static final class Holder {
            public static final ReviewResultMapper0Provider INSTANCE = new ReviewResultMapper0Provider();
        }

        @Override
        public ReviewResultMapper get() {
            return new ReviewResultMapper(0);
        }
    }
