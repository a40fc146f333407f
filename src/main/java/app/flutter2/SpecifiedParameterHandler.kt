/*
 * Forwards a DPayResult's specified parameter, success flag and error message to the host's
 * pending listenerB, then clears it.
 */
package app.flutter2

import app.payment.DPayResult

class SpecifiedParameterHandler(
    private val host: FlutterSingleContainerFragment
) : Function1<DPayResult, Unit> {
    override fun invoke(specifiedParameterResult: DPayResult) {
        val logger = timber.log.Timber.Forest
        logger.tag("UQPAY")
        logger.d(
            "[Flutter --> Native] specifiedParameter, specifiedParameter = ${specifiedParameterResult.specifiedParameter}, success = ${specifiedParameterResult.success}"
        )

        // With no listener waiting, the safe call skips the reply, but the result is still logged.
        host.listenerB?.success(
            mapOf(
                "specifiedParameter" to specifiedParameterResult.specifiedParameter,
                "success" to specifiedParameterResult.success,
                "errorMessage" to specifiedParameterResult.errorMessage
            )
        )

        // Nulling after replying ensures a MethodChannel result is completed at most once through
        // this path.
        host.listenerB = null
    }
}
