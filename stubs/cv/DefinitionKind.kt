// Readable name of Koin's definition Kind (served koin-core).
package cv

typealias DefinitionKind = org.koin.core.definition.Kind
