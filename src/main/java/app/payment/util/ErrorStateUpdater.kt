package app.payment.util

import bankinput.BankInputViewModel

/** The input checks of the bank account form. */
object ErrorStateUpdater {
    /** Digits of a branch code. */
    const val BRANCH_CODE_DIGITS = 3

    /** Digits of an account number. */
    const val ACCOUNT_NUMBER_DIGITS = 7

    /**
     * True when [text] is all digits and has the length its field needs: the branch code's when it
     * is the form's branch code, an account number's otherwise.
     */
    fun hasRequiredDigits(viewModel: BankInputViewModel, text: String): Boolean {
        val required = if (text == viewModel.branchCode.get()) BRANCH_CODE_DIGITS else ACCOUNT_NUMBER_DIGITS
        return text.length == required && text.all { it.isDigit() }
    }
}
