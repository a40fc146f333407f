/*
 * Search use case contract; adds nothing to StreamsHolder.
 */
package search

import app.account.presenter.StreamsHolder

interface SearchUseCase: StreamsHolder {
}
