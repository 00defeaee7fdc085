/*
 * Four analytics event kinds, each paired with its wire string.
 */
package analytics.enums

enum class EventType(val type: String) {
    Launch("launch"),
    Authorize("authorize"),
    VideoIds("videoIds"),
    UserAction("userAction")
}
