/*
 * Replies to the host's pending autoVerifyCallback with the payment id and success flag that
 * Flutter sent.
 */
package app.flutter2

class SetBlueGateDataHandler(
    private val host: FlutterSingleContainerFragment
) : Function1<Pair<*, *>, Unit> {
    override fun invoke(data: Pair<*, *>) {
        // toString is only for the log; the reply map carries data.first unchanged.
        val paymentId = data.first.toString()
        val success = data.second
        val logger = timber.log.Timber.Forest
        logger.tag("UQPAY")
        logger.d("[Flutter --> Native] setBlueGateData, paymentId = $paymentId, success = $success")

        host.autoVerifyCallback?.success(
            mapOf(
                "paymentId" to data.first,
                "success" to success
            )
        )

        // Clearing the callback makes the reply one-shot; a repeat call finds null and sends
        // nothing.
        host.autoVerifyCallback = null
    }
}
