package app.rangeview.property

import com.quamenix.design.widget.rangeview.SimpleRangeView

/**
 * A property delegate that applies a [transform]ation function and redraws the [SimpleRangeView] on assignment.
 */
class RangeViewProperty(value: Any?, val transform: (Any?) -> Any?, val rangeView: SimpleRangeView) : InvalidatingProperty<Any?>(value)
