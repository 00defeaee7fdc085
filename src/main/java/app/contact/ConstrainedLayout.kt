/*
 * Lays out a content slot with up to four optional image resources placed around it in a
 * ConstraintLayout. The content box gets IconConstraintsBlock, which anchors its start, end and
 * top to the icon, second and first images when those ids are non-null, and to the parent
 * otherwise. Each image present is constrained from the content reference: icon at the parent's
 * start, first centered above, second at the parent's end, third centered at the parent's bottom.
 */
package app.contact

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun ConstrainedLayout(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    first: Int? = null,
    second: Int? = null,
    third: Int? = null,
    content: @Composable () -> Unit
) {
    ConstraintLayout(modifier = modifier) {
        val (firstRef, iconRef, secondRef, thirdRef, contentRef) = createRefs()
        Box(
            modifier = Modifier.constrainAs(
                contentRef,
                remember(icon, iconRef, second, secondRef, first, firstRef) {
                    IconConstraintsBlock(icon, second, first, iconRef, secondRef, firstRef)
                }
            )
        ) {
            content()
        }
        // A null id skips the image entirely; the content's matching edge then falls back to the
        // parent.
        if (icon != null) Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.constrainAs(
                iconRef,
                remember(contentRef) { FirstItemConstraints(contentRef) }
            )
        )
        if (first != null) Image(
            painter = painterResource(id = first),
            contentDescription = null,
            modifier = Modifier.constrainAs(
                firstRef,
                remember(contentRef) { SecondItemConstraints(contentRef) }
            )
        )
        if (second != null) Image(
            painter = painterResource(id = second),
            contentDescription = null,
            modifier = Modifier.constrainAs(
                secondRef,
                remember(contentRef) { ThirdItemConstraints(contentRef) }
            ))
        if (third != null) Image(
            painter = painterResource(id = third),
            contentDescription = null,
            modifier = Modifier.constrainAs(
                thirdRef,
                remember(contentRef) { FourthItemConstraints(contentRef) }
            ))
    }

}
