package com.dorritor.ja.catalogue.ext

import app.error.BaseErrorViewModel

/**
 * Function object that runs retryFailing on the given view model when the snackbar action is tapped.
 */
class RetryAction(
    private val viewModel: BaseErrorViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.retryFailing()
    }
}
