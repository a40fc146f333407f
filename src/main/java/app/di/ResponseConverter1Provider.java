/*
 * Returns a new ResponseConverter built with 1 from every get() call; the other ResponseConverter
 * providers pass different constants. Holder.INSTANCE is shared.
 */
package app.di;

import app.home.ResponseConverter;
import dagger.internal.Factory;

public final class ResponseConverter1Provider implements Factory {

        public static final class Holder {
            public static final ResponseConverter1Provider INSTANCE = new ResponseConverter1Provider();
        }

        @Override
        public ResponseConverter get() {
            return new ResponseConverter(1);
        }
    }
