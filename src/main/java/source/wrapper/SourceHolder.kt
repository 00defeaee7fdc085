/*
 * Holds one ProductSource in a single read-only property.
 */
package source.wrapper

import app.contract.ProductSource

class SourceHolder(val source: ProductSource)
