/*
 * Keeps a web login view model's cookie setup and login-URL updates running only while its
 * lifecycle owner is started. On start it subscribes to the use case's cookie setup and to two
 * streams that both feed setLoginUrl. On stop, or when the view model is cleared, all of those
 * subscriptions are dropped at once. It also exposes several publish subjects and reads the basket
 * id synchronously.
 */
package com.dorritor.ja.catalogue.screen.login.web

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.payment.credit.CardRegistrationCallbacks
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import app.iq.chat.IqChatRepository
import app.loginweb.LoginContract as LoginUseCase
import app.config.InstanceHolder as NavigationDto
import app.payment.PaymentDataManager
import app.prefs.RemoteDataSource
import app.webauth.WebAccountUseCase
import app.webauth.WebLoginViewModel

class NewWebLoginViewModel(
        val useCase: LoginUseCase,
        webBrowserUseCase: WebAccountUseCase,
        iqUseCase:IqChatRepository,
        paymentCallback: CardRegistrationCallbacks,
        val paymentDataManager: PaymentDataManager,
        private val accountPreferencesDataManager: RemoteDataSource
) : WebLoginViewModel(useCase,webBrowserUseCase,iqUseCase), LifecycleObserver {

    var webLoginPending = false


    /**
     * Holds every subscription made on start, so one call drops them all. clear() disposes them
     * but leaves the container usable for the next start.
     */
    private val backgroundDisposables = CompositeDisposable()
    /**
     * Subscribers to a PublishSubject get only items emitted after they subscribe, with nothing
     * replayed.
     */
    val signInResultSubject: PublishSubject<NavigationDto> = PublishSubject.create<NavigationDto>()
    val signInErrorSubject: PublishSubject<NavigationDto> = PublishSubject.create<NavigationDto>()
    val basketSubject: PublishSubject<NavigationDto> = PublishSubject.create<NavigationDto>()
    val navigationSubject: PublishSubject<NavigationDto> = PublishSubject.create<NavigationDto>()
    val loadingSubject: PublishSubject<NavigationDto> = PublishSubject.create<NavigationDto>()


    /**
     * blockingGet waits on the calling thread until the source emits.
     */
    fun getBasketId():String = accountPreferencesDataManager.getBasketId().blockingGet()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun clearBackgroundDisposables() {
        backgroundDisposables.clear()
    }

    /**
     * The subscriptions are also released here, in case no stop event arrived first.
     */
    override fun onCleared() {
        super.onCleared()
        isFirstLoad = false
        clearBackgroundDisposables()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startObservingForForeground() {
        val cookieDisposable = useCase.setCookies().subscribe()

        cookieDisposable.addTo(backgroundDisposables)

        // Both this stream and the next call setLoginUrl, so the URL from the most recent emission
        // wins.
        useCase.observeSetCookieFinished()
                .subscribe {
                    setLoginUrl(it)
                }
                .addTo(backgroundDisposables)

        // Kept by the background disposables, cleared on stop
        useCase.observeLoadLocationHeaderUrl()
                .subscribe {
                    setLoginUrl(it)
                }
                .addTo(backgroundDisposables)
    }
}
