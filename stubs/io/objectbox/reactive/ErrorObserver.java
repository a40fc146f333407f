// Stands in for ObjectBox's Java API (io.objectbox, in memory): receives the error of a subscription.
package io.objectbox.reactive;

public interface ErrorObserver {
    void onError(Throwable th);
}
