/*
 * Joins the remote and local sources. Refresh calls fetch from the network and push the results
 * into the local cache or an in-memory area subject. getStore and observeStoreAreas read those
 * back through the injected mappers, so area observers get nothing until one refreshStoreAreas
 * succeeds.
 */
package store

import app.data.Converter
import com.quamenix.data.store.entity.Store
import com.quamenix.data.store.entity.StoreAreaResult
import com.quamenix.data.store.entity.StoreDetail
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

class StoreRepositoryImpl<StoreAreaT : Any, StoreT : Any>(private val remote: StoreRemoteDataSource,
                                              private val local: StoreLocalDataSource,
                                              private val storeAreaMapper: Converter<StoreAreaT, StoreAreaResult>,
                                              private val storeDetailMapper: Converter<StoreT, Store>) : StoreRepository<StoreAreaT, StoreT> {

    /**
     * Keeps the last converted areas and replays it to each new subscriber.
     */
    private val areasSubject: BehaviorSubject<StoreAreaT> = BehaviorSubject.create()

    /**
     * A non-numeric id looks up key 0, and errors end the stream quietly instead of reaching the
     * caller.
     */
    override fun getStore(g1ImsStoreId6: String): Observable<StoreT> = local.getStore2(g1ImsStoreId6.toLongOrNull() ?: 0)
            .map { storeDetailMapper.convert(it) }
            .onErrorComplete()

    override fun fetchStoreDetail(g1ImsStoreId6: String, includeClosed: Boolean): Single<StoreDetail> =
            remote.fetchStoreDetail(g1ImsStoreId6, includeClosed)

    /**
     * Closed stores are always requested. Each returned Store is cached, and the cache then emits
     * it to getStore observers of the same id.
     */
    override fun refreshStoreDetail(g1ImsStoreId6: String): Completable =
            remote.fetchStoreDetail(g1ImsStoreId6, true)
                    .doOnSuccess { it?.result?.items?.forEach { local.putStore(it) } }
                    .ignoreElement()

    /**
     * Only a non-null result is converted and published.
     */
    override fun refreshStoreAreas(): Completable =
            remote.fetchStoreAreas()
                    .doOnSuccess { it?.result?.run { areasSubject.onNext(storeAreaMapper.convert(this)) } }
                    .ignoreElement()

    /**
     * hide() keeps callers from pushing values into the subject.
     */
    override fun observeStoreAreas(): Observable<StoreAreaT> = areasSubject.hide()
}
