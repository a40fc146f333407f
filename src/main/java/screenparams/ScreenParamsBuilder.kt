package screenparams

import android.os.Bundle

/**
 * Collects the string parameters of a screen_view event; bundle holds what was put so far.
 */
class ScreenParamsBuilder {

    val bundle: Bundle = Bundle()

    fun put(key: String, value: String) {
        bundle.putString(key, value)
    }
}
