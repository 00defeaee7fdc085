package installment.model

/**
 * NOT_RECEIVED is the default limitStatus of a new CydatoLimit.
 */
enum class LimitStatus(){
    RECEIVED,
    NOT_RECEIVED,
    UNAVAILABLE,
    HAS_OVERDUE
}
