/*
 * Asks Flutter to open the route at path, popping back to popUntilRoute.
 */
package app.flutter2

import app.channel.FlutterMethod

class OpenFlutterRouteAction(
    private val host: FlutterSingleContainerFragment,
    private val path: String,
    private val popUntilRoute: String
) : Function0<Unit> {
    override fun invoke() {
        this.host.singleContainerViewModel
            .sendFlutterMessage(
            this.host.getEngineViewModel(),
            FlutterMethod.OPEN_FLUTTER_ROUTE,
                mapOf(
                    "path" to path,
                    "popUntilRoute" to popUntilRoute
                ),
                function = DelayedRetryTrigger(this.host)
        )
    }
}
