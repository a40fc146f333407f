package app.bridge

import logging.Logger
import io.flutter.plugin.common.MethodChannel

private class MigrateDataCallback(
    private val result: MethodChannel.Result
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val data = value as Map<String, Any>?
        Logger.tag("flutter-android")
        Logger.debug("getMigrateData return data: $data")
        // Null data is passed through as success rather than reported as an error.
        result.success(data)
    }
}
