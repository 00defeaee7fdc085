// Koin 2's name of ParametersHolder (served koin-core 3 renamed it).
package org.koin.core.parameter

typealias DefinitionParameters = ParametersHolder
