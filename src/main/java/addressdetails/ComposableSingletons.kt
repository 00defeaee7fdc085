/*
 * Holds eleven lambdas as fields of one object, each wrapped once by z0.b_2.c with its own
 * distinct integer key and false, so every caller gets the same instance. All follow one shape:
 * they test the changed bits together with composer.u() and then either call composer.z() or pass
 * a resource to a content call. Three fields pass a drawable to f2_2.a. Eight fields pass a string
 * resource to v7_2.b.
 */
package addressdetails

import e2.b
import b2.b_2
import b2.e_2
import app.layout.h2_2
import e2.a0_2
import n0.f2_2
import n0.v7_2
import s0.i_2
import textstyles.HeadlineTextStyles
import uz.uzum.app.R
import vg.d_2

/** Composable lambdas shared by the address detail screen. */
object AddressDetailSingletons {

    @JvmField
    val forwardArrowIcon: z0.a_2 = z0.b_2.c(-1701742282, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            // This branch runs when changed masked with 0xb is exactly 2 and composer.u() returns
            // true. For example, changed = 6 gives 6 and 0xb = 2, so the icon call is not made.
            // Changed = 3 gives 3, which fails the test.
            composer.z()
        } else {
            // Passes the value from e_2.a for ic_forward_arrow, with null and 0L in the optional
            // slots and trailing ints 56 and 12. All three icon fields use the same trailing ints.
            f2_2.a(e_2.a(R.drawable.ic_forward_arrow, composer), null, null, 0L, composer, 56, 12)
        }
    }, false)

    /**
     * Unlike every other field, this lambda takes an extra leading h2_2 argument that it never
     * reads. Its test also masks with 0x51 instead of 0xb.
     */
    @JvmField
    val saveAndContinueText: z0.a_2 = z0.b_2.c(1197582195, { _: h2_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.u()) {
            // For example, changed = 16 gives 16 and 0x51 = 16, so this branch can run. Changed =
            // 17 gives 17 and fails the test.
            composer.z()
        } else {
            // The style comes from HeadlineTextStyles.Button.medium combined with the white color
            // value from b_2.a. It fills the slot that the plain hints leave null.
            v7_2.b(d_2.p0(R.string.save_and_continue, composer), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null,
                a0_2.b(HeadlineTextStyles.Button.medium, b_2.a(R.color.white, composer), 0L, null, null, null, 0L, null,
                    null, 0L, null, 16777214), composer, 0, 0, 65534)
        }
    }, false)

    @JvmField
    val officeHint: z0.a_2 = z0.b_2.c(1492009311, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.z()
        } else {
            // The office, porch, floor, intercom and courier comment hints make this identical
            // call. Only the string resource and the key differ.
            v7_2.b(d_2.p0(R.string.payment_person_office_hint, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)

    @JvmField
    val porchHint: z0.a_2 = z0.b_2.c(-1147650552, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.z()
        } else {
            v7_2.b(d_2.p0(R.string.payment_person_porch_hint, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)

    @JvmField
    val floorHint: z0.a_2 = z0.b_2.c(-10443064, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.z()
        } else {
            v7_2.b(d_2.p0(R.string.payment_person_floor_hint, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)

    @JvmField
    val intercomHint: z0.a_2 = z0.b_2.c(1602100529, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.z()
        } else {
            v7_2.b(d_2.p0(R.string.payment_person_intercom_hint, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)

    @JvmField
    val courierCommentHint: z0.a_2 = z0.b_2.c(-1905123325, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.z()
        } else {
            v7_2.b(d_2.p0(R.string.payment_person_courier_comment_hint, composer), null, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)

    @JvmField
    val dateHint: z0.a_2 = z0.b_2.c(71579433, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.z()
        } else {
            // This differs from the plain hints by passing HeadlineTextStyles.Body.regular and a
            // last int of 65534 instead of null and 131070.
            v7_2.b(d_2.p0(R.string.date_hint, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, HeadlineTextStyles.Body.regular, composer, 0, 0, 65534)
        }
    }, false)

    @JvmField
    val dateArrowIcon: z0.a_2 = z0.b_2.c(1457939130, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.z()
        } else {
            // Uses the same down-arrow drawable as timeArrowIcon, but it is a separate field with
            // its own key.
            f2_2.a(e_2.a(R.drawable.ic_down_arrow, composer), null, null, 0L, composer, 56, 12)
        }
    }, false)

    @JvmField
    val timeHint: z0.a_2 = z0.b_2.c(1390164512, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.z()
        } else {
            // Matches dateHint's call apart from the string resource.
            v7_2.b(d_2.p0(R.string.time_hint, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, HeadlineTextStyles.Body.regular, composer, 0, 0, 65534)
        }
    }, false)

    @JvmField
    val timeArrowIcon: z0.a_2 = z0.b_2.c(-2052995727, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.z()
        } else {
            // Repeats dateArrowIcon's body under a different key.
            f2_2.a(e_2.a(R.drawable.ic_down_arrow, composer), null, null, 0L, composer, 56, 12)
        }
    }, false)
}
