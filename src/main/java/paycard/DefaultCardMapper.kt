package paycard

import io.reactivex.rxjava3.functions.Function
import provision.MigrationInfo

/** Whether a default payment method is chosen (its id is not empty). */
class DefaultCardMapper(private val viewModel: PayCardViewModel) : Function<MigrationInfo, Boolean> {
    override fun apply(defaultCard: MigrationInfo): Boolean = defaultCard.id.isNotEmpty()
}
