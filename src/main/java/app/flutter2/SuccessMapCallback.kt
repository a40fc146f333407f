package app.flutter2

// SuccessMapCallback invokes a method result with a map argument on success.
internal class SuccessMapCallback(private val callback: io.flutter.plugin.common.MethodChannel.Result) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // Throws if the data is not a Map; key and value types go unchecked.
        @Suppress("UNCHECKED_CAST")
        val map = (data as Map<String, Any>)
        callback.success(map)
    }
}
