package com.dorritor.ja.catalogue.ext

import app.error.BaseErrorViewModel

/**
 * Function object that runs retry2 on the given view model when the snackbar action is tapped.
 */
class RetryAction(
    private val viewModel: BaseErrorViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.retry2()
    }
}
