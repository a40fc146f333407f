// Stand-in for objectbox-rxjava3 (io.objectbox.rx3, not served here): RxJava 3 streams over an
// ObjectBox query, fed by the query's own subscribe()/DataObserver publisher (QueryOnSubscribe).
package io.objectbox.rx3;

import io.objectbox.query.Query;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;

public abstract class RxQuery {
    private RxQuery() {
    }

    /**
     * Emits the query's results on subscription and again each time the box changes; disposing
     * cancels the ObjectBox data subscription.
     */
    public static <T> Observable<List<T>> observable(final Query<T> query) {
        return Observable.create(new QueryOnSubscribe<>(query));
    }
}
