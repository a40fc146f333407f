package app.bridge

import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import io.flutter.plugin.common.MethodChannel

private class DeviceHashCallback(
    private val result: MethodChannel.Result
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A non-String value throws ClassCastException. Null or empty is reported as an error.
        val hash = value as String?
        if (hash.isNotNullOrEmpty()) {
            result.success(hash)
        } else {
            result.error("", "DeviceHash is null or Empty", null)
        }
    }
}
