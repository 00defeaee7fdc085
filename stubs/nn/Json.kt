// The package json's Moshi names, also imported from nn.
package nn

typealias JsonMapper = json.JsonMapper
typealias ExperimentProvider<T> = json.ExperimentProvider<T>
