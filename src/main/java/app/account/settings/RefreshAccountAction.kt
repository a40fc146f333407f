/*
 * Retry action that calls refreshAccount on the presenter without forcing it.
 */
package app.account.settings

import kotlin.Unit

class RefreshAccountAction(private val presenter: AccountSettingsPresenter) : () -> Unit {

    override fun invoke() {
        presenter.refreshAccount(false)
    }
}
