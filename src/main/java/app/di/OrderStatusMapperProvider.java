/*
 * Returns a newly built OrderStatusMapper from every get() call; one shared provider instance is
 * kept in Holder.INSTANCE and created lazily.
 */
package app.di;

import app.order.status.OrderStatusMapper;
import dagger.internal.Factory;

public final class OrderStatusMapperProvider implements Factory {

        public static final class Holder {
            public static final OrderStatusMapperProvider INSTANCE = new OrderStatusMapperProvider();
        }

        @Override
        public OrderStatusMapper get() {
            return new OrderStatusMapper();
        }
    }
