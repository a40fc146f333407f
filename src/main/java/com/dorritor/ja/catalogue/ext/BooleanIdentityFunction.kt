/*
 * Wraps an identity lambda on Boolean so one shared instance can be passed as a function.
 */
package com.dorritor.ja.catalogue.ext

class BooleanIdentityFunction : Function1<Boolean, Boolean> by { value -> value } {
    companion object {
        val instance = BooleanIdentityFunction()
    }
}
