/*
 * Runs an action on the first resume after the observer is added, then removes the observer from
 * the lifecycle it was built with, so later resumes do not repeat it.
 */
package com.dorritor.ja.catalogue.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class DoOnResumeOnceObserver(
  private val lifecycle: Lifecycle,
  private val action: (LifecycleOwner) -> Unit
) : DefaultLifecycleObserver {

  override fun onResume(owner: LifecycleOwner) {
    action(owner)
    lifecycle.removeObserver(this)
  }
}

/** Runs [action] on the next resume of this lifecycle only. */
fun Lifecycle.doOnResumeOnce(action: (LifecycleOwner) -> Unit) {
  addObserver(DoOnResumeOnceObserver(this, action))
}
