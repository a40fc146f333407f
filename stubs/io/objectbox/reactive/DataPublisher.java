// Stands in for ObjectBox's Java API (io.objectbox, in memory): the source of a subscription's data.
package io.objectbox.reactive;

public interface DataPublisher<T> {
    /** Registers the observer; it receives data whenever the source changes. */
    void subscribe(DataObserver<T> observer, Object param);

    /** Sends the current data to this one observer (the first delivery of a subscription). */
    void publishSingle(DataObserver<T> observer, Object param);

    void unsubscribe(DataObserver<T> observer, Object param);
}
