// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): asks which
// registration fields a bank requires.
package jp.cafis.sppay.sdk.api.account.instant

import jp.cafis.sppay.sdk.api.CSPApiBase
import jp.cafis.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryDto
import jp.cafis.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryResultDto

class CSPAccountInstantInputInformationQuery : CSPApiBase() {
    override val dto = CSPAccountInstantInputInformationQueryDto()
    override val resultDto = CSPAccountInstantInputInformationQueryResultDto()
}
