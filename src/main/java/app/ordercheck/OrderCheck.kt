package app.ordercheck

/**
 * Модель чека заказа
 */
data class OrderCheck(
    /**
     * Заголовок чека
     */
    val title: String,
    /**
     * Дата создания
     */
    val creationDate: String?,
    /**
     * Ссылка на чек
     */
    val url: String
)
