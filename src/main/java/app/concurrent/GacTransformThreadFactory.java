/*
 * Creates threads from the platform default factory, wrapping each task so it runs at normal
 * priority and naming each thread "GAC_Transform[n]".
 */
package app.concurrent;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class GacTransformThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger();
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public final String threadName;

    public GacTransformThreadFactory() {
        this.threadName = "GAC_Transform";
    }

    @Override
    @NonNull
    public final Thread newThread(@NonNull Runnable runnable) {
        Thread thread = defaultFactory.newThread(new PriorityRunnable(runnable));
        // getAndIncrement returns the old count, so the first thread from this instance is
        // GAC_Transform[0], the next GAC_Transform[1], and so on.
        thread.setName(threadName + "[" + threadCount.getAndIncrement() + "]");
        return thread;
    }
}
