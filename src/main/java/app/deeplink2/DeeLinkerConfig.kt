/*
 * Groups deep-link settings as mutable lists, each empty by default and reassignable after
 * construction.
 */
package app.deeplink2

data class DeeLinkerConfig(
    var hosts: List<String> = emptyList(),
    var customHandlers: List<LinkHandler> = emptyList(),
    var segmentAsMetaDataHandlers: List<Pair<String, (String) -> Boolean>> = emptyList(),
    var ignoreSegmentKeys: List<String> = emptyList()
)
