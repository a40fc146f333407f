/*
 * Returns a newly built MessageEntityMapper from every get() call; one shared provider instance is
 * kept in Holder.INSTANCE and created lazily.
 */
package app.di;

import messages.MessageEntityMapper;
import dagger.internal.Factory;

public final class MessageEntityMapperProvider implements Factory {

        public static final class Holder {
            public static final MessageEntityMapperProvider INSTANCE = new MessageEntityMapperProvider();
        }

        @Override
        public MessageEntityMapper get() {
            return new MessageEntityMapper();
        }
    }
