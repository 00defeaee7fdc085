/*
 * Holds one offer and its products as a HomeBlock; dates and buttonText may be null.
 */
package app.home.blocks

import ru.mivevik.api.model.Product

data class TalnoTiaOffer(
    val id: Long,
    val title: String,
    val link: String,
    val category: Category,
    val startDate: Long?,
    val endDate: Long?,
    val buttonText: String?,
    val products: List<Product>
) : HomeBlock
