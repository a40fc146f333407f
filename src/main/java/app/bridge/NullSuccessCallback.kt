package app.bridge

import io.flutter.plugin.common.MethodChannel

private class NullSuccessCallback(
    private val result: MethodChannel.Result
) : () -> Unit {

    override fun invoke() {
        // Reports success with a null payload for calls that return nothing.
        result.success(null)
    }
}
