/*
 * Passes map data to useCase2 as pay data; anything else is silently dropped.
 */
package app.flutter2

class FlutterDataForwarder(
    private val host: FlutterSingleContainerFragment
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        if (data is Map<*, *>) {
            this.host.singleContainerViewModel.useCase2.setPayData(data)
        }
    }
}
