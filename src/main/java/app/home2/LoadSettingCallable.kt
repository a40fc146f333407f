/*
 * Defers reading the setting for its key from the presenter's messageDataManager until invoked.
 */
package app.home2

class LoadSettingCallable(
    private val presenter: HomePresenter2,
    private val key: String
) : Function0<Any?> {
    override fun invoke(): Any? {
        return presenter.messageDataManager.getSetting(key)
    }
}
