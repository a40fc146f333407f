/*
 * Builds a new EntityMapper with argument 0 on each get() call, where EntityMapper1Provider passes
 * 1; Holder.INSTANCE holds a shared provider.
 */
package app.di;

import app.home4.EntityMapper;
import dagger.internal.Factory;

public final class EntityMapper0Provider implements Factory {

        public static final class Holder {
            public static final EntityMapper0Provider INSTANCE = new EntityMapper0Provider();
        }

        @Override
        public EntityMapper get() {
            return new EntityMapper(0);
        }
    }
