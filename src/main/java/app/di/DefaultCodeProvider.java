/*
 * Reads the code of BrandCode.DEFAULT on each get() call, passes it to MappingEntry.register, then
 * returns that same string; the shared provider instance is Holder.INSTANCE.
 */
package app.di;

import app.oblanex.MappingEntry;
import app.config.BrandCode;
import dagger.internal.Factory;

public final class DefaultCodeProvider implements Factory {

        public static final class Holder {
            public static final DefaultCodeProvider INSTANCE = new DefaultCodeProvider();
        }

        @Override
        public String get() {
            String code = BrandCode.DEFAULT.getCode();
            MappingEntry.register(code);
            return code;
        }
    }
