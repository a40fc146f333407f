// Stand-in for the Flutter embedding (not served here): there is no Dart bundle here, so the loader
// only names the asset folder where a Flutter app keeps it.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    /** The folder of the compiled Dart bundle inside the app's assets. */
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
