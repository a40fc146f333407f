package app.di;

import app.oblanex.MappingEntry;
import app.config.BrandCode;
import vp.b_2;

public final class DefaultCodeProvider implements b_2 {

        public static final class Holder {
            public static final DefaultCodeProvider INSTANCE = new DefaultCodeProvider();
        }

        @Override
        public String get() {
            // Read from BrandCode.DEFAULT on every call and registered before it is returned.
            String code = BrandCode.DEFAULT.getCode();
            MappingEntry.register(code);
            return code;
        }
    }
