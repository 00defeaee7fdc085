// Readable name of Koin's Module (served koin-core).
package di

typealias DependencyModule = org.koin.core.module.Module
