package app.di

import belnolix.ResonanceClient
import ft.a_2
import vp.b_2

public class ApiRepositoryFactory(@JvmField public val apiBelnolixProvider: a_2<ResonanceClient.ResonanceApi>) : b_2<Any> {

    /**
     * Every call builds a new ResonanceClient around the provider's ResonanceApi.
     */
    public override fun get(): Any = let {
       ResonanceClient(apiBelnolixProvider.get())
    }
}
