package app.startup

import android.net.Uri
import app.events.Observable
import app.state.DeviceInfoRepository
import app.state.NavigationEvent

/**
 * getUiState and getCartState both return DeviceInfoRepository, and handleDeepLink must accept a
 * null Uri.
 */
interface AppViewContract {
    fun getEvents(): Observable

    fun getNavigation(): NavigationEvent

    fun getUiState(): DeviceInfoRepository

    fun getCartState(): DeviceInfoRepository

    fun isOnline(): Boolean

    fun setLoading(loading: Boolean)

    fun showMessage(message: String)

    fun handleDeepLink(uri: Uri?)

    fun refresh()

    fun clearCache()
}
