package app.bridge

import androidx.fragment.app.FragmentActivity
import app.flutter.FlutterEntryPointConfigData
import channels.ChannelNames
import feature.FeatureType
import com.google.firebase.perf.metrics.Trace
import com.dorritor.ja.catalogue.ext.stringOrNull
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import logging.Logger
import onboarding2.OnboardingMethodCallHandler

/**
 * Bundles the Flutter engine with its method channels and bound lifecycle handlers.
 */
class EngineBindings {
    /** The Flutter engine backing this bindings instance. */
    val engine: FlutterEngine

    internal val mainChannel: MethodChannel
    internal val crashlyticsChannel: MethodChannel
    /**
     * Public because TraceLazyInitializer reads it to name the trace.
     */
    val feature: FeatureType
    private val traceLazy: Lazy<Trace>
    private val delegate: FlutterHostApi

    /**
     * Constructs the engine and channels for the specified [feature].
     *
     * @param feature which feature-specific Flutter entrypoint to host.
     * @param context used to create the engine.
     * @param configData values passed to the Dart entrypoint as launch args.
     */
    constructor(
        delegate: FlutterHostApi,
        feature: FeatureType,
        context: FragmentActivity,
        configData: FlutterEntryPointConfigData,
    ) : this(
        delegate = delegate,
        feature = feature,
        route = null,
        context = context,
        configData = configData,
    )

    /**
     * Constructs the engine and channels for the specified [feature] and starts the engine at
     * the provided [route].
     *
     * @param feature which feature-specific Flutter entrypoint to host.
     * @param context used to create the engine.
     * @param configData values passed to the Dart entrypoint as launch args.
     * @param route initial route to start Flutter navigation on, or null to use the feature's route.
     */
    constructor(
        delegate: FlutterHostApi,
        feature: FeatureType,
        route: String?,
        context: FragmentActivity,
        configData: FlutterEntryPointConfigData,
    ) {
        this.delegate = delegate
        this.feature = feature
        // This only wraps the initializer. The Trace is built when value is first read, in attach
        // or detach, so it always sees the feature assigned above.
        traceLazy = lazy(TraceLazyInitializer(this))

        // Every feature runs the same Dart main from the app bundle. Only the initial route and
        // the launch args below tell them apart.
        val dartEntrypoint = DartExecutor.DartEntrypoint(
            FlutterInjector.instance().flutterLoader().findAppBundlePath(),
            "main"
        )

        // Sent to Dart as the last launch arg, and it is "false" only for SINGLE_CONTAINER.
        val withPerfProbe = feature != FeatureType.SINGLE_CONTAINER

        val options = FlutterEngineGroup.Options(context).apply {
            setDartEntrypoint(dartEntrypoint)
            // Dart receives these as a positional list of strings, so this order must match the
            // indexes main reads.
            setDartEntrypointArgs(
                listOf(
                    configData.env,
                    configData.brand,
                    configData.region,
                    configData.locale,
                    configData.sessionId,
                    configData.trackingId,
                    configData.platform,
                    configData.frAppPlatformVersion,
                    configData.frAppVersion,
                    configData.userAgent,
                    configData.isTestBuild,
                    withPerfProbe.toString()
                )
            )
            // Falls back to the feature's own route when route is null or stringOrNull yields
            // null.
            setInitialRoute(route?.stringOrNull() ?: feature.route)
        }

        // Spawned from the shared group, which starts running the Dart entrypoint right away.
        FlutterEngineInit.init(context)
        engine = FlutterEngineInit.engineGroup.createAndRunEngine(options)

        // Both channels use the engine's messenger and have no handler until attach runs.
        this.mainChannel = MethodChannel(
            engine.dartExecutor.binaryMessenger,
            ChannelNames.FLUTTER_MAIN_CHANNEL.channelName
        )

        this.crashlyticsChannel = MethodChannel(
            engine.dartExecutor.binaryMessenger,
            ChannelNames.FLUTTER_FIREBASE_CRASHLYTICS_CHANNEL.channelName
        )
    }

    /** Attaches platform handlers to the registered Flutter channels. */
    fun attach() {
        Logger.tag("flutter-android")
        Logger.debug("EngineBindings: attach")

        // The lazy yields one Trace per bindings, so both handlers and detach share this instance.
        val trace = traceLazy.value
        // Onboarding gets its own handler, and every other feature shares PlatformMethodHandler.
        val mainHandler = when (feature) {
            FeatureType.ONBOARDING -> OnboardingMethodCallHandler(delegate, trace)
            else -> PlatformMethodHandler(delegate, trace)
        }
        mainChannel.setMethodCallHandler(mainHandler)

        val crashlyticsHandler = FlutterCrashlyticsHandler(delegate, traceLazy.value)
        crashlyticsChannel.setMethodCallHandler(crashlyticsHandler)
        // Started only after both channels have handlers.
        trace.start()
    }

    /** Cuts the channels off from the delegate and stops the trace; see the companion's detach. */
    fun detach() = detach(this)

    companion object {
        /**
         * Clearing the handlers cuts the channels off from the delegate, and the shared trace is
         * stopped after that.
         */
        fun detach(bindings: EngineBindings) {
            bindings.mainChannel.setMethodCallHandler(null)
            bindings.crashlyticsChannel.setMethodCallHandler(null)
            bindings.traceLazy.value.stop()
            Logger.tag("flutter-android")
            Logger.debug("EngineBindings: detached")
        }
    }
}
