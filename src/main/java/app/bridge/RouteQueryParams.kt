package app.bridge

/**
 * The route [path] with [params] merged into its query, as [String.withQueryParams] builds it; the
 * form that Navigator calls with the route as the first argument.
 */
fun withQueryParams(path: String, params: Map<String, Any?>): String = path.withQueryParams(params)
