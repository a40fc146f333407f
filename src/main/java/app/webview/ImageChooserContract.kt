package app.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File

/**
 * Lets the user pick images for a page's file input: a chooser over the image pickers, with the
 * camera among them when [hasCameraPermission] says the app may use it. The result is the chosen
 * images' URIs (for a photo taken, the file that the camera wrote), or null when the user cancels.
 */
class ImageChooserContract(
    private val hasCameraPermission: () -> Boolean
) : ActivityResultContract<Unit, Array<Uri>?>() {

    /** Where the camera writes its photo: a file in the cache, shared through the app's FileProvider. */
    private var photoUri: Uri? = null

    override fun createIntent(context: Context, input: Unit): Intent {
        val pickIntent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        val chooser = Intent.createChooser(pickIntent, null)
        photoUri = null
        if (hasCameraPermission()) {
            val photo = File.createTempFile("photo", ".jpg", File(context.cacheDir, "images").apply { mkdirs() })
            photoUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", photo)
            val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(capture))
        }
        return chooser
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri>? {
        if (resultCode != Activity.RESULT_OK) return null
        val clipData = intent?.clipData
        if (clipData != null) {
            return Array(clipData.itemCount) { index -> clipData.getItemAt(index).uri }
        }
        // The camera gives no data: its photo is in the file that it was handed.
        return (intent?.data ?: photoUri)?.let { arrayOf(it) }
    }
}
