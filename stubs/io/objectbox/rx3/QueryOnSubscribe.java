// Stand-in for objectbox-rxjava3 (io.objectbox.rx3, not served here): the ObservableOnSubscribe that
// RxQuery.observable hands to Observable.create (a lambda in the library; the app's code names it er.c_2).
// It emits the query's results on subscription and again each time the box changes; disposing cancels the
// ObjectBox data subscription.
package io.objectbox.rx3;

import io.objectbox.query.Query;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscription;
import io.objectbox.reactive.ErrorObserver;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import java.util.List;

public final class QueryOnSubscribe<T> implements ObservableOnSubscribe<List<T>> {
    private final Query<T> query;

    public QueryOnSubscribe(Query<T> query) {
        this.query = query;
    }

    @Override
    public void subscribe(final ObservableEmitter<List<T>> emitter) {
        final DataSubscription subscription = query.subscribe()
                .onError(new ErrorObserver() {
                    @Override
                    public void onError(Throwable th) {
                        emitter.tryOnError(th);
                    }
                })
                .observer(new DataObserver<List<T>>() {
                    @Override
                    public void onData(List<T> data) {
                        if (!emitter.isDisposed()) emitter.onNext(data);
                    }
                });
        emitter.setCancellable(subscription::cancel);
    }
}
