/*
 * Implements the return flow component by wrapping its view model only.
 */
package app.returnflow

class ReturnFlowComponentImpl(val viewModel: ReturnFlowViewModel) : ReturnFlowComponent
