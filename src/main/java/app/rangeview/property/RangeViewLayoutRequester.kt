package app.rangeview.property

import com.quamenix.design.widget.rangeview.SimpleRangeView
import kotlin.reflect.KProperty
import kotlin.properties.ObservableProperty

/**
 * A property delegate that updates the state of the RangeView and requests a new layout on change.
 */
class RangeViewLayoutRequester(number: Number, private val rangeView: SimpleRangeView) : ObservableProperty<Any?>(number) {

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        // State is updated first so the new layout pass measures the new value.
        rangeView.updateState()
        rangeView.requestLayout()
    }
}
