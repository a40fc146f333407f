package app.bridge

import io.flutter.plugin.common.MethodChannel

private class CountryResultCallback(private val result: MethodChannel.Result) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Null and empty maps both become an error. A value that is not a Map throws
        // ClassCastException.
        val countryMap = value as Map<String, Any?>?
        if (countryMap == null || countryMap.isEmpty()) {
            result.error("", "get country is empty or null", null)
        } else {
            result.success(countryMap)
        }
    }
}
