package flutter

import io.flutter.embedding.engine.FlutterEngine

/**
 * Static holder of the Flutter engine that App.onCreate creates in every process of the app.
 */
object FlutterEngineHolder {
    lateinit var engine: FlutterEngine
}
