// Stand-in for the Flutter embedding (not served here): makes engines that share one (absent) Dart
// VM, and keeps every engine it made so that a test can find them.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor.DartEntrypoint;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlutterEngineGroup {
    private final Context context;
    private final List<FlutterEngine> engines = new ArrayList<>();

    public FlutterEngineGroup(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** A new engine, already running the options' entrypoint (main() by default) with their args. */
    public FlutterEngine createAndRunEngine(Options options) {
        FlutterEngine engine = new FlutterEngine(options.context != null ? options.context : context, null);
        engine.setInitialRoute(options.initialRoute);
        DartEntrypoint entrypoint = options.dartEntrypoint != null ? options.dartEntrypoint : DartEntrypoint.createDefault();
        engine.getDartExecutor().executeDartEntrypoint(entrypoint, options.dartEntrypointArgs);
        engines.add(engine);
        return engine;
    }

    /** The engines made so far, oldest first. */
    public List<FlutterEngine> getEngines() {
        return Collections.unmodifiableList(engines);
    }

    public static class Options {
        private final Context context;
        private DartEntrypoint dartEntrypoint;
        private String initialRoute;
        private List<String> dartEntrypointArgs;

        public Options(Context context) {
            this.context = context;
        }

        public Options setDartEntrypoint(DartEntrypoint dartEntrypoint) {
            this.dartEntrypoint = dartEntrypoint;
            return this;
        }

        public Options setInitialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public Options setDartEntrypointArgs(List<String> dartEntrypointArgs) {
            this.dartEntrypointArgs = dartEntrypointArgs;
            return this;
        }
    }
}
