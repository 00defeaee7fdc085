// Readable name of Koin's ParametersHolder; see gv.DefinitionParameters.
package definition

typealias DefinitionParameters = gv.DefinitionParameters
