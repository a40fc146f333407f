package bundles

import android.os.Bundle

/**
 * Builds an analytics Bundle from key-value pairs. Strings, numbers and booleans keep their type, a
 * Bundle is nested as it is, a null value adds no key, and any other value is stored as its
 * toString.
 */
object BundleBuilder {

    fun build(vararg entries: Pair<String, Any?>): Bundle {
        val bundle = Bundle()
        for ((key, value) in entries) {
            when (value) {
                is Bundle -> bundle.putBundle(key, value)
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                null -> Unit
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }
}
