package bankinput

import provision.BankInfo

/**
 * Hands each bank list that the payment data manager publishes to the bank selection, which shows
 * its matching part; the list itself is passed on.
 */
class BankSubjectMapper(private val viewModel: BankSelectionViewModel) : (List<BankInfo>) -> List<BankInfo> {
    override fun invoke(banks: List<BankInfo>): List<BankInfo> {
        viewModel.updateBanks(banks)
        return banks
    }
}
