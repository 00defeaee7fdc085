// The used R8 name of Retrofit's @POST annotation.
package sv

typealias o_2 = retrofit2.http.POST
