/*
 * Marks a use case as a StreamsHolder and declares nothing more.
 */
package app.usecase

import app.account.presenter.StreamsHolder

interface UseCaseInterface : StreamsHolder
