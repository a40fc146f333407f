package com.quamenix.design.widget.rangeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A slider over a number of steps (setCount) with two thumbs, start and end (start <= end). Dragging a thumb
 * reports each step to the [OnTrackRangeListener]; letting go reports the range to the
 * [OnChangeRangeListener].
 */
class SimpleRangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnTrackRangeListener {
        fun onStartRangeChanged(simpleRangeView: SimpleRangeView, start: Int)
        fun onEndRangeChanged(simpleRangeView: SimpleRangeView, end: Int)
    }

    interface OnChangeRangeListener {
        fun onRangeChanged(simpleRangeView: SimpleRangeView, start: Int, end: Int)
    }

    private var trackRangeListener: OnTrackRangeListener? = null
    private var changeRangeListener: OnChangeRangeListener? = null

    /** Number of steps; at least 1. The thumbs are kept inside 0..count-1. */
    private var stepCount: Int = 10
    private var startIndex: Int = 0
    private var endIndex: Int = 9

    fun getCount(): Int = stepCount

    fun setCount(count: Int) {
        stepCount = count.coerceAtLeast(1)
        startIndex = startIndex.coerceIn(0, stepCount - 1)
        endIndex = endIndex.coerceIn(0, stepCount - 1)
        invalidate()
    }

    fun getStart(): Int = startIndex

    fun setStart(start: Int) {
        startIndex = start.coerceIn(0, stepCount - 1)
        invalidate()
    }

    fun getEnd(): Int = endIndex

    fun setEnd(end: Int) {
        endIndex = end.coerceIn(0, stepCount - 1)
        invalidate()
    }

    /** The thumb being dragged: true for start, false for end, null when none. */
    private var draggingStart: Boolean? = null

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    /** A value that an animation of the view writes step by step (app.rangeview.property). */
    class ValueHolder<T>(var value: T)

    /** The step at [index], kept inside 0..count-1. */
    fun valueAt(index: Int): Int = index.coerceIn(0, stepCount - 1)

    /** Brings the thumbs back inside the steps after a property of the view changed. */
    fun updateState() {
        startIndex = startIndex.coerceIn(0, stepCount - 1)
        endIndex = endIndex.coerceIn(startIndex, stepCount - 1)
    }

    fun setOnTrackRangeListener(listener: OnTrackRangeListener?) {
        trackRangeListener = listener
    }

    fun setOnChangeRangeListener(listener: OnChangeRangeListener?) {
        changeRangeListener = listener
    }

    private fun stepWidth(): Float {
        val usable = (width - paddingLeft - paddingRight).toFloat()
        return if (stepCount > 1) usable / (stepCount - 1) else 0f
    }

    private fun positionOf(step: Int): Float = paddingLeft + step * stepWidth()

    private fun stepAt(x: Float): Int {
        val stepWidth = stepWidth()
        if (stepWidth <= 0f) return 0
        return Math.round((x - paddingLeft) / stepWidth).coerceIn(0, stepCount - 1)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        canvas.drawRect(paddingLeft.toFloat(), centerY - 2f, (width - paddingRight).toFloat(), centerY + 2f, trackPaint)
        canvas.drawRect(positionOf(startIndex), centerY - 3f, positionOf(endIndex), centerY + 3f, rangePaint)
        canvas.drawCircle(positionOf(startIndex), centerY, 12f, rangePaint)
        canvas.drawCircle(positionOf(endIndex), centerY, 12f, rangePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val step = stepAt(event.x)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb is taken; on a tie, the start thumb if the touch is left of it.
                draggingStart = Math.abs(step - startIndex) < Math.abs(step - endIndex) ||
                    (Math.abs(step - startIndex) == Math.abs(step - endIndex) && step <= startIndex)
                moveThumb(step)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                moveThumb(step)
                return true
            }
            MotionEvent.ACTION_UP -> {
                moveThumb(step)
                draggingStart = null
                changeRangeListener?.onRangeChanged(this, startIndex, endIndex)
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                draggingStart = null
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun moveThumb(step: Int) {
        when (draggingStart) {
            true -> {
                val newStart = step.coerceAtMost(endIndex)
                if (newStart != startIndex) {
                    startIndex = newStart
                    invalidate()
                    trackRangeListener?.onStartRangeChanged(this, startIndex)
                }
            }
            false -> {
                val newEnd = step.coerceAtLeast(startIndex)
                if (newEnd != endIndex) {
                    endIndex = newEnd
                    invalidate()
                    trackRangeListener?.onEndRangeChanged(this, endIndex)
                }
            }
            null -> Unit
        }
    }
}
