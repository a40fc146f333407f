package app.di;

import app.cms.CmsMapper;
import vp.b_2;

public final class CmsMapperProvider implements b_2 {

        public static final class Holder {
            public static final CmsMapperProvider INSTANCE = new CmsMapperProvider();
        }

        @Override
        public CmsMapper get() {
            // Each call builds a new CmsMapper; only the provider is shared.
            return new CmsMapper();
        }
    }
