// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): the base of the
// request objects that the app fills before an API's execute().
package jp.cafis.sppay.sdk.dto

open class CSPDtoBase
