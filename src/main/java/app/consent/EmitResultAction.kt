/*
 * Invokable action that pushes InstanceHolder into the view model's result subject.
 */
package app.consent

import app.config.InstanceHolder

internal class EmitResultAction(private val viewModel: WithdrawViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.resultSubject.onNext(InstanceHolder)
    }
}
