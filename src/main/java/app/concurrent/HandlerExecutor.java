package app.concurrent;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.zzi;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs each {@link Runnable} on a given {@link Looper}.
 */
public final class HandlerExecutor implements Executor {

    /**
     * The wrapped object is public, so callers can post to it directly and bypass execute.
     */
    public final zzi handler;

    public HandlerExecutor(@NonNull Looper looper) {
        // The looper passed in decides which thread every task later runs on.
        handler = new zzi(looper);
    }

    @Override
    public final void execute(@NonNull Runnable runnable) {
        handler.post(runnable);
    }
}
