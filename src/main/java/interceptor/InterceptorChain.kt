/*
 * Carries the ordered interceptor list handed to each Interceptor.intercept call.
 */
package interceptor

class InterceptorChain(
    val interceptors: List<Interceptor>,
    index: Int
)
