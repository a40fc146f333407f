package app.di;

import app.coupon.CouponUnreadCountMapper;
import vp.b_2;

public final class CouponUnreadCountMapperProvider implements b_2 {

        public static final class Holder {
            public static final CouponUnreadCountMapperProvider INSTANCE = new CouponUnreadCountMapperProvider();
        }

        @Override
        public CouponUnreadCountMapper get() {
            // Each call builds a new CouponUnreadCountMapper; only the provider itself is shared.
            return new CouponUnreadCountMapper();
        }
    }
