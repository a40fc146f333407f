package app.bridge

/*
 * The callbacks through which a host hands a value back to a platform-method call
 * (PlatformMethodHandler replies with it). BaseFlutterActivity names them VersionTextCallback,
 * RemoteConfigCallback and MigrateDataCallback; those names are taken in this package by the
 * reply classes of the same calls.
 */

/** Receives the app's version text. */
typealias VersionTextReceiver = (String) -> Unit

/** Receives a remote config value. */
typealias RemoteConfigReceiver = (String) -> Unit

/** Receives the data to migrate from the former app. */
typealias MigrateDataReceiver = (Map<String, Any?>) -> Unit
