/*
 * Returns a newly built RemoteConfigMapper from each get() call; Holder.INSTANCE keeps a shared
 * provider, created lazily when Holder is first initialised.
 */
package app.di;

import app.startup.RemoteConfigMapper;
import dagger.internal.Factory;

public final class RemoteConfigMapperProvider implements Factory {

        public static final class Holder {
            public static final RemoteConfigMapperProvider INSTANCE = new RemoteConfigMapperProvider();
        }

        @Override
        public RemoteConfigMapper get() {
            return new RemoteConfigMapper();
        }
    }
