/*
 * Returns a new ResponseConverter built with 10 from every get() call; the other ResponseConverter
 * providers pass different constants. Holder.INSTANCE is shared.
 */
package app.di;

import app.home.ResponseConverter;
import dagger.internal.Factory;

public final class ResponseConverter10Provider implements Factory {

        public static final class Holder {
            public static final ResponseConverter10Provider INSTANCE = new ResponseConverter10Provider();
        }

        @Override
        public ResponseConverter get() {
            return new ResponseConverter(10);
        }
    }
