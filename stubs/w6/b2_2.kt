// AndroidX Paging's PagingData under its obfuscated name.
package w6

typealias b2_2<T> = androidx.paging.PagingData<T>
