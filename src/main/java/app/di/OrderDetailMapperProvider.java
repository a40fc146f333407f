/*
 * Returns a newly built OrderDetailMapper from every get() call; one shared provider instance is
 * kept in Holder.INSTANCE and created lazily.
 */
package app.di;

import app.order.status.OrderDetailMapper;
import dagger.internal.Factory;

public final class OrderDetailMapperProvider implements Factory {

        public static final class Holder {
            public static final OrderDetailMapperProvider INSTANCE = new OrderDetailMapperProvider();
        }

        @Override
        public OrderDetailMapper get() {
            return new OrderDetailMapper();
        }
    }
