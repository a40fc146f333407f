/*
 * Resolves a remote-config value by name through reflection and hands it to the callback.
 */
package app.flutter2

import app.bridge.RemoteConfigCallback
import com.dorritor.ja.catalogue.screen.common.businessmodel.FlutterRemoteConfigBusinessModel
import kotlin.reflect.full.memberProperties

class FlutterRemoteConfigLookup(
    private val configKey: String,
    private val callback: RemoteConfigCallback
) : Function1<FlutterRemoteConfigBusinessModel, Unit> {
    override fun invoke(remoteConfig: FlutterRemoteConfigBusinessModel) {
        // Matching is against the Kotlin property names, is exact and case-sensitive, and runs on
        // every call.
        val memberProperty = FlutterRemoteConfigBusinessModel::class.memberProperties
            .firstOrNull { it.name == configKey }
        // An unknown key leaves memberProperty null, so the callback receives null rather than
        // failing.
        val value = memberProperty?.get(remoteConfig)
        this.callback.invoke(value)
    }
}
