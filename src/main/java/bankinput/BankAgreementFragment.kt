package bankinput

/** BankSelectionFragment opens the bank's terms of use under this name. */
typealias BankAgreementFragment = BankPayTermsOfUseFragment
