package app.remoteconfig

import ps.Observable
import ps.Single

/**
 * Holds the last fetched config; out T means T is only ever produced.
 */
interface RemoteConfigSource<out T> {
    fun getValue(): T?
    fun observeErrors(): Observable<Exception>
    fun fetchRemoteConfig(): Single<T>
}
