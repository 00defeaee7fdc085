/*
 * Converts a badge between the reader and writer streams and ProductCardFragment.Badge. Reading
 * collects __typename first, then passes each of two type names with __typename to
 * SharedFlowFactory.w, and when that returns true it parses that fragment from the same reader.
 * Writing emits __typename and then whichever fragment parts are present.
 */
package app.offer.fragment

import ef.SharedFlowFactory
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object BadgeAdapter : a_2<ProductCardFragment.Badge> {
    val RESPONSE_NAMES = listOf<String>(
        "__typename",
    )

    override fun a(reader: e_2, customScalarAdapters: m_2): ProductCardFragment.Badge {
        var __typename: String? = null
        // The labelled break leaves the loop on any index but 0, so reading goes on to the
        // fragment checks below instead of returning.
        loop@ while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing __typename fails here with IllegalStateException before any fragment is tried.
        check(__typename != null) { "__typename was not found" }

        var bottomTextBadgeFragment: app.offer.fragment.BottomTextBadgeFragment? = null
        if (SharedFlowFactory.w(
                SharedFlowFactory.D("BottomTextBadge"),
                customScalarAdapters.b.a(),
                __typename,
                customScalarAdapters.b
            )
        ) {
            // Each fragment read is preceded by reader.o(); keep that pairing for any added badge
            // type.
            reader.o()
            bottomTextBadgeFragment = BottomTextBadgeFragmentAdapter.a(reader, customScalarAdapters)
        }

        var installmentTitleBadge: app.offer.fragment.InstallmentTitleBadge? = null
        if (SharedFlowFactory.w(
                SharedFlowFactory.D("UzumInstallmentTitleBadge"),
                customScalarAdapters.b.a(),
                __typename,
                customScalarAdapters.b
            )
        ) {
            reader.o()
            installmentTitleBadge = InstallmentTitleBadgeAdapter.a(reader, customScalarAdapters)
        }

        return ProductCardFragment.Badge(
                __typename = __typename,
                bottomTextBadgeFragment = bottomTextBadgeFragment,
                installmentTitleBadge = installmentTitleBadge
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: ProductCardFragment.Badge)  {
        writer.i1("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)

        // A null part writes nothing, so a badge with neither part emits only __typename.
        if (value.bottomTextBadgeFragment != null) {
            BottomTextBadgeFragmentAdapter.b(writer, customScalarAdapters, value.bottomTextBadgeFragment)
        }
        if (value.installmentTitleBadge != null) {
            InstallmentTitleBadgeAdapter.b(writer, customScalarAdapters, value.installmentTitleBadge)
        }
    }
}
