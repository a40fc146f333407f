/*
 * Runs an action on the main thread whenever a network-state stream emits true, but only between
 * the lifecycle's start and stop.
 */
package com.dorritor.ja.catalogue.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.config.NetworkStateObserver

internal class LifecycleObserverWithNetworkState(
  private val observer: NetworkStateObserver,
  private val actionNetworkEnable: () -> Unit
) : DefaultLifecycleObserver {

  val disposables = CompositeDisposable()

  override fun onStop(owner: LifecycleOwner) {
    disposables.clear()
  }

  override fun onDestroy(owner: LifecycleOwner) {
    owner.lifecycle.removeObserver(this)
    disposables.clear()
  }

  /**
   * Each start adds a fresh subscription; without the clear in onStop, a second start would run
   * the action twice per emission.
   */
  override fun onStart(owner: LifecycleOwner) {
    observer.stateObservable
      .filter { it }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(onNext = { actionNetworkEnable() })
      .addTo(disposables)
  }
}
