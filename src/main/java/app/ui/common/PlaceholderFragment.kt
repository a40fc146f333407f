package app.ui.common

import androidx.fragment.app.Fragment

/** A fragment that shows nothing */
class PlaceholderFragment : Fragment()
