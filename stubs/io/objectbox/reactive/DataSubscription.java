// Stands in for ObjectBox's Java API (io.objectbox, in memory): a subscription that can be cancelled.
package io.objectbox.reactive;

public interface DataSubscription {
    void cancel();

    boolean isCanceled();
}
