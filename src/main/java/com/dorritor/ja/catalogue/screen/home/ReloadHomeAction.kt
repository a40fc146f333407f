package com.dorritor.ja.catalogue.screen.home

import kotlin.jvm.functions.Function0

/**
 * Encapsulates an action to reload the home screen
 */
class ReloadHomeAction(val viewModel: HomeViewModel) : Function0<Unit> {
    /**
     * Reloads the configuration, which in turn registers a new ReloadHomeAction.
     */
    override fun invoke() {
        viewModel.fetchStyleConfig()
    }
}
