package app.di;

import vp.b_2;

public final class CountryCodeProvider implements b_2 {

        public static final class Holder {
            public static final CountryCodeProvider INSTANCE = new CountryCodeProvider();
        }

        /**
         * Fixed literal; every call returns the same value regardless of runtime state.
         */
        @Override
        public String get() { return "KR"; }
    }
