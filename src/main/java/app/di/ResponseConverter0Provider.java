package app.di;

import app.home.ResponseConverter;
import vp.b_2;

public final class ResponseConverter0Provider implements b_2 {

        public static final class Holder {
            public static final ResponseConverter0Provider INSTANCE = new ResponseConverter0Provider();
        }

        @Override
        public ResponseConverter get() {
            // A new converter per call; sibling providers differ only in this constant.
            return new ResponseConverter(0);
        }
    }
