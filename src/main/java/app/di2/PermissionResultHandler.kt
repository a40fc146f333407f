package app.di2

import app.injection.Injectable

/**
 * Marks the UQPay screens (card list, registration, deactivation, onboarding, SMS auth, bank
 * selection). They are injected through their payment activity's injector when attached, as
 * [Injectable] fragments are; those built on BaseFragment also inject themselves in onAttach.
 */
interface PermissionResultHandler : Injectable
