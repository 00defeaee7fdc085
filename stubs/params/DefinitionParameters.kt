// Readable name of Koin's ParametersHolder; see gv.DefinitionParameters.
package params

typealias DefinitionParameters = gv.DefinitionParameters
