/*
 * Returns a new CouponUnreadCountMapper from every get() call; the shared provider is
 * Holder.INSTANCE, created when the nested Holder class is first initialised.
 */
package app.di;

import app.coupon.CouponUnreadCountMapper;
import dagger.internal.Factory;

public final class CouponUnreadCountMapperProvider implements Factory {

        public static final class Holder {
            public static final CouponUnreadCountMapperProvider INSTANCE = new CouponUnreadCountMapperProvider();
        }

        @Override
        public CouponUnreadCountMapper get() {
            return new CouponUnreadCountMapper();
        }
    }
