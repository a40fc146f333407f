/*
 * Stores each registration-blocked emission in the view model's field, then revalidates the form.
 */
package bankinput

class RegistrationBlockedHandler(private val viewModel: BankInputViewModel) : (Boolean) -> Unit {

    override fun invoke(registrationBlocked: Boolean) {
        viewModel.apply {
            this.registrationBlocked.set(registrationBlocked)
            validate()
        }
    }
}
