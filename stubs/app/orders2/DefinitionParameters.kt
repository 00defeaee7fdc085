// Readable name of Koin's ParametersHolder; see gv.DefinitionParameters.
package app.orders2

typealias DefinitionParameters = gv.DefinitionParameters
