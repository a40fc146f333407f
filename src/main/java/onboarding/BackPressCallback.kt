/*
 * Takes over back presses from construction onward and finishes the whole activity hosting the
 * onboarding fragment.
 */
package onboarding

import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val owner: OnboardingFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        owner.requireActivity().finish()
    }
}
