// Readable name of Koin's definition Kind (served koin-core).
package definition

typealias DefinitionKind = org.koin.core.definition.Kind
