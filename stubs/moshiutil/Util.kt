// Moshi's internal Util under the name the code imports from moshiutil (see pn.Util).
package moshiutil

typealias Util = pn.Util
