// Stand-in for the acquiring (card payment) SDK, which no registry here serves: where its texts come from.
package ru.tinkoff.acquiring.sdk.localization

import java.io.Serializable

interface LocalizationSource : Serializable
