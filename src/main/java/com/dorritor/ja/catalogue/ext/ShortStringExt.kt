package com.dorritor.ja.catalogue.ext

/**
 * The receiver form of isShortString(text): true for a non-empty string of at most 13 characters.
 */
fun String?.isShortString(): Boolean = isShortString(this)
