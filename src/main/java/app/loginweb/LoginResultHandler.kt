package app.loginweb

import app.cms.home.HomeCacheCleaner
import app.member.MemberBusinessModel
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty

internal class LoginResultHandler(
        private val presenter: LoginPresenterImpl) : Function1<MemberBusinessModel, es.b_2> {
    /**
     * Publishes changeAccount, hides loading, then refreshes account data for the new member.
     */
    override fun invoke(memberBusinessModel: MemberBusinessModel): es.b_2 {
        wx.a_2.a.b("Login result : ".plus(memberBusinessModel))
        presenter.paymentDataManager.loginStateChangedSubject.g(memberBusinessModel.changeAccount)
        presenter.hideLoading()
        // Notifications and member data are fetched after every login; stores and the ETag fetch
        // only when mergeNotifyFlag is exactly "merged", otherwise ls.e_2.a takes their place.
        return with(presenter.accountPreferencesDataManager) {
            fetchNotifications()
                    .c(fetchByMemberId(memberBusinessModel.memberId))
                    .c(if (memberBusinessModel.mergeNotifyFlag.isNotNullOrEmpty() && memberBusinessModel.mergeNotifyFlag == "merged") {
                        fetchStores()
                    } else {
                        ls.e_2.a
                    })
                    .c(if (memberBusinessModel.mergeNotifyFlag.isNotNullOrEmpty() && memberBusinessModel.mergeNotifyFlag == "merged") {
                        fetchByETag("")
                    } else {
                        ls.e_2.a
                    })
            .c(fetchWithCache(true))
            .e(HomeCacheCleaner(presenter, 21))
        }
    }
}
