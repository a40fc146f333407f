// Stands in for ObjectBox's Java API (io.objectbox, in memory): a built query over one box. Each call runs
// the conditions over the box's current objects. subscribe() delivers the results now and again after each
// change to the box.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataPublisher;
import io.objectbox.reactive.SubscriptionBuilder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query<T> implements java.io.Closeable {
    private final Box<T> box;
    private final Predicate<T> filter;
    private final Comparator<T> order;
    private final QueryPublisher publisher = new QueryPublisher();
    private volatile boolean closed;

    Query(Box<T> box, QueryBuilder<T> builder) {
        this.box = box;
        this.filter = builder.filter();
        this.order = builder.comparator();
    }

    public List<T> find() {
        checkOpen();
        return box.internalFind(filter, order, 0, 0);
    }

    public List<T> find(long offset, long limit) {
        checkOpen();
        return box.internalFind(filter, order, offset, limit);
    }

    public T findFirst() {
        checkOpen();
        List<T> list = box.internalFind(filter, order, 0, 1);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The one matching object, or null; more than one is an error. */
    public T findUnique() {
        checkOpen();
        List<T> list = box.internalFind(filter, order, 0, 2);
        if (list.size() > 1) throw new NonUniqueResultException("Query does not have a unique result (more than one result)");
        return list.isEmpty() ? null : list.get(0);
    }

    public long[] findIds() {
        List<T> list = find();
        long[] ids = new long[list.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = box.getId(list.get(i));
        return ids;
    }

    public long count() {
        checkOpen();
        return box.internalCount(filter);
    }

    /** Removes the matching objects; returns how many. */
    public long remove() {
        checkOpen();
        return box.internalRemove(filter);
    }

    public SubscriptionBuilder<List<T>> subscribe() {
        checkOpen();
        return new SubscriptionBuilder<>(publisher, null);
    }

    @Override
    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This query is closed. Build and use a new one.");
    }

    /**
     * Publishes this query's results to its observers when the box's entity class changes. Each result is
     * read and handed on under one lock, so results arrive in the order read and the last one is current.
     */
    private final class QueryPublisher implements DataPublisher<List<T>> {
        private final Map<DataObserver<List<T>>, io.objectbox.reactive.DataSubscription> boxSubscriptions = new HashMap<>();
        private final Object publishLock = new Object();

        @Override
        public synchronized void subscribe(final DataObserver<List<T>> observer, Object param) {
            io.objectbox.reactive.DataSubscription boxSubscription = box.getStore()
                    .subscribe(box.getEntityClass())
                    .onlyChanges()
                    .observer(changedClass -> publishSingle(observer, param));
            boxSubscriptions.put(observer, boxSubscription);
        }

        @Override
        public void publishSingle(DataObserver<List<T>> observer, Object param) {
            synchronized (publishLock) {
                observer.onData(find());
            }
        }

        @Override
        public synchronized void unsubscribe(DataObserver<List<T>> observer, Object param) {
            io.objectbox.reactive.DataSubscription boxSubscription = boxSubscriptions.remove(observer);
            if (boxSubscription != null) boxSubscription.cancel();
        }
    }
}
