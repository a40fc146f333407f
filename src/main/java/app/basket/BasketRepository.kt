/*
 * Holds the basket repository's state. local and remote are plain constructor parameters and are
 * not stored; the converter, the auth source, an error subject and a cache are.
 */
package app.basket

import app.data.Converter
import app.data.SubjectCache
import com.quamenix.data.basket.entity.BasketResultV2
import com.quamenix.data.common.entity.SPAResponseT
import app.account.AuthStateSource
import io.reactivex.rxjava3.subjects.BehaviorSubject

class BasketRepository<T>(local: BasketPreferences, remote: BasketService, basketMapperV2: Converter<T, SPAResponseT<BasketResultV2>>, private val devicesDataManager: AuthStateSource) : ErrorStateUpdater<T> {

    /**
     * A BehaviorSubject replays its latest error to each new subscriber.
     */
    private val errorSubject: BehaviorSubject<Throwable> = BehaviorSubject.create()
    private val basketMapper: Converter<T, SPAResponseT<BasketResultV2>> = basketMapperV2
    private val cache = SubjectCache<Any>(0)
}
