/*
 * Creates a new ReviewResultMapper with argument 1 on each get() call, where
 * ReviewResultMapper0Provider passes 0; Holder.INSTANCE is a shared provider.
 */
package app.di;

import app.review.presentation.ReviewResultMapper;
import dagger.internal.Factory;

public final class ReviewResultMapper1Provider implements Factory {

        public static final class Holder {
            public static final ReviewResultMapper1Provider INSTANCE = new ReviewResultMapper1Provider();
        }

        @Override
        public ReviewResultMapper get() {
            return new ReviewResultMapper(1);
        }
    }
