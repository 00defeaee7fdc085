package phone.mask

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

class MaskedPhoneTransformationTest {
    @Test
    fun cursorMapsBetweenTheDigitsAndTheMaskedNumber() {
        // "901112233" shows as "90 111-22-33": the cursor after the 3rd digit sits after the space, after the 9th at the end.
        val shown = MaskedPhoneTransformation().filter(AnnotatedString("901112233"))
        assertEquals("90 111-22-33", shown.text.text)
        assertEquals(4, shown.offsetMapping.originalToTransformed(3))
        assertEquals(12, shown.offsetMapping.originalToTransformed(9))
        assertEquals(9, shown.offsetMapping.transformedToOriginal(12))
    }
}
