package app.typography

import androidx.compose.ui.text.TextStyle
import textstyles.HeadlineTextStyles
import textstyles.SubtitleTextStyles

/** The text styles by role for the sign-in and popup screens; the callers set size and colour. */
val headingStyle: TextStyle get() = HeadlineTextStyles.HeadlineStyleSet.bold
val bodyStyle: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular
val titleStyle: TextStyle get() = HeadlineTextStyles.TitleStyleSet.regular
val titleTextStyle: TextStyle get() = HeadlineTextStyles.TitleStyleSet.regular
val subtitleTextStyle: TextStyle get() = SubtitleTextStyles.SubtitleStyleSet.regular
val plainTextStyle: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular
