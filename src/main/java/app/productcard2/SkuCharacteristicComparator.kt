package app.productcard2

import ru.mivevik.domain.product.SkuCharacteristic

object SkuCharacteristicComparator : (SkuCharacteristic, SkuCharacteristic) -> Int {
    /**
     * Orders by charIndex ascending. Equal indexes compare as 0.
     */
    override fun invoke(c1: SkuCharacteristic, c2: SkuCharacteristic) =
        c1.charIndex.compareTo(c2.charIndex)
}
