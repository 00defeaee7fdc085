/*
 * Shows a list of order-result info blocks in a rounded, tinted column, and redraws it whenever
 * the given StateFlow publishes a new list. Each block becomes a small centered title above a
 * centered, padded body text.
 */
package orderresult.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import ru.mivevik.feature.payment.result.data.response.OrderResultInfoBlock
import app.ui.textstyle.TextStyles12
import app.ui.textstyle.TextStyles14
import uz.uzum.app.R

object OrderResultInfoList {
    @Composable
    fun showOrderResultInfo(
        state: StateFlow<List<OrderResultInfoBlock>>
    ) {
        // collectAsState subscribes for as long as this composable is in the composition and
        // starts from the flow's current value, so the first frame already has data.
        val orderResultInfoBlocks by state.collectAsState()
        Column(
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.infoBackgroundColor),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty list still draws the rounded background, holding only its 16 dp bottom
            // padding.
            orderResultInfoBlocks.forEach {
                Text(
                    text = it.title,
                    modifier = Modifier.padding(top = 16.dp),
                    color = colorResource(id = R.color.infoTitleColor),
                    style = TextStyles12.body
                )
                // The body text is indented 16 dp on both sides and sits 4 dp below its title;
                // each title is 16 dp below the previous block.
                Text(
                    text = it.content,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyles14.body.copy(
                        color = colorResource(id = R.color.block_content_color)
                    )
                )
            }
        }
    }
}
