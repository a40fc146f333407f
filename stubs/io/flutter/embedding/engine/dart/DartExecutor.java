// Stand-in for the Flutter embedding (not served here): runs no Dart. It is the engine's messenger:
// it keeps the native handler registered on each channel name, lets a caller (a test) play the Dart
// side with callFromDart, and records every call native code makes to Dart (getCallsToDart).
// No codec runs: pass arguments as Flutter's standard codec would give them (String, Boolean,
// Integer/Long, Double, ArrayList, HashMap, null).
package io.flutter.embedding.engine.dart;

import io.flutter.FlutterInjector;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final List<DartCall> callsToDart = new ArrayList<>();
    private DartEntrypoint entrypoint;
    private List<String> entrypointArgs;

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    /** Remembers the entrypoint and its args; from then on the engine counts as running Dart. */
    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint, List<String> dartEntrypointArgs) {
        if (entrypoint != null) throw new IllegalStateException("This executor already runs " + entrypoint);
        entrypoint = dartEntrypoint;
        entrypointArgs = dartEntrypointArgs == null ? null : new ArrayList<>(dartEntrypointArgs);
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    public DartEntrypoint getEntrypoint() {
        return entrypoint;
    }

    /** The launch args handed to the Dart entrypoint, or null when none were given. */
    public List<String> getEntrypointArgs() {
        return entrypointArgs;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    @Override
    public void sendMethodCall(String channel, String method, Object arguments, MethodChannel.Result callback) {
        callsToDart.add(new DartCall(channel, method, arguments, callback));
    }

    // ---- The Dart side, for tests ----

    public boolean hasHandler(String channel) {
        return handlers.containsKey(channel);
    }

    /**
     * Calls {@code method} on {@code channel} as the Dart code would. The returned Reply holds the
     * native handler's answer once it gives one (at once, or later on the main looper). No handler
     * on the channel answers notImplemented; a handler that throws answers error("error", message).
     */
    public Reply callFromDart(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return reply;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        } catch (RuntimeException e) {
            reply.thrown = e;
            if (!reply.answered) reply.error("error", e.getMessage(), null);
        }
        return reply;
    }

    /** The calls native code made to Dart, oldest first. Answer one through its {@code result}. */
    public List<DartCall> getCallsToDart() {
        return callsToDart;
    }

    /** The Dart function to run and the bundle it lives in. */
    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        /** main() of the app's bundle. */
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint(FlutterInjector.instance().flutterLoader().findAppBundlePath(), "main");
        }

        @Override
        public String toString() {
            return "DartEntrypoint(" + pathToBundle + ", " + dartEntrypointFunctionName + ")";
        }
    }

    /** One call from native code to Dart. {@code result} is null when the caller wants no answer. */
    public static final class DartCall {
        public final String channel;
        public final String method;
        public final Object arguments;
        public final MethodChannel.Result result;

        DartCall(String channel, String method, Object arguments, MethodChannel.Result result) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
            this.result = result;
        }

        @Override
        public String toString() {
            return channel + "#" + method + "(" + arguments + ")";
        }
    }

    /** The native answer to one call from Dart. A second answer throws, as in Flutter. */
    public static final class Reply implements MethodChannel.Result {
        public boolean answered;
        public Object value;
        public String errorCode;
        public String errorMessage;
        public Object errorDetails;
        public boolean notImplemented;
        /** What the handler threw, if it threw. */
        public RuntimeException thrown;

        private void answer() {
            if (answered) throw new IllegalStateException("Reply already submitted");
            answered = true;
        }

        @Override
        public void success(Object result) {
            answer();
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answer();
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.errorDetails = errorDetails;
        }

        @Override
        public void notImplemented() {
            answer();
            notImplemented = true;
        }

        public boolean isSuccess() {
            return answered && errorCode == null && !notImplemented;
        }

        @Override
        public String toString() {
            if (!answered) return "Reply(pending)";
            if (notImplemented) return "Reply(notImplemented)";
            if (errorCode != null) return "Reply(error " + errorCode + ": " + errorMessage + ")";
            return "Reply(" + value + ")";
        }
    }
}
