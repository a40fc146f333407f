/*
 * Creates and runs a separate Flutter engine from the shared engine group for one entry point,
 * opens the main method channel on it, and routes the Dart side's calls to native code. The
 * constructor starts the Dart code at once. attach must then be called to install the call handler
 * and start the performance trace, and detach in the companion undoes both. The five
 * screen-specific methods are answered inline. Any other method goes to a PlatformMethodHandler
 * that shares this holder's trace, or gets notImplemented when there is no such handler.
 */
package app.flutterengine

import androidx.fragment.app.FragmentActivity
import app.bridge.FlutterEngineInit
import app.bridge.FlutterHostApi
import app.bridge.FlutterMethodChannelInterface
import app.bridge.PlatformMethodHandler
import app.channel.FlutterMethod
import app.flutter.FlutterEntryPoint
import app.flutter.FlutterEntryPointConfigData
import channels.ChannelNames
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import feature.CountrySwitcherTransitionFrom
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import platform.PlatformMethod
import timber.log.Timber

/**
 * A Flutter engine of its own for one [FlutterEntryPoint] (the country switcher), with its main
 * channel. The screen's own calls (country chosen, session id, native back, close) go to
 * [flutterMethodChannelInterface]; every other platform method goes to the shared
 * PlatformMethodHandler when the interface is also a FlutterHostApi.
 */
class FlutterEngineHolder(
    flutterViewContext: FragmentActivity,
    val entryPoint: FlutterEntryPoint,
    initialRoute: String,
    private val flutterMethodChannelInterface: FlutterMethodChannelInterface,
    flutterEntryPointConfigData: FlutterEntryPointConfigData,
) {
    /**
     * Assigned in init by createAndRunEngine, so the Dart entry point is already running when the
     * constructor returns.
     */
    val engine: FlutterEngine

    /**
     * Bound to the engine's binary messenger, so calls to Dart can be sent right away, but calls
     * from Dart are handled only after attach sets a handler.
     */
    internal val mainChannel: MethodChannel

    /**
     * Created on first use, which is normally attach. It is labelled by the entry point's feature,
     * so COUNTRY_SWITCHER is traced under FeatureType.COUNTRY_SWITCHER's traceLabel.
     */
    private val trace: Trace by lazy {
        FirebasePerformance.getInstance().newTrace(entryPoint.feature.traceLabel)
    }

    init {
        val dartEntrypoint = DartExecutor.DartEntrypoint(
            FlutterInjector.instance().flutterLoader().findAppBundlePath(),
            "main"
        )
        // The same launch args, in the same order, as the engines of EngineBindings.
        val options = FlutterEngineGroup.Options(flutterViewContext).apply {
            setDartEntrypoint(dartEntrypoint)
            // The Dart side reads these by position. There are twelve strings, and the last is
            // always "true"; the config values are passed exactly as they are held.
            setDartEntrypointArgs(
                listOf(
                    flutterEntryPointConfigData.env,
                    flutterEntryPointConfigData.brand,
                    flutterEntryPointConfigData.region,
                    flutterEntryPointConfigData.locale,
                    flutterEntryPointConfigData.sessionId,
                    flutterEntryPointConfigData.trackingId,
                    flutterEntryPointConfigData.platform,
                    flutterEntryPointConfigData.frAppPlatformVersion,
                    flutterEntryPointConfigData.frAppVersion,
                    flutterEntryPointConfigData.userAgent,
                    flutterEntryPointConfigData.isTestBuild,
                    true.toString()
                )
            )
            // An empty route starts the screen on its entry point's own route.
            setInitialRoute(initialRoute.ifEmpty { entryPoint.route })
        }
        FlutterEngineInit.init(flutterViewContext)
        // FlutterEngineInit.init runs just before engineGroup is read, so the engine is always
        // created from a group that has been initialised with this activity.
        engine = FlutterEngineInit.engineGroup.createAndRunEngine(options)
        mainChannel = MethodChannel(
            engine.dartExecutor.binaryMessenger,
            ChannelNames.FLUTTER_MAIN_CHANNEL.channelName
        )
    }

    /** Sets the main channel's handler and starts the screen's trace. */
    fun attach() {
        // Only an interface that is also a FlutterHostApi gets a fallback. With any other
        // interface, methods outside the five handled below are answered with notImplemented.
        val hostApi = flutterMethodChannelInterface as? FlutterHostApi
        val fallback = hostApi?.let { PlatformMethodHandler(it, trace) }
        // The handler captures this fallback, so calling attach again replaces both the handler
        // and the fallback.
        mainChannel.setMethodCallHandler { call, result -> onMethodCall(call, result, fallback) }
        trace.start()
    }

    /** Calls [method] on the Dart side of this engine. */
    fun invokeMethod(method: FlutterMethod, arguments: Any? = null) {
        mainChannel.invokeMethod(method.methodName, arguments)
    }

    private fun onMethodCall(call: MethodCall, result: MethodChannel.Result, fallback: PlatformMethodHandler?) {
        // The call is first resolved to a PlatformMethod, so dispatch matches the enum and not the
        // raw method name.
        when (PlatformMethodHandler.resolveMethod(call)) {
            PlatformMethod.UPDATE_SELECTED_COUNTRY -> {
                // A missing countryCode, languageCode or from becomes an empty string.
                val countryCode = call.argument<String>("countryCode") ?: ""
                val languageCode = call.argument<String>("languageCode") ?: ""
                val from = call.argument<String>("from") ?: ""
                Timber.d("FlutterEngineHolder UPDATE_SELECTED_COUNTRY from :$from")
                flutterMethodChannelInterface.onCountrySelected(
                    countryCode,
                    languageCode,
                    CountrySwitcherTransitionFrom.valueOf(from.uppercase())
                )
                result.success(null)
            }
            PlatformMethod.TOGGLE_NATIVE_SYSTEM_BACK -> {
                // If "enable" is missing, native back stays enabled.
                flutterMethodChannelInterface.setNativeBackEnabled(call.argument<Boolean>("enable") ?: true)
                result.success(null)
            }
            PlatformMethod.SAVE_SESSION_ID -> {
                flutterMethodChannelInterface.onSessionIdReceived(call.argument<String>("sessionId") ?: "")
                result.success(null)
            }
            // The reply carries the session token itself; the other handled methods reply with
            // null.
            PlatformMethod.GET_SESSION_ID -> result.success(flutterMethodChannelInterface.getSessionToken())
            PlatformMethod.BACK_TO_PREVIOUS_PAGE -> {
                flutterMethodChannelInterface.closeFlutterScreen()
                result.success(null)
            }
            else -> if (fallback != null) fallback.onMethodCall(call, result) else result.notImplemented()
        }
    }

    companion object {
        /** Clears the main channel's handler and stops the trace. */
        fun detach(holder: FlutterEngineHolder) {
            // The handler is cleared first, so no further Dart call reaches this holder's
            // interface. The trace is stopped after that.
            holder.mainChannel.setMethodCallHandler(null)
            holder.trace.stop()
            Timber.d("FlutterEngineHolder: detached")
        }
    }
}
