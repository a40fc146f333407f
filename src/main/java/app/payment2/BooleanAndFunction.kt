/*
 * Combines two Boolean values with Kotlin's short-circuit AND.
 */
package app.payment2

val BooleanAndFunction: Function2<Boolean, Boolean, Boolean> = { first, second ->
    first && second
}
