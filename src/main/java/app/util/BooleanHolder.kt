package app.util

/** A mutable boolean shared between a caller and the listeners it creates. */
class BooleanHolder(var value: Boolean = false)
