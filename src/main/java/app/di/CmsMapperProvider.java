/*
 * Hands out a fresh CmsMapper on every get() call, while Holder.INSTANCE keeps one shared provider
 * instance.
 */
package app.di;

import app.cms.CmsMapper;
import dagger.internal.Factory;

public final class CmsMapperProvider implements Factory {

        public static final class Holder {
            public static final CmsMapperProvider INSTANCE = new CmsMapperProvider();
        }

        @Override
        public CmsMapper get() {
            return new CmsMapper();
        }
    }
