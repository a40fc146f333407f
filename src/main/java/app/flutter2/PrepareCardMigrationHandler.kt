/*
 * Logs under the "UQPAY" tag and sends Flutter the PREPARE_CARD_MIGRATION message; the incoming
 * value only acts as a trigger.
 */
package app.flutter2

import app.channel.FlutterMethod
import app.config.Signal as UnitValue

class PrepareCardMigrationHandler(
    private val host: FlutterSingleContainerFragment
) : Function1<UnitValue, Unit> {
    override fun invoke(unitValue: UnitValue) {
        val logger = timber.log.Timber.Forest
        logger.tag("UQPAY")
        logger.d("[Native --> Flutter] prepareCardMigration")
        this.host.singleContainerViewModel
            .sendFlutterMessage(
            this.host.getEngineViewModel(),
            FlutterMethod.PREPARE_CARD_MIGRATION
            )
    }
}
