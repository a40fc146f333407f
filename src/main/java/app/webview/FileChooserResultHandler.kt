/*
 * Handles two kinds of activity result for WebViewFragment2, chosen by requestCode. Code 0
 * delivers a picked image path to the page's pending file-chooser callback. Any other code treats
 * the result as a camera permission answer.
 */
package app.webview

import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultCallback
import java.io.File
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class FileChooserResultHandler(
    private val owner: WebViewFragment2,
    private val requestCode: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(data: Any?) {
        when (requestCode) {
            0 -> {
                val imagePath = data as String?
                val valueCallback: ValueCallback<Array<Uri>>?
                val result: Array<Uri>?
                if (imagePath != null) {
                    // Content URIs pass through unchanged. A plain path such as "/sdcard/a.jpg"
                    // has no scheme, so it is wrapped as a file Uri.
                    val uri = if (Uri.parse(imagePath).scheme == "content") {
                        Uri.parse(imagePath)
                    } else {
                        Uri.fromFile(File(imagePath))
                    }
                    valueCallback = owner.fileChooserCallback
                    result = arrayOf(uri)
                    valueCallback?.onReceiveValue(result)
                    timber.log.Timber.i("Select a file.")
                } else {
                    valueCallback = owner.fileChooserCallback
                    result = null
                    // Passing null to the WebView file-chooser callback signals that the selection
                    // was cancelled.
                    valueCallback?.onReceiveValue(result)
                    timber.log.Timber.i("Cancel file selection.")
                }
                // Cleared in both branches, so the same chooser request is never answered twice.
                owner.fileChooserCallback = null
            }
            else -> {
                val isGranted = data as Boolean
                if (isGranted) {
                    WebViewFragment2.launchImageChooser(owner)
                } else {
                    val viewModel = owner.cameraPermissionDialogViewModel
                    // On denial, the repository data is loaded and passed to
                    // onCameraPermissionDenied. The subscription is added to the view model's
                    // disposables, so it is disposed along with them.
                    viewModel.repository.load().subscribeBy(onSuccess = { viewModel.onCameraPermissionDenied(it) }).addTo(viewModel.disposables)
                    timber.log.Timber.i("Camera permission was denied.")
                }
            }
        }
    }
}
