package models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where the address search looks first: the chosen city's point. */
@Parcelize
data class AddressSuggestionArgs(
    val latitude: Double,
    val longitude: Double,
) : Parcelable
