package listener

import com.google.android.play.core.tasks.OnFailureListener
import timber.log.Timber

/**
 * Logs a failed Play in-app update request; requestCode tells which request failed.
 */
class UpdateFailureListener(private val requestCode: Int) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Timber.w(exception, "in-app update request $requestCode failed")
    }
}
