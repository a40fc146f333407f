/*
 * Shared callback for a fragment manager, fragment and optional bundle; invoking it has no effect.
 */
package app.config

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.functions.Function3

object FragmentManagerBundleNoOpSecond : Function3<FragmentManager, Fragment, Bundle?, Unit> {
  override fun invoke(fragmentManager: FragmentManager, fragment: Fragment, bundle: Bundle?) {}
}
