/*
 * Reads and writes NotificationData as a JSON object of nine optional keys, mapping snake_case
 * names such as click_action and notification_count to the Kotlin properties. The seven string
 * keys share one String adapter, while default_vibrate_timings and notification_count use boxed
 * Boolean and Int adapters from the same Moshi instance. Reading records each key seen in a bit
 * mask. If every key appeared it calls the constructor directly; if any key is absent it uses the
 * default-arguments constructor, found once by reflection and kept in constructorRef. Writing
 * emits all nine keys in the same fixed order.
 */
package ru.mivevik.pushservice.altcraft.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class NotificationDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationData>() {
    /**
     * Positions 0 to 8 here select the when branches in fromJson and the mask bits 0x1 through
     * 0x100.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "body", "icon",
        "click_action", "sound", "color", "image", "default_vibrate_timings",
        "notification_count")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * The boxed type matches the nullable Boolean? property and the Boolean object parameter of
     * the default-arguments constructor.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "defaultVibrateTimings")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "notificationCount")

    @Volatile
    private var constructorRef: Constructor<NotificationData>? = null

    override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NotificationData").append(')') }

    override fun fromJson(reader: JsonReader): NotificationData {
      reader.beginObject()
      var titles: String? = null
      var body: String? = null
      var icon: String? = null
      var clickAction: String? = null
      var sound: String? = null
      var color: String? = null
      var image: String? = null
      var defaultVibrateTimings: Boolean? = null
      var notificationCount: Int? = null
      // The mask starts with all bits set, and each key read clears its own bit; a JSON null still
      // counts as present.
      var mask0 = -1
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
             titles = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x000001.inv()
          }
          1 -> {
             body = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x000002.inv()
          }
          2 -> {
             icon = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x000004.inv()
          }
          3 -> {
             clickAction = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x000008.inv()
          }
          4 -> {
             sound = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x000010.inv()
          }
          5 -> {
             color = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x000020.inv()
          }
          6 -> {
             image = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x000040.inv()
          }
          7 -> {
             defaultVibrateTimings = booleanAdapter.fromJson(reader)
            mask0 = mask0 and 0x000080.inv()
          }
          8 -> {
             notificationCount = integerAdapter.fromJson(reader)
            mask0 = mask0 and 0x000100.inv()
          }
          -1 -> {
            // Unknown keys are passed over, both name and value, without touching the mask.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Clearing bits 0 through 8 of -1 gives 0xfffffe00, so this branch runs only when all nine
      // keys appeared; for example, only title and body give 0xfffffffc, and the reflective path
      // runs.
      return if (mask0 == 0xfffffe00.toInt()) {
        NotificationData(
            title = titles,
            body = body,
            icon = icon,
            clickAction = clickAction,
            sound = sound,
            color = color,
            image = image,
            defaultVibrateTimings = defaultVibrateTimings,
            notificationCount = notificationCount,
        )
      } else {
        // The parameter types must follow the property order, then the int mask and the marker, so
        // any change to NotificationData's properties must be mirrored here and in newInstance.
        val localConstructor: Constructor<NotificationData> =  constructorRef ?:
        NotificationData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Bits still set in mask0 tell the constructor which arguments to replace with their
        // declared defaults, so absent keys become null.
        localConstructor.newInstance(titles, body, icon, clickAction, sound, color, image,
            defaultVibrateTimings, notificationCount, mask0, null)
      }
    }

    override fun toJson(writer: JsonWriter, value: NotificationData?) {
      // A null value is rejected outright, so nullable use needs the adapter wrapped with
      // nullSafe().
      if (value == null) { throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.") }
      writer.beginObject()
      writer.name("title")
      stringAdapter.toJson(writer, value.title)
      writer.name("body")
      stringAdapter.toJson(writer, value.body)
      writer.name("icon")
      stringAdapter.toJson(writer, value.icon)
      writer.name("click_action")
      stringAdapter.toJson(writer, value.clickAction)
      writer.name("sound")
      stringAdapter.toJson(writer, value.sound)
      writer.name("color")
      stringAdapter.toJson(writer, value.color)
      writer.name("image")
      stringAdapter.toJson(writer, value.image)
      writer.name("default_vibrate_timings")
      booleanAdapter.toJson(writer, value.defaultVibrateTimings)
      writer.name("notification_count")
      integerAdapter.toJson(writer, value.notificationCount)
      writer.endObject()
    }
}
