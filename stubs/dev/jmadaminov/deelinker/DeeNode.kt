// Stand-in for the deep-link node type of a link-routing library that no registry here serves: one segment of
// a parsed link, with its host, query and the node after it.
package dev.jmadaminov.deelinker

import java.io.Serializable

open class DeeNode(
    open var segment: String? = null,
    open var host: String? = null,
    open var query: Map<String, String>? = null,
    open var nextNode: DeeNode? = null,
) : Serializable
