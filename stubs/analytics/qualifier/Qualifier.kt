// Readable name of Koin's Qualifier (served koin-core); the project's StringQualifier and
// TypeQualifier implement it.
package analytics.qualifier

typealias Qualifier = org.koin.core.qualifier.Qualifier
