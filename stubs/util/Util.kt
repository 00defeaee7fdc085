// Moshi's internal Util under the name the code imports from util (see pn.Util).
package util

typealias Util = pn.Util
