package com.dorritor.ja.catalogue.ext

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * The value an ObservableField holds now (null when it holds none).
 */
fun <T> ObservableField<T>.getObservableValue(): T? = get()

/**
 * The same, in the form that takes the field as its argument.
 */
@JvmName("getObservableValueOf")
fun getObservableValue(field: ObservableField<*>): Any? = field.get()

/**
 * The value an ObservableBoolean holds now.
 */
fun ObservableBoolean.getBooleanValue(): Boolean = get()

/**
 * The same, in the form that takes the flag as its argument.
 */
@JvmName("booleanValueOf")
fun getBooleanValue(field: ObservableBoolean): Boolean = field.get()
