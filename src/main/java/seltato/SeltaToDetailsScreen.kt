/*
 * Hosts the characteristic-details composable in a fragment and passes it the view model's current
 * state and its onEvent handler. The view model comes from the Koin scope, with the parcelled Args
 * and the presenter as parameters. Args carries a scope id and a property list through a Parcel,
 * and it restores them in the same order it writes them.
 */
package seltato

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.screen.BaseScreenFragment
import app.screen.ScreenType
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf
import product.characteristic.CharacteristicProperty
import ru.mivevik.feature.product.characteristics.details.impl.presentation.compose.SeltaToDetailsContent

class SeltaToDetailsScreen : BaseScreenFragment() {

    /**
     * The view model is built on first use, when the fragment arguments are read. If the arguments
     * have no Args under "ARGS", this throws with "No screen arguments".
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<SeltaToDetailsViewModel>(
            parameters = {
                val args = requireArguments().getParcelable<Args>("ARGS") ?: error("No screen arguments")
                parametersOf(args, presenter)
            },
        )
    }

    override fun getSuggestShopData(): ScreenType = ScreenType.EmptyScreen

    @Composable
    override fun renderContent() {
        SeltaToDetailsContent(
            viewState = viewModel.viewState.value,
            onEvent = viewModel::onEvent,
        )
    }

    class Args(
        val scopeId: String,
        val properties: List<CharacteristicProperty>,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes the scope id first, then the list as a size followed by each item.
         * createFromParcel must read them back in this exact order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(scopeId)
            dest.writeParcelableList(properties, flags)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Args

            if (scopeId != other.scopeId) return false
            if (properties != other.properties) return false

            return true
        }

        override fun hashCode(): Int {
            var result = scopeId.hashCode()
            result = 31 * result + properties.hashCode()
            return result
        }

        override fun toString(): String = "Args(scopeId=$scopeId, properties=$properties)"

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(src: Parcel): Args {
                    // If the parcel holds a null scope id, this throws instead of building Args.
                    val id = src.readString()!!
                    // Reads the size that writeParcelableList wrote. Each element is then read
                    // back one at a time with this class's class loader.
                    val size = src.readInt()
                    val properties = ArrayList<CharacteristicProperty?>(size)
                    repeat(size) {
                        properties.add(src.readParcelable(Args::class.java.classLoader))
                    }

                    // readParcelable returns a nullable value, so the list is built as nullable.
                    // The cast does not check the elements, so any null read above stays in
                    // properties.
                    @Suppress("UNCHECKED_CAST")
                    return Args(
                        scopeId = id,
                        properties = properties as List<CharacteristicProperty>,
                    )
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
