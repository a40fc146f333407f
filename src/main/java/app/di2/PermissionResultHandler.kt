package app.di2

/**
 * Marks the UQPay screens (card list, registration, deactivation, onboarding, SMS auth, bank
 * selection) that take part in the payment activities' permission flow. It adds no member.
 */
interface PermissionResultHandler
