/*
 * Adapts a Kotlin Boolean function to RxJava's Predicate interface.
 */
package com.dorritor.ja.catalogue.ext

import io.reactivex.rxjava3.functions.Predicate

class Function1Predicate<T : Any>(val function: Function1<T, Boolean>) : Predicate<T> {
    override fun test(t: T): Boolean =  function(t)
}
