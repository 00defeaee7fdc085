/*
 * Hosts a Compose promo section inside a classic view hierarchy. The click callback and the
 * details-link flag are held in Compose state. Assigning either property from view code therefore
 * recomposes Content, which passes the current values to promoSection inside a BottomSheetHost.
 */
package com.caltetix.android.ui.custom_view.checkout_custom_views

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

import app.ui.checkout2.EmptyAction
import app.ui.checkout2.promoSection

import sheet.BottomSheetHost

class CashbackPromoView(
    context: Context,
    attrs: AttributeSet?
) : AbstractComposeView(context, attrs, 0) {
    /**
     * Starts as EmptyAction, so a click does nothing until a callback is assigned.
     */
    private val onClickState = mutableStateOf<() -> Unit>(EmptyAction)
    var onClick: () -> Unit
        get() = onClickState.value
        set(value) {
            onClickState.value = value
        }

    /**
     * The details link is hidden until set to true.
     */
    private val showCashbackDetailsLinkState = mutableStateOf<Boolean>(false)
    var showCashbackDetailsLink: Boolean
        get() = showCashbackDetailsLinkState.value
        set(value) {
            showCashbackDetailsLinkState.value = value
        }

    @Composable
    override fun Content() {
        BottomSheetHost {
            promoSection(
                onclick = onClick,
                showButton = showCashbackDetailsLink,
            )
        }
    }
}
