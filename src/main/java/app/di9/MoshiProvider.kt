/*
 * Builds the app's single Moshi instance. It registers envelope factories, generated adapters, and
 * adapters for colors, URIs, UUIDs, RFC 3339 dates and applied filters. It then adds reflective
 * adapters for three model classes, with Kotlin reflection as the fallback.
 */
package app.di9

import app.color.moshi.HexColorAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ru.mivevik.feature.order.data.model.OrderItem
import app.payload.EnvelopedPayloadAdapterFactory
import com.squareup.moshi.Moshi
import data.payment.PaymentMethod
import filters.json.FiltersAppliedJsonAdapterFactory
import json.envelope.EnvelopedResponseAdapterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.PaymentStatus
import ru.mivevik.network.mapper.UUIDAdapter
import ru.mivevik.network.mapper.UriJsonAdapter
import java.util.Date

internal object MoshiProvider : (Scope, ParametersHolder) -> Moshi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Moshi {
        val builder = Moshi.Builder().apply {
            add(EnvelopedPayloadAdapterFactory())
            add(EnvelopedResponseAdapterFactory())
            add(nn.GeneratedJsonAdapterFactory())
            add(HexColorAdapterFactory())
            add(UriJsonAdapter())
            add(UUIDAdapter())
            // Date fields are read and written as RFC 3339 strings.
            add(Date::class.java, Rfc3339DateJsonAdapter())
            add(FiltersAppliedJsonAdapterFactory())

            addJsonAdapters(PaymentStatus::class.java)
            addJsonAdapters(PaymentMethod::class.java)
            addJsonAdapters(OrderItem::class.java)
            // Moshi tries adapters in the order they were added, and addLast entries come after
            // all of them, so KotlinJsonAdapterFactory only handles types that no earlier adapter
            // claims.
            addLast(KotlinJsonAdapterFactory())
        }

        return builder.build()
    }
}
