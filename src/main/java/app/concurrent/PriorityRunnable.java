package app.concurrent;

/**
 * Decorator which runs the decorated code with normal priority.
 */
public final class PriorityRunnable implements Runnable {
    public final Runnable delegate;

    public PriorityRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        // Set on the running thread before delegating, so the task always starts at priority 0.
        android.os.Process.setThreadPriority(0);
        delegate.run();
    }
}
