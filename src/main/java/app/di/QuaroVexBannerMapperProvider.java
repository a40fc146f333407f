package app.di;

import app.solvoria.QuaroVexBannerMapper;
import dagger.internal.Factory;

public final class QuaroVexBannerMapperProvider implements Factory {

        public static final class Holder {
            public static final QuaroVexBannerMapperProvider INSTANCE = new QuaroVexBannerMapperProvider();
        }

        @Override
        public QuaroVexBannerMapper get() {
            // Each call creates a new QuaroVexBannerMapper; only the provider instance is
            // shared.
            return new QuaroVexBannerMapper();
        }
    }
