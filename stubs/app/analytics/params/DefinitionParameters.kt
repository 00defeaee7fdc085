// Readable name of Koin's ParametersHolder; see gv.DefinitionParameters.
package app.analytics.params

typealias DefinitionParameters = gv.DefinitionParameters
