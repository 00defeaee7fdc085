/*
 * Obfuscated names of Retrofit's HTTP annotations, joined to the served Retrofit 2.11 ones by typealias.
 */
package sv

typealias f_2 = retrofit2.http.GET
typealias o_2 = retrofit2.http.POST
typealias a_2 = retrofit2.http.Body
typealias t_2 = retrofit2.http.Query
typealias l_2 = retrofit2.http.Multipart
typealias q_2 = retrofit2.http.Part
