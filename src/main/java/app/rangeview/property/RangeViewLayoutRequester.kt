package app.rangeview.property

import com.quamenix.design.widget.rangeview.SimpleRangeView
import cu.l_2
import yt.c_2

/**
 * A property delegate that updates the state of the RangeView and requests a new layout on change.
 */
class RangeViewLayoutRequester(number: Number, private val rangeView: SimpleRangeView) : c_2<Any?>(number) {

    override fun a(property: l_2<*>) {
        // State is updated first so the new layout pass measures the new value.
        rangeView.updateState()
        rangeView.requestLayout()
    }
}
