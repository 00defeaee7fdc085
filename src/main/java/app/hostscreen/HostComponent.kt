package app.hostscreen

/** The screen that hosts a feature component; its [Params] are handed on to the component's view model. */
interface HostComponent {
    class Params
}
