package app.bridge

import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import io.flutter.plugin.common.MethodChannel

private class FirebaseIdCallback(
    private val result: MethodChannel.Result
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A non-String value throws here. Null or an empty ID is sent back as an error.
        val firebaseId = value as String?
        if (firebaseId.isNotNullOrEmpty()) {
            result.success(firebaseId)
        } else {
            result.error("", "Firebase Instance ID is null or Empty", null)
        }
    }
}
