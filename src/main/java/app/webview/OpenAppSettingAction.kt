package app.webview

import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens this app's page in the system settings, where the user can allow the camera.
 */
class OpenAppSettingAction(private val fragment: WebViewFragment2) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
        fragment.startActivity(intent)
    }
}
