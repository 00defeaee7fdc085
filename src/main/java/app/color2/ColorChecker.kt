/*
 * Reports whether a string is a colour: true when its first character is '#' or its four-character
 * prefix equals "rgba".
 */
package app.color2

import text.StringSlices

object ColorChecker {
    public fun isColor(string: String): Boolean {
        var color = false
        if (!(StringSlices.firstChar(string) == '#')) {
            if (StringSlices.prefix(4, string) == "rgba") {
                color = true
            }
        } else {
            color = true
        }
        return color
    }
}
