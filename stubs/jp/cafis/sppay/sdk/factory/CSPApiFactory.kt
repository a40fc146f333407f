// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): initializes the
// SDK and hands out its API objects. No payment service is reachable here: a test answers the
// calls by setting responder; without one, every call fails.
package jp.cafis.sppay.sdk.factory

import android.content.Context
import jp.cafis.sppay.sdk.api.CSPApiBase

object CSPApiFactory {

    /** Answers an API call as the payment service would: fills its resultDto, returns acceptance. */
    fun interface Responder {
        fun respond(api: CSPApiBase): Boolean
    }

    /** Set by a test to play the payment service; null means no service answers. */
    @JvmStatic
    var responder: Responder? = null

    /** The mode given to the last initialize ("RELEASE", "STAGING", ...); null before it. */
    @JvmStatic
    var mode: String? = null
        private set

    /** The application context given to the last initialize. */
    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    val isInitialized: Boolean
        get() = mode != null

    /** Initializes the SDK for [mode]. Returns whether the SDK is ready. */
    @JvmStatic
    fun initialize(context: Context, mode: String): Boolean {
        if (mode.isEmpty()) {
            return false
        }
        this.context = context.applicationContext ?: context
        this.mode = mode
        return true
    }

    /** A new API object of the given class. */
    @JvmStatic
    fun <T : CSPApiBase> getApi(api: Class<T>): T = api.getDeclaredConstructor().newInstance()
}
