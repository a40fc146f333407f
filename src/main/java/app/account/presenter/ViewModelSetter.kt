/*
 * Builds a lambda that writes each String it receives into the view model's screenName.
 */
package app.account.presenter

import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel

@Suppress("FunctionNaming")
public inline fun ViewModelSetter(screen: FlutterSingleContainerViewModel): (String) -> Unit {
    return { screen.screenName = it }
}
