/*
 * Holds the value behind a fragment property delegate and drops it when the fragment's view is
 * destroyed. When the fragment is created, it starts observing viewLifecycleOwnerLiveData. For
 * each view owner emitted, it adds a destroy observer that sets the stored value back to null. A
 * read therefore only succeeds between a setValue call and the next destruction of the view, so
 * the property has to be set again for each new view.
 */
package com.dorritor.ja.catalogue.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.reflect.KProperty

/**
 * A value holder that automatically clears the reference if the Fragment's views are destroyed.
 *
 * @param fragment The current Fragment to observe.
 */
class AutoClearedValue<T : Any>(fragment: Fragment) {

    private var _value: T? = null

    private val fragment: Fragment

    init {
        this.fragment = fragment
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> {
                    val viewLifecycleOwner = it
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            _value = null
                        }
                    })
                }
                // The fragment, not its view, owns this observation, so it lasts the fragment's
                // whole life and every recreated view gets its own destroy hook.
                fragment.viewLifecycleOwnerLiveData.observe(fragment, viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Throws IllegalStateException both before the first set and after the view has been
        // destroyed, since both cases leave the value null.
        return _value
            ?: throw kotlin.IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }
}
