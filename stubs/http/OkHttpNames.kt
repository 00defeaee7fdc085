/* Obfuscated names of OkHttp's request and response classes, joined to the served OkHttp 4.12 ones. */
package http

typealias Request = okhttp3.Request
typealias Response = okhttp3.Response
typealias ResponseBody = okhttp3.ResponseBody
