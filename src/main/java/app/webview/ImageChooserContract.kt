package app.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * Lets the user pick images for a page's file input: a chooser over the image pickers, with the
 * camera among them when [hasCameraPermission] says the app may use it. The result is the chosen
 * images' URIs, or null when the user cancels.
 */
class ImageChooserContract(
    private val hasCameraPermission: () -> Boolean
) : ActivityResultContract<Unit, Array<Uri>?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        val pickIntent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        val chooser = Intent.createChooser(pickIntent, null)
        if (hasCameraPermission()) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(Intent(MediaStore.ACTION_IMAGE_CAPTURE)))
        }
        return chooser
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri>? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        val clipData = intent.clipData
        if (clipData != null) {
            return Array(clipData.itemCount) { index -> clipData.getItemAt(index).uri }
        }
        return intent.data?.let { arrayOf(it) }
    }
}
