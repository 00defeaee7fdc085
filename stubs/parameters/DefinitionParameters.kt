// Readable name of Koin's ParametersHolder; see gv.DefinitionParameters.
package parameters

typealias DefinitionParameters = gv.DefinitionParameters
