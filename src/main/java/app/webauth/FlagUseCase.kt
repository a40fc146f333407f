/*
 * Declares reading the stored flag once and saving a new value.
 */
package app.webauth

import app.account.presenter.StreamsHolder
import io.reactivex.rxjava3.core.Single

interface FlagUseCase : StreamsHolder {

    fun observeFlag(): Single<Boolean>

    fun saveFlag(flag: Boolean)
}
