package app.di;

import app.iq.chat.LanleRioMapper;
import dagger.internal.Factory;

public final class LanleRioMapperProvider implements Factory {

        public static final class Holder {
            public static final LanleRioMapperProvider INSTANCE = new LanleRioMapperProvider();
        }

        @Override
        public LanleRioMapper get() {
            // Each call builds a new LanleRioMapper; only the provider is a singleton.
            return new LanleRioMapper();
        }
    }
