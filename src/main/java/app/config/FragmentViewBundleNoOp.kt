/*
 * Single shared callback taking a fragment manager, fragment, its view and optional bundle; every
 * call does nothing.
 */
package app.config

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.functions.Function4

object FragmentViewBundleNoOp : Function4<FragmentManager, Fragment, View, Bundle?, Unit> {
  override fun invoke(fragmentManager: FragmentManager, fragment: Fragment, view: View, bundle: Bundle?) {}
}
