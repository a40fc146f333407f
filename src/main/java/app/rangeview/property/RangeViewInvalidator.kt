package app.rangeview.property

import com.quamenix.design.widget.rangeview.SimpleRangeView
import kotlin.reflect.KProperty
import kotlin.properties.ObservableProperty

/**
 * A property delegate that updates the state of the RangeView and redraws it on change.
 */
class RangeViewInvalidator(number: Number, private val rangeView: SimpleRangeView) : ObservableProperty<Any?>(number) {

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        // State is recomputed first so the redraw sees the new value.
        rangeView.updateState()
        rangeView.invalidate()
    }
}
