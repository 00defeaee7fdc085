// Moshi's internal Util under the name the code imports from moshiinternal (see pn.Util).
package moshiinternal

typealias Util = pn.Util
