/*
 * Asks for a batch of runtime permissions and reports a map from each permission name to whether
 * it was granted, answering without a request when it can.
 */
package permission2

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import compat.PermissionCompat

/**
 * A contract to request permissions.
 *
 * Its default behavior cannot be overridden.
 */
class MultiplePermissionsContract() : ErrorStateUpdater<Array<out String>, Map<String, Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<out String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<out String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // Empty input is answered at once with an empty map.
        if (input.isEmpty()) return SynchronousResult(emptyMap())
        val allGranted = input.all { PermissionCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (allGranted) {
            return SynchronousResult(input.associateWith { true })
        }
        // Null when any permission is missing, meaning no synchronous answer is available.
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A result code other than RESULT_OK, a missing intent or either missing extra all yield
        // an empty map.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS") ?: return emptyMap()
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
            ?: return emptyMap()
        // Pairs names and codes by position, stopping at the shorter array; a repeated name keeps
        // its last code.
        return permissions.zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED }).toMap()
    }
}
