package app.bridge

import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import io.flutter.plugin.common.MethodChannel

private class VersionTextCallback(
    private val result: MethodChannel.Result
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A value that is not a String throws ClassCastException. Null or empty text goes to
        // error.
        val versionText = value as String?
        if (versionText.isNotNullOrEmpty()) {
            result.success(versionText)
        } else {
            result.error("", "Version text is null or Empty", null)
        }
    }
}
