/*
 * Constructs a new ItemMapper with argument 2 on each get() call, where ItemMapper1Provider passes
 * 1; Holder.INSTANCE is shared.
 */
package app.di;

import app.item.ItemMapper;
import dagger.internal.Factory;

public final class ItemMapper2Provider implements Factory {

        public static final class Holder {
            public static final ItemMapper2Provider INSTANCE = new ItemMapper2Provider();
        }

        @Override
        public ItemMapper get() {
            return new ItemMapper(2);
        }
    }
