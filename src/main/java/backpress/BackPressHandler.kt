package backpress

/**
 * An activity that decides itself what the back press does, in its own onBackPressed.
 */
interface BackPressHandler {
    fun onBackPressed()
}
