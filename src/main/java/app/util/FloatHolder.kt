package app.util

/** A mutable float shared between a caller and the listeners it creates (e.g. a touch's start y). */
class FloatHolder(var value: Float = 0f)
