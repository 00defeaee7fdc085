// The used R8 name of Retrofit's @Body annotation.
package sv

typealias a_2 = retrofit2.http.Body
