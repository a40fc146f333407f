/*
 * Stores each result of the instant input-information query in the input view model's
 * inputInformation field, replacing the one before it.
 */
package bankinput

import jp.cafis.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryResultDto
import kotlin.Unit

internal class InputInformationResultHandler : (CSPAccountInstantInputInformationQueryResultDto) -> Unit {

    val viewModel : BankInputViewModel

    constructor(viewModel: BankInputViewModel) {
        this.viewModel = viewModel
    }
    override fun invoke(p1: CSPAccountInstantInputInformationQueryResultDto) {
        viewModel.inputInformation.set(p1)
    }
}
