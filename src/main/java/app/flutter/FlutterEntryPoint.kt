package app.flutter

import feature.FeatureType

/**
 * The Flutter screens that run in an engine of their own (FlutterEngineHolder) rather than in the
 * shared single container. [route] is the Dart route the screen starts on; [feature] names the
 * screen's performance trace.
 */
enum class FlutterEntryPoint(val route: String, val feature: FeatureType) {
    COUNTRY_SWITCHER(FeatureType.COUNTRY_SWITCHER.route, FeatureType.COUNTRY_SWITCHER),

    /** The country switcher's page shown once a membership withdrawal has completed. */
    APP_WITHDRAW_COMPLETE(FeatureType.WITHDRAWN.route + "/complete", FeatureType.WITHDRAWN),
}
