/*
 * Constructs a new ItemMapper with argument 1 on each get() call, where ItemMapper2Provider passes
 * 2; Holder.INSTANCE is shared.
 */
package app.di;

import app.item.ItemMapper;
import dagger.internal.Factory;

public final class ItemMapper1Provider implements Factory {

        public static final class Holder {
            public static final ItemMapper1Provider INSTANCE = new ItemMapper1Provider();
        }

        @Override
        public ItemMapper get() {
            return new ItemMapper(1);
        }
    }
