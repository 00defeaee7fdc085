/* The name the payment gateway gives Retrofit's Response, joined to the served Retrofit 2.11 one. */
package app.retrofit.coroutines

typealias ApiResponse<T> = retrofit2.Response<T>
