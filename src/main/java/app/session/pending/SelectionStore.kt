package app.session.pending

import app.onboarding.model.NewOnboardingCategoryBusinessModel

/**
 * In-memory store for pending and completed onboarding selections.
 */
object SelectionStore {
    val pendingIds: ArrayList<String> = ArrayList()
    var pendingEntries: List<NewOnboardingCategoryBusinessModel> = ArrayList()
    val completedIds: ArrayList<String> = ArrayList()

    /**
     * True while any id is pending; pendingEntries and completedIds are not checked.
     */
    fun hasPending(): Boolean = pendingIds.isNotEmpty()
}
