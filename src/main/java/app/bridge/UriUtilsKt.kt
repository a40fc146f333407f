package app.bridge

import android.net.Uri
import io.flutter.embedding.engine.FlutterEngine

@JvmField
var flutterEngine: FlutterEngine? = null

/**
 * Given params override existing query values, and a null value drops that parameter. Example:
 * "a?x=1&y=2" with x=3, z=null gives "a?x=3&y=2".
 */
fun String.withQueryParams(params: Map<String, Any?>): String {
  val parameters = LinkedHashMap(params)

  val uri = Uri.parse(this)
  for (name in uri.queryParameterNames) {
    if (name !in parameters) {
      parameters[name] = uri.getQueryParameter(name)
    }
  }

  val builder = uri.buildUpon()
  // An existing query is kept unchanged only when it has no parameter names and params is empty.
  if (parameters.isNotEmpty()) builder.clearQuery()

  for ((key, value) in parameters) {
    if (value != null) builder.appendQueryParameter(key, value.toString())
  }

  return builder.build().toString()
}
