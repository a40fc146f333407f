/*
 * Creates ViewModels from a map of class to provider, trying the exact class first, then any
 * registered subtype.
 */
package app.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory constructor(
    creators: com.google.common.collect.ImmutableMap<Class<out ViewModel>, javax.inject.Provider<ViewModel>>
) : ViewModelProvider.Factory {

    val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards javax.inject.Provider<ViewModel>> = creators

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        if (creator == null) {
            // Fall back to a creator registered for a subtype of the requested class
            for ((key, value) in creators) {
                // Holds when key is modelClass or a subtype of it; the first match in map order
                // wins.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) throw IllegalArgumentException("unknown model class $modelClass")
        // The cast is unchecked, so a wrong type fails later, at the caller.
        return creator.get() as T
    }

}
