package app.webauth

import app.account.presenter.StreamsHolder
import es.r_2

/**
 * observeFlag streams the stored flag; saveFlag writes a new value.
 */
interface FlagUseCase : StreamsHolder {

    fun observeFlag(): r_2<Boolean>

    fun saveFlag(flag: Boolean)
}
