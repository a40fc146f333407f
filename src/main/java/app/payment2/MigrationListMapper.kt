package app.payment2

import com.quamenix.data.common.entity.SPAResponseT
import payment.MigrationCard

/** The cards of the card-on-file answer; none when it has no result. */
object MigrationListMapper : (SPAResponseT<List<MigrationCard>>) -> List<MigrationCard> {
    override fun invoke(response: SPAResponseT<List<MigrationCard>>): List<MigrationCard> =
        response.result.orEmpty()
}
