package app.bridge

import com.google.firebase.perf.metrics.Trace
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import com.google.firebase.crashlytics.FirebaseCrashlytics as g
import platform.PlatformMethod
import timber.log.Timber

class FlutterCrashlyticsHandler(
  delegate: FlutterHostApi,
  trace: Trace
) : PlatformMethodHandler(delegate, trace) {

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    return when (PlatformMethodHandler.parseMethod(call)) {
      PlatformMethod.CRASHLYTICS_RECORD_ERROR -> {

        val crashlytics = g.getInstance()

        val reason = call.argument<String>("reason")
        val information = call.argument<String>("information")
        val fatal = call.argument<Boolean>("fatal") ?: false
        val buildId = call.argument<String>("buildId")
        // Falls back to fixed text so the message and the exception log line never show "null".
        val exception = call.argument<String>("exception") ?: "No exception message"
        val stackTraceEntries = call.argument<List<Map<String, String>>>("stackTraceElements")

        val stackTraceElements = mutableListOf<StackTraceElement>()
        // Without a reason the message reads "<exception>. Unknown reason". A reason of "x" turns
        // it into "<exception>. Error thrown x".
        var errorMessage = "$exception. Unknown reason"

        if (reason != null) {
          errorMessage = "$exception. Error thrown $reason"
          crashlytics.setCustomKey("flutter_error_reason", "Thrown $errorMessage")

          Timber.tag("FlutterCrashlytics")
          Timber.d("reason: $errorMessage")
        }

        information?.let {
          crashlytics.log(it)

          Timber.tag("FlutterCrashlytics")
          Timber.d("information: $it")
        }

        if (fatal) {
          // apply returns the receiver, so the logged value and the recorded value are the same
          // millisecond timestamp.
          val currentTime = System.currentTimeMillis().apply {
            crashlytics.setCustomKey("flutter_error_fatal_record_time", toString())
          }

          Timber.tag("FlutterCrashlytics")
          Timber.d("fatal: $currentTime")
        }
        if (buildId != null) {
          crashlytics.setCustomKey("flutter_error_build_id", buildId)

          Timber.tag("FlutterCrashlytics")
          Timber.d("buildId: $buildId")
        }
        crashlytics.setCustomKey("flutter_error_exception", exception)
        Timber.tag("FlutterCrashlytics")
        Timber.d("exception: $exception")
        if (stackTraceEntries != null) {
          stackTraceEntries.mapTo(stackTraceElements) { map ->
            val file = map["file"] ?: ""
            val clazz = map["class"] ?: ""
            val method = map["method"] ?: ""
            // Missing keys become empty strings and a missing line becomes -1. A non-numeric line
            // makes toInt() throw before the result is answered.
            val line = map["line"]?.toInt() ?: -1

            StackTraceElement(clazz, method, file, line)
          }

          Timber.tag("FlutterCrashlytics")
          Timber.d("Stack trace: $stackTraceElements")
        }

        // The trace is replaced with the caller's entries, so this handler's own frames are never
        // reported. With no entries the trace is empty.
        val throwable =
          Exception("FlutterError - $errorMessage").also { it.stackTrace = stackTraceElements.toTypedArray() }
        crashlytics.recordException(throwable)

        (result as MethodChannel.Result).success(null)
      }

      else -> (result as MethodChannel.Result).notImplemented()
    }
  }
}
