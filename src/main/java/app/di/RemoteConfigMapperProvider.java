package app.di;

import app.startup.RemoteConfigMapper;
import vp.b_2;

public final class RemoteConfigMapperProvider implements b_2 {

        public static final class Holder {
            public static final RemoteConfigMapperProvider INSTANCE = new RemoteConfigMapperProvider();
        }

        @Override
        public RemoteConfigMapper get() {
            // Each call creates a new RemoteConfigMapper; only the provider is shared.
            return new RemoteConfigMapper();
        }
    }
