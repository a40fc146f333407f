package app.di;

import app.home4.EntityMapper;
import vp.b_2;

public final class EntityMapper0Provider implements b_2 {

        public static final class Holder {
            public static final EntityMapper0Provider INSTANCE = new EntityMapper0Provider();
        }

        @Override
        public EntityMapper get() {
            // New mapper per call; the sibling provider passes 1 instead.
            return new EntityMapper(0);
        }
    }
