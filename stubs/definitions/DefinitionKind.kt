// Readable name of Koin's definition Kind (served koin-core).
package definitions

typealias DefinitionKind = org.koin.core.definition.Kind
