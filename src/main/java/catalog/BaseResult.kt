/*
 * Adds nothing of its own; all behavior comes from ContextDelegateCache.
 */
package catalog

import datetime.ContextDelegateCache

class BaseResult : ContextDelegateCache()
