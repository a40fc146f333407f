/*
 * Logs the call under the "UQPAY" tag and sends Flutter the OPEN_PAYMENT_OPTION message through
 * the host's view model; the received value is ignored.
 */
package app.flutter2

import app.channel.FlutterMethod
import app.config.Signal as UnitValue

class OpenPaymentOptionHandler(
    private val host: FlutterSingleContainerFragment
) : Function1<UnitValue, Unit> {
    override fun invoke(unitValue: UnitValue) {
        val logger = timber.log.Timber.Forest
        logger.tag("UQPAY")
        logger.d(
            "[Native --> Flutter] openPaymentOption"
        )
        this.host.singleContainerViewModel
            .sendFlutterMessage(
            this.host.getEngineViewModel(),
            FlutterMethod.OPEN_PAYMENT_OPTION
            )
    }
}
