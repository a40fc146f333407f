/*
 * Receives a string key and a Bundle, and reads the store name and order number strings from the
 * Bundle.
 */
package app.flutter2

import android.os.Bundle
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * bundle order reader.
 */
class BundleOrderReader(
    val host: FlutterSingleContainerFragment,
) : Lambda<Unit>(2), Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        // getString yields null when the key is absent.
        p2.getString("storeName")
        p2.getString("orderNo")
    }
}
