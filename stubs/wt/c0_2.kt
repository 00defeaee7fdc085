/* Obfuscated name of OkHttp's ResponseBody, joined to the served OkHttp 4.12 one. */
package wt

typealias c0_2 = okhttp3.ResponseBody
