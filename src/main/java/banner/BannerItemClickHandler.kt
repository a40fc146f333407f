package banner

import android.net.Uri

/** Builds the Flutter routes that banners and links open. */
object BannerItemClickHandler {

    /** [route] with [parameters] appended as its query, each key and value encoded. */
    fun buildRoute(route: String, parameters: Map<String, String>): String {
        if (parameters.isEmpty()) return route
        val builder = Uri.parse(route).buildUpon()
        parameters.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }
}
