/*
 * Takes a string key and a bundle, and reads the "storeName" and "orderNo" strings from the
 * bundle.
 */
package app.home3

import android.os.Bundle

internal class OrderStoreArgsLambda(
    private val fragment: HomeFragment
) : Function2<String, Bundle, Unit> 
{
    override fun invoke(
        p1: String,
        p2: Bundle
    ) 
    {

        val storeName = p2.getString("storeName")
        val orderNo = p2.getString("orderNo")
    }
}
