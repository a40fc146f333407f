/*
 * Extends StreamsHolder with an Observable of AppConfig and a getter returning a StoreSelection.
 */
package app.home2

import app.account.presenter.StreamsHolder
import app.startup.AppConfig
import io.reactivex.rxjava3.core.Observable
import storeselection.StoreSelection

interface HomeEntryPoint : StreamsHolder {

    fun getShouldShowFormat(): Observable<AppConfig>
    fun getAnalyticsSettings(): StoreSelection

}
