package com.dorritor.ja.catalogue.ext

import gs.Predicate

class Function1Predicate<T>(val function: Function1<T, Boolean>) : Predicate<T> {
    /**
     * Adapts a Kotlin function to Predicate and returns its result unchanged.
     */
    override fun test(t: T): Boolean =  function(t)
}
