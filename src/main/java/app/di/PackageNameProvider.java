/*
 * Returns a fixed package-name string from every get() call; a shared provider instance lives in
 * Holder.INSTANCE.
 */
package app.di;

import dagger.internal.Factory;

public final class PackageNameProvider implements Factory {

        public static final class Holder {
            public static final PackageNameProvider INSTANCE = new PackageNameProvider();
        }

        @Override
        public String get() { return "com.example.kr.catalogue"; }
    }
