/*
 * Shared callback taking a fragment manager and fragment; invoking it does nothing.
 */
package app.config

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.functions.Function2

object FragmentManagerNoOpThird : Function2<FragmentManager, Fragment, Unit> {
  override fun invoke(fragmentManager: FragmentManager, fragment: Fragment) {}
}
