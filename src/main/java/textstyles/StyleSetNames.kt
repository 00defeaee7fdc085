package textstyles

/** Top-level names for the nested style sets that some screens import directly. */
typealias ButtonTextStyleSet = ButtonTextStyles.ButtonTextStyleSet
typealias ButtonLargeStyleSet = ButtonTextStyles.ButtonLargeStyleSet
typealias SubtitleCompactStyleSet = SubtitleTextStyles.SubtitleCompactStyleSet
