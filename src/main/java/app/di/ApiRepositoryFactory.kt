/*
 * Builds a new ResonanceClient on every get call, wrapping whatever the api provider returns at
 * that moment.
 */
package app.di

import belnolix.ResonanceClient
import javax.inject.Provider
import dagger.internal.Factory

public class ApiRepositoryFactory(@JvmField public val apiBelnolixProvider: Provider<ResonanceClient.ResonanceApi>) : Factory<Any> {

    public override fun get(): Any = let {
       ResonanceClient(apiBelnolixProvider.get())
    }
}
