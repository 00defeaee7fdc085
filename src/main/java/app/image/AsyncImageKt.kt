/*
 * Loads and draws an image. AsyncImage resolves defaulted arguments and builds a request from
 * model. withDefaultPainter gives the request a size resolver, and rememberImagePainter turns it
 * into a painter. ImageContent then emits a leaf layout node that ContentMeasurePolicy measures.
 * The node's modifier carries optional content-description semantics followed by a
 * PainterModifier. When the request's resolver is a LayoutSizeResolver, that same object is also
 * chained onto the modifier.
 */
package app.image

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.l4_2
import androidx.compose.ui.platform.s1_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import ef.a0_2
import gq.m_2
import app.events2.y_2
import kotlin.jvm.internal.Lambda

fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    imageLoader: i8.f_2,
    modifier: Modifier?,
    transform: Function1<in ImagePainter.State, out ImagePainter.State>?,
    onState: Function1<in ImagePainter.State, m_2>?,
    alignment: e1.a_2?,
    contentScale: w1.f_2?,
    alpha: Float,
    colorFilter: y_2?,
    filterQuality: Int,
    composer: s0.i_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val composer1 = composer.r(-2030202961)
    // Parameters flagged in `defaults` take their default values
    val resolvedModifier: Modifier? = if ((defaults and 8) != 0) Modifier else modifier
    val resolvedTransform: Function1<in ImagePainter.State, out ImagePainter.State>? =
        if ((defaults and 0x10) != 0) ImagePainter.defaultTransform else transform
    val resolvedOnState: Function1<in ImagePainter.State, m_2>? = if ((defaults and 0x20) != 0) null else onState
    val resolvedAlignment: e1.a_2? = if ((defaults and 0x40) != 0) e1.a_2.a_3.e else alignment
    val resolvedContentScale: w1.f_2? = if ((defaults and 0x80) != 0) w1.f_2.a_2.b else contentScale
    val resolvedAlpha = if ((defaults and 0x100) != 0) 1.0f else alpha
    val resolvedColorFilter: y_2? = if ((defaults and 0x200) != 0) null else colorFilter
    val resolvedFilterQuality = if ((defaults and 0x400) != 0) 1 else filterQuality
    val request = withDefaultPainter(createImageRequest(model, composer1), resolvedContentScale, composer1)
    // Slots for alignment through colorFilter sit nine bits higher here than in ImageContent's
    // changed, so shifting by 9 lines them up. For example, alignment's 0x380000 becomes 0x1c00.
    val shiftedChanged = changed shr 9
    val painter = rememberImagePainter(
        request, imageLoader, resolvedTransform, resolvedOnState, resolvedContentScale, resolvedFilterQuality,
        composer1
    )
    val sizeResolver = request.B
    ImageContent(
        if (sizeResolver is LayoutSizeResolver) resolvedModifier!!.a(sizeResolver as Modifier) else resolvedModifier,
        painter, contentDescription, resolvedAlignment, resolvedContentScale, resolvedAlpha, resolvedColorFilter,
        composer1,
        (shiftedChanged and 0x1c00) or ((changed shl 3) and 0x380) or (0xe000 and shiftedChanged) or
            (0x70000 and shiftedChanged) or (shiftedChanged and 0x380000)
    )
    val scope = composer1.Z()
    if (scope != null) {
        scope.d = object : Lambda<Any?>(2), Function2<s0.i_2, Int, m_2> {
            override fun invoke(restartComposer: s0.i_2, ignored: Int): m_2 {
                // The restart passes the already resolved values together with the same defaults
                // mask, which selects the same defaults again.
                AsyncImage(
                    model, contentDescription, imageLoader, resolvedModifier, resolvedTransform, resolvedOnState,
                    resolvedAlignment, resolvedContentScale, resolvedAlpha, resolvedColorFilter, resolvedFilterQuality,
                    restartComposer, a0_2.x(changed or 1), a0_2.x(changed1), defaults
                )
                return m_2.a
            }
        }
    }
}

