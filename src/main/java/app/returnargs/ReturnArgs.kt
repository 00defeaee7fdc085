package app.returnargs

/** What a product return is opened with; the return's repository and analytics are keyed by it. */
class ReturnArgs
