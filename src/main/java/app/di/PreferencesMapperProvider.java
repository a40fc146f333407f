/*
 * Returns a new PreferencesMapper from every get() call; Holder.INSTANCE holds a shared provider,
 * built when the Holder class is first initialised.
 */
package app.di;

import app.preferences.PreferencesMapper;
import dagger.internal.Factory;

public final class PreferencesMapperProvider implements Factory {

        public static final class Holder {
            public static final PreferencesMapperProvider INSTANCE = new PreferencesMapperProvider();
        }

        @Override
        public PreferencesMapper get() {
            return new PreferencesMapper();
        }
    }
