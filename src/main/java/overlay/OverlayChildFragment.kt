package overlay

import androidx.fragment.app.Fragment

/**
 * A fragment shown inside an [OverlayFragment]; resuming it does not refresh Home either.
 */
open class OverlayChildFragment : Fragment()
