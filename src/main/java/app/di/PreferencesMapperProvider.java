package app.di;

import app.preferences.PreferencesMapper;
import vp.b_2;

public final class PreferencesMapperProvider implements b_2 {

        public static final class Holder {
            public static final PreferencesMapperProvider INSTANCE = new PreferencesMapperProvider();
        }

        @Override
        public PreferencesMapper get() {
            // Each call creates a new PreferencesMapper; only the provider is a singleton.
            return new PreferencesMapper();
        }
    }
