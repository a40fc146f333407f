// Stand-in for objectbox-rxjava3 (io.objectbox.rx3, not served here): RxJava 3 streams over an
// ObjectBox query, fed by the query's own subscribe()/DataObserver publisher.
package io.objectbox.rx3;

import io.objectbox.query.Query;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscription;
import io.objectbox.reactive.ErrorObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import java.util.List;

public abstract class RxQuery {
    private RxQuery() {
    }

    /**
     * Emits the query's results on subscription and again each time the box changes; disposing
     * cancels the ObjectBox data subscription.
     */
    public static <T> Observable<List<T>> observable(final Query<T> query) {
        return Observable.create(new ObservableOnSubscribe<List<T>>() {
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
        });
    }
}
