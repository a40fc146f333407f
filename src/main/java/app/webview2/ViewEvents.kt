package app.webview2

/** The names under which CreditCardMigrationFragment sends and handles these events. */
typealias RequireLoadInitPageEvent = RequireLoadInitPage
typealias OpenSystemErrorDialogEvent = OpenSystemErrorDialog
