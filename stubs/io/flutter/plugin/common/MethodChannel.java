// Stand-in for the Flutter embedding (not served here): a named method channel over the engine's
// messenger. Native code registers the handler of Dart's calls and calls Dart through it.
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** The handler of the calls Dart makes on this channel; null removes it. One per channel name. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /** Calls {@code method} on the Dart side; Dart's answer comes back through {@code callback}. */
    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.sendMethodCall(name, method, arguments, callback);
    }

    /** The answer to one method call: exactly one of the three, once. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
