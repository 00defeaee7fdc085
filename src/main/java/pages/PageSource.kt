package pages

import com.telsatro.keanalytics.data_classes.PageType

/** The page a list was opened from: the same constants as the reported page type. */
typealias PageSource = PageType
