package app.returndata

import app.network.ApiService
import app.returnargs.ReturnArgs

/** The data of one product return, from [api]. */
class ReturnRepository(val api: ApiService, val returnArgs: ReturnArgs)
