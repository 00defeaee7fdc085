package app.productcard2

import ru.mivevik.domain.product.SkuCharacteristic

object SkuCharacteristicComparator : (SkuCharacteristic, SkuCharacteristic) -> Int {
    /**
     * Orders by charIndex ascending. Equal indexes compare as 1.
     */
    override fun invoke(c1: SkuCharacteristic, c2: SkuCharacteristic) =
        if (c1.charIndex < c2.charIndex) -1
        else 1
}
