package paycard

import io.reactivex.rxjava3.functions.Function
import provision.ProvisionState

/** Reading the member's pay status failed: the member counts as unregistered. */
object CustomerStatusFallback : Function<Throwable, ProvisionState> {
    override fun apply(error: Throwable): ProvisionState = ProvisionState.UNREGISTERED
}
