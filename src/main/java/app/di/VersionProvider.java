/*
 * Returns a fixed version string from every get() call; a shared provider instance is kept in
 * Holder.INSTANCE.
 */
package app.di;

import dagger.internal.Factory;

public final class VersionProvider implements Factory {

        public static final class Holder {
            public static final VersionProvider INSTANCE = new VersionProvider();
        }

        @Override
        public String get() {
            return "7.37.5";
        }
    }
