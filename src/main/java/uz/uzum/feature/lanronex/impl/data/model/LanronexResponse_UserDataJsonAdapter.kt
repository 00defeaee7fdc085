/*
 * Converts UserData to and from JSON using one delegate adapter per field type, and the String?
 * adapter is shared by five fields. fromJson matches each key against options by index and
 * collects the values in locals. It then uses the primary constructor when both defaulted fields
 * were read, and otherwise a cached synthetic defaults constructor that receives a bit mask.
 * toJson writes all thirteen keys in declared order.
 */
package uz.uzum.feature.lanronex.impl.data.model

import analytics.enums.Gender
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uz.uzum.feature.lanronex.impl.data.model.LanronexResponse.UserData

/**
 * Reads and writes UserData by its JSON names; the JSON key "hash" maps to lanronexHash.
 */
class LanronexResponse_UserDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserData>() {
  /**
   * Indexes here must match the when branches in fromJson. Reordering the names without the
   * branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountId", "isAuthorized", "hash",
      "installId", "platform", "name", "surname", "photo", "locale", "sessionId", "videosInfo",
      "streamInfo", "creatorsInfo")

  /**
   * Boxed Long, so a JSON null yields a null accountId instead of failing.
   */
  private val accountIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet<Annotation>(), "accountId")

  private val isAuthorizedAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "isAuthorized")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet<Annotation>(), "lanronexHash")

  /**
   * Shared by platform and sessionId. Unlike nullableStringAdapter, its results are checked in
   * fromJson, and a JSON null throws.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet<Annotation>(), "platform")

  private val photoAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java,
      emptySet<Annotation>(), "photo")

  private val videosInfoAdapter: JsonAdapter<UserVideoInfo?> =
      moshi.adapter(UserVideoInfo::class.java, emptySet<Annotation>(), "videosInfo")

  private val streamInfoAdapter: JsonAdapter<UserStreamsInfo?> =
      moshi.adapter(UserStreamsInfo::class.java, emptySet<Annotation>(), "streamInfo")

  private val creatorsInfoAdapter: JsonAdapter<UserCreatorsInfo?> =
      moshi.adapter(UserCreatorsInfo::class.java, emptySet<Annotation>(), "creatorsInfo")

  @Volatile
  private var constructorRef: Constructor<UserData>? = null

  override fun fromJson(reader: JsonReader): UserData {
    reader.beginObject()
    // Each cleared bit marks a parameter read from JSON instead of taking its default value.
    var mask = -1
    // After the loop, a null local means the key was absent, or for nullable fields that it was
    // explicitly null.
    var accountId: Long? = null
    var isAuthorized: Boolean? = null
    var lanronexHash: String? = null
    var installId: String? = null
    var platform: String? = null
    var name: String? = null
    var surname: String? = null
    var photo: Gender? = null
    var locale: String? = null
    var sessionId: String? = null
    var videosInfo: UserVideoInfo? = null
    var streamInfo: UserStreamsInfo? = null
    var creatorsInfo: UserCreatorsInfo? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside options are skipped together with their values, so extra JSON fields are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> accountId = accountIdAdapter.fromJson(reader)
        1 -> {
          isAuthorized = isAuthorizedAdapter.fromJson(reader)
          if (isAuthorized == null) {
            // A JSON null for this non-null property fails here. A missing key fails later, when
            // the object is constructed.
            throw Util.unexpectedNull("isAuthorized", "isAuthorized", reader)
          }
        }
        2 -> lanronexHash = nullableStringAdapter.fromJson(reader)
        3 -> installId = nullableStringAdapter.fromJson(reader)
        4 -> {
          platform = stringAdapter.fromJson(reader)
          if (platform == null) {
            throw Util.unexpectedNull("platform", "platform", reader)
          }
          // platform is parameter 4, so bit 0x10 is cleared.
          mask = mask and 0x00000010.inv()
        }
        5 -> name = nullableStringAdapter.fromJson(reader)
        6 -> surname = nullableStringAdapter.fromJson(reader)
        7 -> {
          photo = photoAdapter.fromJson(reader)
          if (photo == null) {
            throw Util.unexpectedNull("photo", "photo", reader)
          }
        }
        8 -> locale = nullableStringAdapter.fromJson(reader)
        9 -> {
          sessionId = stringAdapter.fromJson(reader)
          if (sessionId == null) {
            throw Util.unexpectedNull("sessionId", "sessionId", reader)
          }
          // sessionId is parameter 9, so bit 0x200 is cleared.
          mask = mask and 0x00000200.inv()
        }
        10 -> videosInfo = videosInfoAdapter.fromJson(reader)
        11 -> streamInfo = streamInfoAdapter.fromJson(reader)
        12 -> creatorsInfo = creatorsInfoAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // All defaulted parameters were present, so the primary constructor can be used directly.
    return if (mask == -529) {
      @Suppress("KotlinConstantConditions", "USELESS_CAST")
      UserData(
        accountId = accountId,
        isAuthorized = isAuthorized ?: throw Util.missingProperty("isAuthorized", "isAuthorized", reader),
        lanronexHash = lanronexHash,
        installId = installId,
        platform = platform as String,
        name = name,
        surname = surname,
        photo = photo ?: throw Util.missingProperty("photo", "photo", reader),
        locale = locale,
        sessionId = sessionId as String,
        videosInfo = videosInfo,
        streamInfo = streamInfo,
        creatorsInfo = creatorsInfo
      )
    } else {
      // Parameter types mirror the primary constructor in order, followed by the Int mask and the
      // marker, which is the shape Kotlin gives its synthetic defaults constructor.
      val localConstructor: Constructor<UserData> = this.constructorRef ?:
          UserData::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Gender::class.java, String::class.java,
          String::class.java, UserVideoInfo::class.java, UserStreamsInfo::class.java,
          UserCreatorsInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // For each parameter whose bit is still set, the passed null is replaced by its declared
      // default. A missing platform becomes "Android".
      localConstructor.newInstance(
          accountId,
          isAuthorized ?: throw Util.missingProperty("isAuthorized", "isAuthorized", reader),
          lanronexHash,
          installId,
          platform,
          name,
          surname,
          photo ?: throw Util.missingProperty("photo", "photo", reader),
          locale,
          sessionId,
          videosInfo,
          streamInfo,
          creatorsInfo,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Defaulted fields are written like any other. Whether null values appear in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("accountId")
    accountIdAdapter.toJson(writer, value_.accountId)
    writer.name("isAuthorized")
    isAuthorizedAdapter.toJson(writer, value_.isAuthorized)
    writer.name("hash")
    nullableStringAdapter.toJson(writer, value_.lanronexHash)
    writer.name("installId")
    nullableStringAdapter.toJson(writer, value_.installId)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("surname")
    nullableStringAdapter.toJson(writer, value_.surname)
    writer.name("photo")
    photoAdapter.toJson(writer, value_.photo)
    writer.name("locale")
    nullableStringAdapter.toJson(writer, value_.locale)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("videosInfo")
    videosInfoAdapter.toJson(writer, value_.videosInfo)
    writer.name("streamInfo")
    streamInfoAdapter.toJson(writer, value_.streamInfo)
    writer.name("creatorsInfo")
    creatorsInfoAdapter.toJson(writer, value_.creatorsInfo)
    writer.endObject()
  }

  /**
   * The capacity 49 is only a size hint for the builder.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("LanronexResponse.UserData").append(')') }
}
