// The used R8 name of kotlinx.coroutines Job.
package kotlinx.coroutines

typealias j1_2 = Job
