package app.navigation

import app.bridge.withQueryParams

/** The route [route] with [params] merged into its query, as Navigator opens it ([withQueryParams]). */
fun buildRouteUri(route: String, params: Map<String, Any?>): String = withQueryParams(route, params)
