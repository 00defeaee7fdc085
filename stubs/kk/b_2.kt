// The used R8 name of Gson's @SerializedName annotation.
package kk

typealias b_2 = com.google.gson.annotations.SerializedName
