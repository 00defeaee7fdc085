/*
 * Models an analytics event as a name plus a property map, built through a mutable Builder. The
 * put methods store typed values under a key, and a repeated key overwrites the earlier value. The
 * add methods skip missing values and return the builder for chaining. build() fails unless a
 * non-empty name was set.
 */
package analytics5

public data class AnalyticsEvent(
	val name: String,
	val properties: Map<String, Any>,
) {

	override fun toString(): String {
		return "Event(name=$name, properties=$properties)"
	}

	class Builder {
		internal var name: String? = null
		internal val properties = mutableMapOf<String, Any>()

		fun setName(name: String): Builder = apply {
			// setName may run only once per builder; a second call throws IllegalStateException,
			// even with the same name.
			check(this.name == null) {
				"Name should set only once"
			}
			this.name = name
		}

		fun putBoolean(key: String, value: Boolean) {
			properties[key] = value
		}

		/**
		 * Unlike putBoolean and putString, this takes the value before the key.
		 */
		fun putDouble(value: Double, key: String) {
			properties[key] = value
		}

		fun putInt(value: Int, key: String) {
			properties[key] = value
		}

		fun putLong(value: Long, key: String) {
			properties[key] = value
		}

		fun putString(key: String, value: String) {
			properties[key] = value
		}

		fun addString(name: String, value:String?) : Builder = apply Unit@{
			// An empty string is skipped just like null, so no key is added.
			if (value.isNullOrEmpty()) {
				return@Unit
			}
			putString(name, value)
		}

		fun addInt(name: String, value: Int?) : Builder = apply Unit@{
			if (value == null) {
				return@Unit
			}
			putInt(value, name)
		}

		fun build(): AnalyticsEvent {
			val nameNotNull = name
			// Catches both an unset name and an empty one.
			if (nameNotNull.isNullOrEmpty()) {
				throw IllegalStateException("Event name must be set")
			}
			return AnalyticsEvent(nameNotNull, properties)
		}
	}
}
