/*
 * Retry callback that reruns presenter startup loading with its stored flag.
 */
package app.startup

class RestartStartupAction(private val presenter: StartupPresenter, private val retry: Boolean) : Function0<Unit> {
    override fun invoke() {
        presenter.setLoading(retry)
    }
}
