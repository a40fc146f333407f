package app.concurrent;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A {@link ThreadFactory} that is able to assign a given name to newly created {@link Thread}s.
 **/
public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Only supplies the base thread; the name set afterwards replaces the default numbered one.
     */
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String threadName;

    public NamedThreadFactory(@NonNull String threadName) {
        this.threadName = threadName;
    }

    @Override
    @NonNull
    public final Thread newThread(@NonNull Runnable runnable) {
        // Wrapping first means every new thread resets to default priority before its task starts.
        Thread thread = defaultFactory.newThread(new PriorityRunnable(runnable));
        // Every thread from one factory gets the same name; no counter is appended.
        thread.setName(threadName);
        return thread;
    }
}
