package navigation

/**
 * How a route that the Dart side asks for is opened (FlutterHostApi.navigate); no caller sets any
 * option yet.
 */
class NavigationOptions
