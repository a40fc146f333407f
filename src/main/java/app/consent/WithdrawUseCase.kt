/*
 * Withdrawal contract returning a chained completable, alongside the members inherited from
 * StreamsHolder.
 */
package app.consent

import app.account.presenter.StreamsHolder
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable

interface WithdrawUseCase : StreamsHolder {
    fun withdraw(): CompletableAndThenCompletable
}
