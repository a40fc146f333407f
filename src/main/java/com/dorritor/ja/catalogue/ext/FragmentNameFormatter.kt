/*
 * Maps a fragment to the simple name of its runtime class, without the package.
 */
package com.dorritor.ja.catalogue.ext

import androidx.fragment.app.Fragment

val FragmentNameFormatter: (Fragment) -> String = formatter@ {
    val fragment = it
    fragment.javaClass.simpleName
}
