package app.rangeview.property

import kotlin.reflect.KProperty

/**
 * Base of the range view property delegates.
 * [setValue] stores the transformed value and redraws the range view.
 */
open class InvalidatingProperty<T>(var value: T) {

    fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
        // Works only on a RangeViewProperty; any other subclass makes this cast throw.
        val rangeViewProperty = this as RangeViewProperty
        value = rangeViewProperty.transform(newValue) as T
        rangeViewProperty.rangeView.invalidate()
    }
}
