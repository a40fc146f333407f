package app.bridge

import android.content.Context
import io.flutter.embedding.engine.FlutterEngineGroup

/**
 * The one engine group of the process, from which every EngineBindings spawns its engine, so that
 * the engines share the Dart VM.
 */
object FlutterEngineInit {
    private var group: FlutterEngineGroup? = null

    /** The shared group; [init] must have run. */
    val engineGroup: FlutterEngineGroup
        get() = group ?: throw IllegalStateException("FlutterEngineInit.init has not run")

    /** Makes the group on first call, over the application context; later calls keep it. */
    @Synchronized
    fun init(context: Context) {
        if (group == null) {
            group = FlutterEngineGroup(context.applicationContext ?: context)
        }
    }
}
