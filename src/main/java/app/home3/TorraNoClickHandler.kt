package app.home3

/**
 * Logs a tap on the favourite menu that HomeFragment opened for a product: HomeTrackingLambda,
 * under the name HomeFragment gives it.
 */
internal typealias TorraNoClickHandler = HomeTrackingLambda
