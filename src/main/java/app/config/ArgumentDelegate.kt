/*
 * Delegated property that reads a fragment's argument by key, returning the default when there are
 * no arguments or no value for that key.
 */
package app.config

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import storeselection.StoreSelectionKey

class ArgumentDelegate<T>(val argumentKey: String, defaultValue: StoreSelectionKey?) {

    @Suppress("UNCHECKED_CAST")
    val defaultValue: T = defaultValue as T

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return (thisRef.arguments?.get(argumentKey) as T?) ?: defaultValue
    }

}
