/*
 * Declares a cached converted config value, its error stream, and a Single that loads a new value.
 */
package app.remoteconfig

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface RemoteConfigSource<out T : Any> {
    fun getValue(): T?
    fun observeErrors(): Observable<Exception>
    fun fetchRemoteConfig(): Single<@UnsafeVariance T>
}
