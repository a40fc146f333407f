package onboarding

import androidx.activity.OnBackPressedCallback

/**
 * Enabled from creation (true), so back finishes the whole activity.
 */
internal class BackPressCallback(private val owner: MessagePagerAdapter) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        owner.requireActivity().finish()
    }
}
