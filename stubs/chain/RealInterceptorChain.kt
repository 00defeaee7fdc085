/* Obfuscated name of OkHttp's interceptor chain, joined to the served Interceptor.Chain. */
package chain

typealias RealInterceptorChain = okhttp3.Interceptor.Chain
