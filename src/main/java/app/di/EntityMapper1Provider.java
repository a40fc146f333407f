package app.di;

import app.home4.EntityMapper;
import vp.b_2;

public final class EntityMapper1Provider implements b_2 {

        public static final class Holder {
            public static final EntityMapper1Provider INSTANCE = new EntityMapper1Provider();
        }

        @Override
        public EntityMapper get() {
            // New mapper per call; the sibling provider passes 0 instead.
            return new EntityMapper(1);
        }
    }
