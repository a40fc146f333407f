package app.update

import app.startup.AppConfig

class AppVersionNewerPredicate(
    val useCase: ForceUpdateUseCaseImpl
) : (AppConfig) -> Boolean, io.reactivex.rxjava3.functions.Function<AppConfig, Boolean> {
    /**
     * Only a strictly lower installed code forces an update: 41 against 42 is true, 42 against 42
     * is false.
     */
    override fun invoke(appConfig: AppConfig) =
        useCase.appVersionCode < appConfig.forceUpdateAppVersionCode

    /** The same test, for the map operator of shouldForceUpdate. */
    override fun apply(appConfig: AppConfig): Boolean = invoke(appConfig)
}
