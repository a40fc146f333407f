package localization

import io.reactivex.rxjava3.core.Completable

/**
 * The app membership on the backend of the stored region and locale. WithdrawUseCaseImpl
 * withdraws the member through it; WithdrawalRepository is the implementation.
 */
interface LocalizationDataManager {

    /**
     * Withdraws the signed-on member from the app membership. With withLogin, a failure for an
     * expired sign-on signs the install on again and sends the request once more.
     */
    fun withdraw(withLogin: Boolean): Completable
}
