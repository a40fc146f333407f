package com.dorritor.ja.catalogue.ext

/**
 * Extension form of isNotNullOrEmpty: true when the text is neither null nor empty.
 */
fun CharSequence?.isNotNullOrEmpty(): Boolean = this != null && this.isNotEmpty()
