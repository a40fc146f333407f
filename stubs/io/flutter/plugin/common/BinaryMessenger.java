// Stand-in for the Flutter embedding (not served here): the messenger between native code and Dart.
// No bytes or codecs: channels hand it method calls as Java objects. DartExecutor implements it.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Registers the native handler of the channel {@code channel}; null removes it. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a method call from native code to the Dart side of {@code channel}. */
    void sendMethodCall(String channel, String method, Object arguments, MethodChannel.Result callback);
}
