package app.bridge

import io.flutter.plugin.common.MethodChannel

private class RemoteConfigCallback(
    private val result: MethodChannel.Result
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Any non-null value succeeds. Null is reported as an invalid key.
        if (value != null) {
            result.success(value)
        } else {
            result.error("", "Invalid remoteConfigKey", null)
        }
    }
}
