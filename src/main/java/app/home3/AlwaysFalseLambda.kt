/*
 * Always returns false when invoked, as a no-argument Boolean function.
 */
package app.home3

internal object AlwaysFalseLambda : Function0<Boolean> 
{
    override fun invoke(): Boolean = false
}
