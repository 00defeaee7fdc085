/*
 * Hosts the product screen in Compose, using a view model resolved lazily from the Koin scope with
 * three parameters: the activity, the `Args` parcelled under "ARGS" and the fragment's presenter.
 * On each composition `renderContent` reads the view model's current state and hands it to
 * `ProductContent`, with the view model's `onEvent` as the event sink. `Args` is a hand-written
 * Parcelable. Its `writeToParcel` and `ScreenArgsCreator` must keep the same field order and
 * null-flag layout, because the parcel carries no field names. Its equality and hash cover all ten
 * fields.
 */
package app.product.screen

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.screen.BaseScreenFragment
import app.screen.ScreenType
import app.device.ParcelListHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf
import ru.mivevik.feature.product.impl.presentation.compose.ProductContent

class ProductScreenFragment : BaseScreenFragment() {

    /**
     * Resolved once on first access. `requireActivity` and `requireArguments` throw unless the
     * fragment is attached and has arguments. A missing "ARGS" entry fails with "No screen
     * arguments".
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ProductViewModel>(
            parameters = { parametersOf(requireActivity(), requireArguments().getParcelable<Args>("ARGS") ?: error("No screen arguments"), presenter) }
        )
    }

    override fun getSuggestShopData(): ScreenType = ScreenType.EmptyScreen

    @Composable
    override fun renderContent() {
        val state = viewModel.viewState.value

        ProductContent(viewState = state, onEvent = viewModel::onEvent)

    }


    /**
     * Screen arguments passed through the fragment's argument bundle, with value-style `equals`,
     * `hashCode` and `toString`.
     */
    class Args(
        val scopeId: String,
        val productId: Int,
        val skuId: Int?,
        val photo: String?,
        val title: String?,
        val skuGroupId: Int?,
        val sellPrice: Double?,
        val fullPrice: Double?,
        val isFavorite: Boolean,
        val characteristicIds: List<Int>,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The layout is `scopeId`, then `productId`, then each nullable number as an int flag. A
         * value follows the flag only when the flag is 1. For example, `skuId` = null writes a
         * single 0, while `skuId` = 7 writes 1 and then 7. Strings go straight through
         * `writeString`, which accepts null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.scopeId);
            dest.writeInt(this.productId);
            val intValue1 = this.skuId
            if (intValue1 == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(intValue1)
            }
            dest.writeString(this.photo)
            dest.writeString(this.title)
            val intValue2 = this.skuGroupId
            if (intValue2 == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(intValue2)
            }
            val doubleValue1 = this.sellPrice
            if (doubleValue1 == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(doubleValue1)
            }
            val  doubleValue2 = this.fullPrice
            if (doubleValue2 == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(doubleValue2)
            }
            // The boolean is stored as the int 1 or 0.
            dest.writeInt(if (this.isFavorite) 1 else 0)
            // `createFromParcel` reads a count int before the elements, so whatever this writes
            // ahead of the loop must match that.
            val iterator2 = ParcelListHelper.iterate(this.characteristicIds, dest)
            while (iterator2.hasNext()) {
                // Each element is narrowed to an int with `Number.toInt`.
                dest.writeInt((iterator2.next() as Number).toInt())
            }
        }

        /**
         * Compares field by field in declaration order and returns false at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Args) {
                return false
            }
            if (scopeId != other.scopeId) {
                return false
            }
            if (productId != other.productId) {
                return false
            }
            if (skuId != other.skuId) {
                return false
            }
            if (photo != other.photo) {
                return false
            }
            if (title != other.title) {
                return false
            }
            if (skuGroupId != other.skuGroupId) {
                return false
            }
            // Compared as objects, not by IEEE rules
            if ((sellPrice as Any?) != (other.sellPrice as Any?)) {
                return false
            }
            if ((fullPrice as Any?) != (other.fullPrice as Any?)) {
                return false
            }
            if (isFavorite != other.isFavorite) {
                return false
            }
            if (characteristicIds != other.characteristicIds) {
                return false
            }
            return true
        }

        /**
         * Folds the fields with multiplier 31 in the same order as `equals`. A null field adds 0,
         * and `isFavorite` adds 1 or 0. Overflow simply wraps.
         */
        override fun hashCode(): Int {
            var result = scopeId.hashCode()
            result = result * 31 + productId
            result = result * 31 + (skuId?.hashCode() ?: 0)
            result = result * 31 + (photo?.hashCode() ?: 0)
            result = result * 31 + (title?.hashCode() ?: 0)
            result = result * 31 + (skuGroupId?.hashCode() ?: 0)
            result = result * 31 + (sellPrice?.hashCode() ?: 0)
            result = result * 31 + (fullPrice?.hashCode() ?: 0)
            result = result * 31 + (if (isFavorite) 1 else 0)
            result = result * 31 + characteristicIds.hashCode()
            return result
        }

        override fun toString(): String {
            return "Args(scopeId=$scopeId, productId=$productId, skuId=$skuId, photo=$photo, title=$title" +
                ", skuGroupId=$skuGroupId, sellPrice=$sellPrice, fullPrice=$fullPrice, isFavorite=$isFavorite" +
                ", characteristicIds=$characteristicIds)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = ScreenArgsCreator()
        }

        class ScreenArgsCreator : Parcelable.Creator<Args> {
            /**
             * Reads in exactly the order `writeToParcel` writes. Any flag other than 0 means a
             * value follows.
             */
            override fun createFromParcel(source: Parcel): Args {
                // The non-null assertion throws if the string slot held null.
                val readString = source.readString()!!
                val readInt = source.readInt()
                val intValue = source.readInt()
                val skuId = if (intValue == 0) {
                    null
                } else {
                    source.readInt()
                }
                val photo = source.readString()
                val title = source.readString()
                val intValue2 = source.readInt()
                val skuGroupId = if (intValue2 == 0) {
                    null
                } else {
                    source.readInt()
                }
                val intValue3 = source.readInt()
                val sellPrice = if (intValue3 == 0) {
                    null
                } else {
                    source.readDouble()
                }
                val intValue4 = source.readInt()
                val fullPrice = if (intValue4 == 0) {
                    null
                } else {
                    source.readDouble()
                }
                val intValue5 = source.readInt()
                val isFavorite: Boolean = intValue5 != 0
                // A negative count would make the `ArrayList` constructor throw
                // `IllegalArgumentException`.
                val listSize = source.readInt()
                val characteristicIds = ArrayList<Int>(listSize)
                for (i in 0 until listSize) {
                    characteristicIds.add(source.readInt())
                }

                return (Args(
                    readString,
                    readInt,
                    skuId,
                    photo,
                    title,
                    skuGroupId,
                    sellPrice,
                    fullPrice,
                    isFavorite,
                    characteristicIds,

                ))
            }

            /**
             * Meets the Creator contract with an array of nulls of the requested size.
             */
            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }
    }
}
