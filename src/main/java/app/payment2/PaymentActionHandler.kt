package app.payment2

import io.flutter.plugin.common.MethodChannel
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 작업 번호(0: 결제 계정 갱신, 1: 해지 상태 전달, 그 외: 장바구니 저장 실패 전달)에 따라 동작하는 CompletableSource
 */
class PaymentActionHandler<T>(
    private val paymentViewModel: T,
    private val paymentActionType: Int
) : CompletableSource {

    /**
     * The observer completes once the action has run, or receives onError if the action throws.
     */
    override fun subscribe(observer: CompletableObserver) {
        observer.onSubscribe(Disposable.empty())
        try {
            when (paymentActionType) {
                0 -> {
                    // Types 0 and 1 need a CardListViewModel and other types need a
                    // MethodChannel.Result. A mismatch delivers ClassCastException to onError.
                    val viewModel = (paymentViewModel as CardListViewModel)
                    viewModel.manager.fetchPaymentAccounts()
                }
                1 -> {
                    val viewModel = (paymentViewModel as CardListViewModel)
                    // Nothing is emitted while deactivationState is null.
                    viewModel.manager.deactivationState?.let { viewModel.deactivationStateSubject.onNext(it) }
                }
                else -> {
                    (paymentViewModel as MethodChannel.Result).error("Save basket info failed", null, null)
                }
            }
        } catch (e: Throwable) {
            observer.onError(e)
            return
        }
        observer.onComplete()
    }

}