fun ImageContent(
    modifier: Modifier?,
    painter: m1.d_2,
    contentDescription: String?,
    alignment: e1.a_2?,
    contentScale: w1.f_2?,
    alpha: Float,
    colorFilter: y_2?,
    composer: s0.i_2,
    changed: Int
) {
    val composer1 = composer.r(10290533)
    // Semantics are added only for a non-null contentDescription. PainterModifier is always
    // appended last.
    val contentModifier = uq.i_2.F(
        if (contentDescription != null) {
            c2.o_2.a(modifier, false, ContentDescriptionSemantics(contentDescription))
        } else {
            modifier
        }
    ).a(PainterModifier(painter, alignment, contentScale, alpha, colorFilter))
    val measurePolicy = ContentMeasurePolicy
    composer1.e(544976794)
    // Density, layout direction and the l4_2 value are read through composer1.n with s1_2 keys.
    // They are written into the node below next to the measure policy and the materialized
    // modifier.
    val density = composer1.n(s1_2.e_4) as Density
    val layoutDirection = composer1.n(s1_2.k_3) as LayoutDirection
    val viewConfiguration = composer1.n(s1_2.p_3) as l4_2
    val materializedModifier = androidx.compose.ui.c_2.d(composer1, contentModifier)
    val nodeFactory = y1.g_2.a_2.b_5
    composer1.e(1405779621)
    // As in DetailsScreen, a composer1.a that is not an s0.d_2 ends in a NullPointerException.
    if (composer1.a !is s0.d_2) {
        he.a_2.Z()
        throw NullPointerException()
    }
    composer1.t()
    if (composer1.M) {
        composer1.y(object : Lambda<Any?>(0), Function0<Any?> {
            override fun invoke(): Any? = (nodeFactory as Function0<*>).invoke()
        })
    } else {
        composer1.D()
    }
    a5.c_2.R(composer1, measurePolicy, y1.g_2.a_2.f_4)
    a5.c_2.R(composer1, density, y1.g_2.a_2.d_4)
    a5.c_2.R(composer1, layoutDirection, y1.g_2.a_2.g_4)
    a5.c_2.R(composer1, viewConfiguration, y1.g_2.a_2.h)
    a5.c_2.R(composer1, materializedModifier, y1.g_2.a_2.c_4)
    composer1.W(true)
    composer1.W(false)
    composer1.W(false)
    val scope = composer1.Z()
    if (scope != null) {
        scope.d = object : Lambda<Any?>(2), Function2<s0.i_2, Int, m_2> {
            override fun invoke(restartComposer: s0.i_2, ignored: Int): m_2 {
                ImageContent(
                    modifier, painter, contentDescription, alignment, contentScale, alpha, colorFilter,
                    restartComposer, a0_2.x(changed or 1)
                )
                return m_2.a
            }
        }
    }
}

// Gives the request a size resolver when it has none
fun withDefaultPainter(request: t8.g_2, contentScale: w1.f_2?, composer: s0.i_2): t8.g_2 {
    var result = request
    composer.e(402368983)
    // A request whose L.b is already non-null is returned unchanged. Otherwise t8.g_2.a copies it
    // into a builder and K gets the chosen resolver.
    if (result.L.b == null) {
        val sizeResolver: u8.i_2
        // Scale w1.f_2.a_2.f gets a fixed u8.e_2 around u8.h_2.c. Any other scale uses a
        // LayoutSizeResolver, created only when composer.f() returns s0.i_2.a_2.a and then passed
        // to composer.E.
        if (contentScale == w1.f_2.a_2.f) {
            val originalSize = u8.h_2.c
            sizeResolver = u8.e_2(originalSize)
        } else {
            composer.e(-492369756)
            var remembered = composer.f()
            if (remembered == s0.i_2.a_2.a) {
                remembered = LayoutSizeResolver()
                composer.E(remembered)
            }
            composer.I()
            sizeResolver = remembered as u8.i_2
        }
        val builder = t8.g_2.a(result)
        builder.K = sizeResolver
        builder.c()
        result = builder.a()
    }
    composer.I()
    return result
}
