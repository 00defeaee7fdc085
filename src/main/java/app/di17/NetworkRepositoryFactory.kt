/*
 * Builds a LazyErrorMapper around the Moshi instance fetched from the given scope and ignores the
 * definition parameters.
 */
package app.di17

import app.error.LazyErrorMapper
import com.squareup.moshi.Moshi as JsonMapper

internal object NetworkRepositoryFactory : Function2<jv.d_2, gv.DefinitionParameters, LazyErrorMapper> {
    override fun invoke(koinScope: jv.d_2, p2: gv.DefinitionParameters): LazyErrorMapper {
        return LazyErrorMapper(
            koinScope.a(
                null,
                JsonMapper::class,
                null,
            ) as JsonMapper
        )
    }
}
