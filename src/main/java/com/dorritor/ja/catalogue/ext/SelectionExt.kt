package com.dorritor.ja.catalogue.ext

import android.view.View

/**
 * Removes [item] from [selection] when it is there, else adds it at the end.
 */
fun <T> toggleItem(item: T, selection: MutableList<T>) {
    if (selection.contains(item)) selection.remove(item) else selection.add(item)
}

fun View.visible() {
    visibility = View.VISIBLE
}
