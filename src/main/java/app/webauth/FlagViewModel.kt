package app.webauth

import app.error.BaseErrorViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * flagRelay is fed by FlagSubscriber with each observed flag value.
 */
class FlagViewModel(useCase: FlagUseCase) : BaseErrorViewModel(useCase) {

    val flagRelay = PublishSubject.create<Boolean>()

    /** The stored "don't ask again" flag of the camera permission dialog. */
    val permissionPreferences = PermissionPreferences(useCase)

    /** The same flag as the permission dialog reads it: each answer to the camera request. */
    val permissionDialogResult: Observable<Boolean>
        get() = flagRelay.hide()

    /**
     * The answer to the camera permission request. A grant goes on as a flag that is not set (the
     * chooser opens); a denial sends the stored "don't ask again" flag.
     */
    fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            flagRelay.onNext(false)
        } else {
            permissionPreferences.load()
                .subscribeBy(onSuccess = FlagSubscriber(this))
                .addTo(disposables)
        }
    }

    /** The store of the "don't ask again" flag, as the file chooser's result handler reads it. */
    val repository: PermissionPreferences
        get() = permissionPreferences

    /** A denied camera request, with the stored "don't ask again" flag. */
    fun onCameraPermissionDenied(neverShowAgain: Boolean) {
        flagRelay.onNext(neverShowAgain)
    }

    /** Reads and writes the camera permission dialog's "don't ask again" flag. */
    class PermissionPreferences(private val useCase: FlagUseCase) {
        fun load(): Single<Boolean> = useCase.observeFlag()

        fun setNeverShowAgain(neverShowAgain: Boolean) = useCase.saveFlag(neverShowAgain)
    }
}
