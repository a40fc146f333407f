/*
 * Completes a Flutter method call successfully, passing the received map straight back as the
 * reply value.
 */
package app.flutter2

class MapSuccessReplier(
    result: io.flutter.plugin.common.MethodChannel.Result
) : Function1<Map<*, *>, Unit> {
    private val result: io.flutter.plugin.common.MethodChannel.Result = result

    override fun invoke(input: Map<*, *>) {
        this.result.success(input)
    }
}
