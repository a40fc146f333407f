package event

import android.view.View
import androidx.fragment.app.Fragment
import app.config.AppUtils
import com.google.android.material.snackbar.Snackbar
import com.dorritor.kr.catalogue.R
import java.io.IOException

/**
 * Shows an error of a payment screen as a snackbar over its view: a network failure says the
 * device is offline, any other error gives the general message. Does nothing once the fragment
 * has left its activity.
 */
object ErrorEventHelper {

    @JvmStatic
    fun handleError(fragment: Fragment, error: Throwable, view: View) {
        if (!fragment.isAdded) return
        val message = if (error is IOException) R.string.text_no_internet_connection else R.string.text_app_error_occuerred
        AppUtils.showSnackbar(Snackbar.LENGTH_LONG, view = view, text = fragment.getString(message))
    }
}
