// Stands in for ObjectBox's Java API (io.objectbox, in memory): receives the data of a subscription.
package io.objectbox.reactive;

public interface DataObserver<T> {
    void onData(T data);
}
