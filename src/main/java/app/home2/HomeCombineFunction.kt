package app.home2

import app.catalogue.content.HomeBusinessModel
import gs.f_2
import ut.n_2

internal class HomeCombineFunction(private val function: n_2) :
    f_2 {

    /**
     * The cast throws ClassCastException if the combined result is not a HomeBusinessModel.
     */
    override fun a(t1: Any?, t2: Any?, t3: Any?)
            = function.c(t1, t2, t3) as HomeBusinessModel
}
