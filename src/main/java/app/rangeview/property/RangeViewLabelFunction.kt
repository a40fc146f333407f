package app.rangeview.property

import com.quamenix.design.widget.rangeview.SimpleRangeView

/**
 * A [Function1] that maps an index through [SimpleRangeView.valueAt].
 */
class RangeViewLabelFunction(val rangeView: SimpleRangeView) : Function1<Any?, Any?> {

    override fun invoke(index: Any?): Any? {
        // Any Number is accepted and truncated, so 2.7 looks up index 2.
        val i = (index as Number).toInt()
        return rangeView.valueAt(i)
    }
}
