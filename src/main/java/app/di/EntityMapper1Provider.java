/*
 * Builds a new EntityMapper with argument 1 on each get() call, where EntityMapper0Provider passes
 * 0; Holder.INSTANCE holds a shared provider.
 */
package app.di;

import app.home4.EntityMapper;
import dagger.internal.Factory;

public final class EntityMapper1Provider implements Factory {

        public static final class Holder {
            public static final EntityMapper1Provider INSTANCE = new EntityMapper1Provider();
        }

        @Override
        public EntityMapper get() {
            return new EntityMapper(1);
        }
    }
