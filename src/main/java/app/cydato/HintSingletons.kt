/*
 * Holds one shared composable lambda that draws the ic_question_18 drawable at 18dp. Its null
 * content description marks it as decorative for accessibility services.
 */
package app.cydato

import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import uz.uzum.app.R

object HintSingletons {
    val hintIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_question_18),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
}
