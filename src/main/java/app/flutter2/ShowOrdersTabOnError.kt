/*
 * On a Throwable, asks the host view model to send the SHOW_ORDERS_TAB message to Flutter through
 * the engine view model, passing the throwable along.
 */
package app.flutter2

import app.channel.FlutterMethod
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * show orders tab on error.
 */
class ShowOrdersTabOnError(
    val host: FlutterSingleContainerFragment,
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        host.singleContainerViewModel.sendFlutterMessage(
            host.engineViewModel,
            FlutterMethod.SHOW_ORDERS_TAB,
            t,
        )
    }
}
