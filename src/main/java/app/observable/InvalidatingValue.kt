/*
 * Property delegate that calls invalidator only when a write changes the stored value by equals.
 * Writing an equal value does nothing.
 */
package app.observable

import kotlin.reflect.KProperty

class InvalidatingValue<T>(var value: T, val invalidator: () -> Unit) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Uses equals, not identity, so an equal but distinct object skips the invalidator.
        if (this.value != value) {
            this.value = value
            invalidator.invoke()
        }
    }
}
