package app.store

interface Processor {
    /**
     * The result is typed Any, so callers must cast it to what they expect.
     */
    fun process(actions: ProcessRequest): Any
}
