// Obfuscated name of Koin's ParametersHolder; see gv.DefinitionParameters.
package gv

typealias a_2 = DefinitionParameters
