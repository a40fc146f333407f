package bankinput

import com.dorritor.kr.catalogue.R

/** The deposit types of a bank account; NONE until the member picks one. */
enum class DepositType(val label: Int) {
    NONE(R.string.text_bank_deposit_type_none),
    ORDINARY(R.string.text_bank_deposit_type_ordinary),
    CURRENT(R.string.text_bank_deposit_type_current),
    SAVINGS(R.string.text_bank_deposit_type_savings)
}

/** The state of the account number field. */
enum class AccountNumberError {
    NONE,
    MISSING_DIGITS
}

/** The state of the branch code field. */
enum class BranchCodeError {
    NONE,
    MISSING_DIGITS
}
