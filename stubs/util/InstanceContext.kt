// Koin's InstanceContext as the project's di.scope providers call it: the scope an instance is
// created in and the parameters it is created with.
package util

import app.analytics.buffer.KoinScope
import gv.DefinitionParameters

class InstanceContext(val scope: KoinScope, val parameters: DefinitionParameters = DefinitionParameters())
