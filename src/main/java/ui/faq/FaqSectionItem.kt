package ui.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import ru.mivevik.feature.faq.domain.FaqSection
import uz.uzum.app.R

/**
 * One row of the FAQ section list: the section's title on a white row under a thin separator;
 * tapping the row hands the section to [onSectionClick].
 */
@Composable
internal fun FaqSectionItem(section: FaqSection, onSectionClick: (FaqSection) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable { onSectionClick(section) }
    ) {
        Divider(color = colorResource(id = R.color.separator_color), thickness = 0.5.dp)
        TitleText(section.title, Modifier.padding(16.dp))
    }
}
