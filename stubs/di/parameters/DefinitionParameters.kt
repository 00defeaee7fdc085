// Readable name of Koin's ParametersHolder; see gv.DefinitionParameters.
package di.parameters

typealias DefinitionParameters = gv.DefinitionParameters
