package app.payment2

import logging.Logger

/**
 * Runs on the main thread after a failed (result 0) or cancelled (result 1) authentication prompt
 * of the settings tab: the user had flipped the switch off, but the setting stayed on, so the
 * switch is set back to the stored value.
 */
class AuthResultRunnable(val fragment: CardSettingFragment, val result: Int) : Runnable {
    override fun run() {
        Logger.instance.debug("CardSettingFragment authentication result $result")
        if (fragment.view == null) return
        fragment.binding.authSwitch.isChecked = fragment.viewModel.isAuthRequired.get()
    }
}
