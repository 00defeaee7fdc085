/*
 * Carries no fields beyond ErrorCode and Success from the base.
 */
package app.payment.response

class EmptyAckResponse : BaseResponse()
