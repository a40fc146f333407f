package app.loginweb

import app.cms.home.HomeCacheCleaner
import app.member.MemberBusinessModel
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

internal class LoginResultHandler(
        private val presenter: LoginPresenterImpl) : Function1<MemberBusinessModel, Completable> {
    /**
     * Publishes changeAccount, hides loading, then refreshes account data for the new member.
     */
    override fun invoke(memberBusinessModel: MemberBusinessModel): Completable {
        timber.log.Timber.d("Login result : ".plus(memberBusinessModel))
        presenter.paymentDataManager.loginStateChangedSubject.onNext(memberBusinessModel.changeAccount)
        presenter.hideLoading()
        // Notifications and member data are fetched after every login; stores and the ETag fetch
        // only when mergeNotifyFlag is exactly "merged", otherwise CompletableEmpty.INSTANCE takes their place.
        return with(presenter.accountPreferencesDataManager) {
            fetchNotifications()
                    .andThen(fetchByMemberId(memberBusinessModel.memberId))
                    .andThen(if (memberBusinessModel.mergeNotifyFlag.isNotNullOrEmpty() && memberBusinessModel.mergeNotifyFlag == "merged") {
                        fetchStores()
                    } else {
                        CompletableEmpty.INSTANCE
                    })
                    .andThen(if (memberBusinessModel.mergeNotifyFlag.isNotNullOrEmpty() && memberBusinessModel.mergeNotifyFlag == "merged") {
                        fetchByETag("")
                    } else {
                        CompletableEmpty.INSTANCE
                    })
            .andThen(fetchWithCache(true))
            .doOnComplete(HomeCacheCleaner(presenter, 21))
        }
    }
}
