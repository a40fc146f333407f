package overlay

import androidx.fragment.app.Fragment

/**
 * A fragment shown over the tabs. While one is visible, Home does not refresh when a fragment
 * resumes.
 */
open class OverlayFragment : Fragment()
