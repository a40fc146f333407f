package app.config

import androidx.fragment.app.Fragment
import com.dorritor.ja.catalogue.util.AutoClearedValue

/**
 * A property delegate for a value, a view binding for one, that lives as long as the fragment's view:
 * it is cleared each time the view is destroyed.
 */
fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> = AutoClearedValue(this)

/**
 * The same delegate, for the given fragment.
 */
@JvmName("autoClearedFor")
fun <T : Any> autoCleared(fragment: Fragment): AutoClearedValue<T> = AutoClearedValue(fragment)
