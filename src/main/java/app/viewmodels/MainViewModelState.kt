package app.viewmodels

/**
 * The main view model's screen state.
 */
class MainViewModelState
