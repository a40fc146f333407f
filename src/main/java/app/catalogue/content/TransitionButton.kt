package app.catalogue.content

import androidx.fragment.app.p_2

/**
 * label may be null, and callers must pass it since there is no default.
 */
data class TransitionButton(
    val label: String?,
): p_2()
