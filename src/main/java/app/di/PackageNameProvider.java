package app.di;

import vp.b_2;

public final class PackageNameProvider implements b_2 {

        public static final class Holder {
            public static final PackageNameProvider INSTANCE = new PackageNameProvider();
        }

        /**
         * Returns the same fixed literal on every call; nothing is computed.
         */
        @Override
        public String get() { return "com.example.kr.catalogue"; }
    }
