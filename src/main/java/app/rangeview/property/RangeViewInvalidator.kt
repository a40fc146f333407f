package app.rangeview.property

import com.quamenix.design.widget.rangeview.SimpleRangeView
import cu.l_2
import yt.c_2

/**
 * A property delegate that updates the state of the RangeView and redraws it on change.
 */
class RangeViewInvalidator(number: Number, private val rangeView: SimpleRangeView) : c_2<Any?>(number) {

    override fun a(property: l_2<*>) {
        // State is recomputed first so the redraw sees the new value.
        rangeView.updateState()
        rangeView.invalidate()
    }
}
