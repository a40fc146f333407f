package app.di;

import app.item.ItemMapper;
import vp.b_2;

public final class ItemMapper2Provider implements b_2 {

        public static final class Holder {
            public static final ItemMapper2Provider INSTANCE = new ItemMapper2Provider();
        }

        @Override
        public ItemMapper get() {
            // New mapper per call; the sibling provider passes 1 instead.
            return new ItemMapper(2);
        }
    }
