package app.startup

import android.net.Uri
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * getUiState emits user names to register an FCM token for, getCartState (user name, member id)
 * pairs; handleDeepLink must accept a null Uri.
 */
interface AppViewContract {
    fun getEvents(): Single<Boolean>

    fun getNavigation(): Observable<*>

    fun getUiState(): Observable<String>

    fun getCartState(): Observable<Pair<String, String>>

    fun isOnline(): Boolean

    fun setLoading(loading: Boolean)

    fun showMessage(message: String)

    fun handleDeepLink(uri: Uri?)

    fun refresh()

    fun clearCache()
}
