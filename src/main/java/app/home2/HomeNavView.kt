package app.home2

import app.account.presenter.StreamsHolder
import app.prefs.ChatState
import app.startup.AppConfig
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The use case behind the home navigation shell (HomeNavViewModel.homeUseCase): start-up checks of
 * HomeActivity, the unread-message badge and the notification re-check prompt.
 */
interface HomeView : StreamsHolder {

    /** true when the notification re-check dialog should be shown. */
    fun scrollEvents(): Observable<Boolean>

    /** HomeActivity was created again (recreation or a new start). */
    fun activityCreatedFromRecreation()

    /** HomeActivity was created outside onboarding, which may lead to the re-check prompt. */
    fun activityCreatedFromPush()

    /** Checks the app's version against the required and latest versions. */
    fun getAppVersions()

    /** Whether any message is unread, for the bottom navigation's badge. */
    fun hasUnreadMessage(): Observable<Boolean>

    /** Fetches the latest messages when the app comes to the foreground. */
    fun fetchLatestMessages(): Completable

    fun getCmsConfig(): ChatState

    fun setCmsConfig(config: ChatState)

    fun getFavouriteIds(): Observable<List<String>>

    fun getItemCount(): Observable<Int>

    fun getSearchResults(): Single<AppConfig>

    /** Keeps action (a ReloadHomeAction) to reload the home when its data changes. */
    fun registerReloadAction(action: () -> Unit)
}
