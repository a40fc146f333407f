package app.rangeview.property

import cu.l_2

/**
 * Base of the range view property delegates.
 * [setValue] stores the transformed value and redraws the range view.
 */
open class InvalidatingProperty<T>(var value: T) {

    fun getValue(thisRef: Any?, property: l_2<*>): T = value

    fun setValue(thisRef: Any?, property: l_2<*>) {
        // Works only on a RangeViewProperty; any other subclass makes this cast throw.
        val f = this as RangeViewProperty
        value = f.transform(thisRef) as T
        f.rangeView.invalidate()
    }
}
