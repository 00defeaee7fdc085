package kn

/** Stand-in for input-mask-android's AffinityCalculationStrategy (the library is not served). */
enum class a_2 { WHOLE_STRING, PREFIX, CAPACITY, EXTRACTED_VALUE_CAPACITY }
