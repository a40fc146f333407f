package app.loginweb

import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel
import fs.b_2
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ProgressShownOnResultLambda(val viewModel: NewWebLoginViewModel) : Lambda<Unit>(1), Function1<b_2?, Unit> {
    override fun invoke(it: b_2?) {
        // As in the start handler, any value, even null, sets loading true.
        viewModel.loadingCounter.s(true)
    }
}
