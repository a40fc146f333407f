/*
 * Builds a RemoteConfigEntity from the active values and converts it with mapper. The result is
 * cached, so getValue returns the latest value, or null before the first success.
 */
package app.remoteconfig

import app.data.Converter
import com.quamenix.data.remoteconfig.entity.RemoteConfigEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class RemoteConfigSourceImpl<T : Any>(private val remote: RemoteConfigDefaults,
                                val mapper: Converter<T, in RemoteConfigEntity>):
        RemoteConfigSource<T> {

    private var value : T? = null

    override fun getValue(): T? = value

    override fun observeErrors(): Observable<Exception> = remote.errorSignal.hide()

    /**
     * This does not fetch. The argument to onErrorReturnItem calls buildEntity once, when this
     * method runs and before any subscription.
     */
    override fun fetchRemoteConfig(): Single<T> =
        Single.create<RemoteConfigEntity> { emitter -> emitter.onSuccess(remote.buildEntity()) }
        .onErrorReturnItem(remote.buildEntity()) // フェッチ失敗時でも完了のイベントを出すため、defaultを入れる
        .map { mapper.convert(it) }
        .doOnSuccess { value = it }
}
