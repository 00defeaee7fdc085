/*
 * Response with only the inherited ErrorCode and Success fields, nothing more.
 */
package app.payment.response

class EmptyResponse : BaseResponse()
