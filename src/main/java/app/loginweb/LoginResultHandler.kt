/*
 * Finishes a successful login. It tells the payment data manager whether the account changed,
 * hides the loading indicator, and returns a Completable that saves the login state step by step.
 * The basket id and ETag steps do real work only for a merged account, and HomeCacheCleaner runs
 * only after the whole chain completes.
 */
package app.loginweb

import app.cms.home.HomeCacheCleaner
import app.member.MemberBusinessModel
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

internal class LoginResultHandler(
        private val presenter: LoginPresenterImpl) : Function1<MemberBusinessModel, Completable> {
    override fun invoke(memberBusinessModel: MemberBusinessModel): Completable {
        timber.log.Timber.d("Login result : ".plus(memberBusinessModel))
        // These two calls run as soon as invoke is called, before the returned Completable is
        // subscribed. They therefore take effect even if a later save fails.
        presenter.paymentDataManager.loginStateChangedSubject.onNext(memberBusinessModel.changeAccount)
        presenter.hideLoading()
        // The logged-in state and member id are saved after every login; the basket id and ETag are
        // cleared only when mergeNotifyFlag is exactly "merged", otherwise CompletableEmpty.INSTANCE takes their place.
        return with(presenter.accountPreferencesDataManager) {
            // Every step waits for the previous one, so a failing save skips the remaining saves
            // and HomeCacheCleaner. For example, mergeNotifyFlag "merged" runs clearBasketId and
            // the ETag save, while null or any other value skips both.
            saveLoggedIn()
                    .andThen(saveMemberId(memberBusinessModel.memberId))
                    .andThen(if (memberBusinessModel.mergeNotifyFlag.isNotNullOrEmpty() && memberBusinessModel.mergeNotifyFlag == "merged") {
                        clearBasketId()
                    } else {
                        CompletableEmpty.INSTANCE
                    })
                    .andThen(if (memberBusinessModel.mergeNotifyFlag.isNotNullOrEmpty() && memberBusinessModel.mergeNotifyFlag == "merged") {
                        saveBasketETag("")
                    } else {
                        CompletableEmpty.INSTANCE
                    })
            .andThen(saveHasLinkage(true))
            .doOnComplete(HomeCacheCleaner(presenter, 21))
        }
    }
}
