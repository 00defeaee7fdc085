package bestprice

import ru.mivevik.domain.product.bestPrice.BestPriceOption
import ru.mivevik.utils.payload.EnvelopedPayload
import sv.f_2
import sv.t_2

interface BestPriceApi {
    /**
     * Both ids are sent under their own names on product/option.
     */
    @f_2("product/option")
    @EnvelopedPayload
    suspend fun getBestPriceOption(@t_2("optionId") optionId: Long, @t_2("productId") productId: Long): BestPriceOption
}
