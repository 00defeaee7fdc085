/*
 * Lays out one characteristic as a row split into two equal halves. The title sits on the left in
 * the tertiary colour, and the values are stacked on the right in the primary colour.
 */
package app.ui.section

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import product.characteristic.CharacteristicProperty
import textstyles.HeadlineTextStyles
import uz.uzum.app.R

@Composable
fun TitledTextSection(property: CharacteristicProperty) {

    Row(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
    ) {
        // Both children use `weight(1f)`, so each takes half the row width.
        Text(
            modifier = Modifier.weight(1f).padding(top = 12.dp),
            text = property.title,
            style = HeadlineTextStyles.TitleStyleSet.bold.copy(color = colorResource(R.color.text_tertiary))
        )
        Column(modifier = Modifier.weight(1f)) {
            // Each value gets its own line. The 12dp top padding matches the title's, so the first
            // value lines up with it. An empty list leaves the right half blank.
            property.values.forEach { item ->
                Text(
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                    text = item,
                    style = HeadlineTextStyles.TitleStyleSet.bold.copy(color = colorResource(R.color.text_primary))
                )
            }
        }
    }


}
