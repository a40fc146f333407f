/*
 * Always returns the constant "KR" from get(); a shared provider instance lives in
 * Holder.INSTANCE.
 */
package app.di;

import dagger.internal.Factory;

public final class CountryCodeProvider implements Factory {

        public static final class Holder {
            public static final CountryCodeProvider INSTANCE = new CountryCodeProvider();
        }

        @Override
        public String get() { return "KR"; }
    }
