/*
 * Passes its three dependencies to WebLoginViewModel unchanged and adds no behavior.
 */
package app.webauth

import app.iq.chat.IqChatRepository
import app.loginweb.LoginContract

class LoginWebViewModel(
    useCase: LoginContract,
    webBrowserUseCase: WebAccountUseCase,
    iqUseCase: IqChatRepository
) : WebLoginViewModel(useCase, webBrowserUseCase, iqUseCase)
