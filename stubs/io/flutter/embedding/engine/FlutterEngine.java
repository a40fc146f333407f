// Stand-in for the Flutter embedding (not served here): an engine that runs no Dart. It owns the
// DartExecutor (its messenger, where a test plays the Dart side) and remembers its initial route;
// the entrypoint and its args are on the executor.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private String initialRoute;

    /** {@code dartVmArgs} are accepted and unused: there is no Dart VM here. */
    public FlutterEngine(Context context, String[] dartVmArgs) {}

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** The route the Dart navigator starts on, or null for the default ("/"). */
    public String getInitialRoute() {
        return initialRoute;
    }

    void setInitialRoute(String initialRoute) {
        this.initialRoute = initialRoute;
    }
}
