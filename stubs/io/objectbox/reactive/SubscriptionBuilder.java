// Stands in for ObjectBox's Java API (io.objectbox, in memory): builds a subscription to a publisher
// (a query or a box). The observer gets the current data at once (unless onlyChanges()) and again after
// each change, on the thread that made the change.
package io.objectbox.reactive;

public class SubscriptionBuilder<T> {
    private final DataPublisher<T> publisher;
    private final Object publisherParam;
    private ErrorObserver errorObserver;
    private boolean single;
    private boolean onlyChanges;

    public SubscriptionBuilder(DataPublisher<T> publisher, Object param) {
        this.publisher = publisher;
        this.publisherParam = param;
    }

    /** Kept for the API's sake: observers here are held strongly until cancelled. */
    public SubscriptionBuilder<T> weak() {
        return this;
    }

    /** Only the current data is delivered, once; no change is observed. */
    public SubscriptionBuilder<T> single() {
        single = true;
        return this;
    }

    /** No delivery at subscription; only changes are delivered. */
    public SubscriptionBuilder<T> onlyChanges() {
        onlyChanges = true;
        return this;
    }

    public SubscriptionBuilder<T> onError(ErrorObserver errorObserver) {
        this.errorObserver = errorObserver;
        return this;
    }

    public DataSubscription observer(final DataObserver<T> observer) {
        final Subscription<T> subscription = new Subscription<>(publisher, publisherParam, observer, errorObserver);
        if (single) {
            subscription.deliverCurrent();
            subscription.cancel();
            return subscription;
        }
        publisher.subscribe(subscription, publisherParam);
        if (!onlyChanges) subscription.deliverCurrent();
        return subscription;
    }

    /** The observer that the publisher holds: forwards data until cancelled, errors to the error observer. */
    private static final class Subscription<T> implements DataSubscription, DataObserver<T> {
        private final DataPublisher<T> publisher;
        private final Object param;
        private final DataObserver<T> observer;
        private final ErrorObserver errorObserver;
        private volatile boolean canceled;

        Subscription(DataPublisher<T> publisher, Object param, DataObserver<T> observer, ErrorObserver errorObserver) {
            this.publisher = publisher;
            this.param = param;
            this.observer = observer;
            this.errorObserver = errorObserver;
        }

        void deliverCurrent() {
            try {
                publisher.publishSingle(this, param);
            } catch (RuntimeException e) {
                onError(e);
            }
        }

        @Override
        public void onData(T data) {
            if (canceled) return;
            try {
                observer.onData(data);
            } catch (RuntimeException e) {
                onError(e);
            }
        }

        private void onError(RuntimeException e) {
            if (errorObserver == null) throw e;
            errorObserver.onError(e);
        }

        @Override
        public synchronized void cancel() {
            if (canceled) return;
            canceled = true;
            publisher.unsubscribe(this, param);
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }
    }
}
