/*
 * For a non-null key, has the presenter launch a setting load for that key, and a null key does
 * nothing.
 */
package app.home2

class KeyActionHandler(
    private val presenter: HomePresenter2
) : Function1<String?, Unit> {
    override fun invoke(key: String?) {
        key?.let {
            presenter.launchCall(LoadSettingCallable(presenter, it), false)
        }
    }
}
