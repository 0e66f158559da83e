/*
 * Converts VideoPrank to and from a JSON object with eight keys, handing each value to a String,
 * Long or nullable String adapter taken from the given Moshi. fromJson clears one mask bit for
 * each known key it sees. When all eight keys are present it calls the constructor directly;
 * otherwise it calls a mask-taking constructor found by reflection and cached in constructorRef.
 * toJson writes all eight keys in a fixed order.
 */
package com.example.pranksound.data.dto.prank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoPrankJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoPrank>() {

  /**
   * Index order drives the when branches in fromJson: the key at index i clears mask bit 1 shl i,
   * so title at index 3 clears 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "createdAt",
      "importId",
      "title",
      "file",
      "credit",
      "videoFinal",
      "thumbnail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "createdAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "file")

  /**
   * Set by the first fromJson call that lacks a key and reused after that; volatile so other
   * threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<VideoPrank>? = null

  override fun fromJson(reader: JsonReader): VideoPrank? {
    var id: String? = null
    // Starts at 0, not null, so when the key is absent the reflective call still gets a number for
    // its long parameter.
    var createdAt: Long? = 0
    var importId: String? = null
    var title: String? = null
    var file: String? = null
    var credit: String? = null
    var videoFinal: String? = null
    var thumbnail: String? = null

    reader.beginObject()
    // Starts with all bits set. With all eight keys the low eight bits are cleared, so -1 and not
    // 255 gives -256, the value checked below; any bit still set marks an absent argument for the
    // reflective constructor.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          importId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("importId",
              "importId", reader)
          mask = mask and 4.inv()
        }
        3 -> {
          // The JSON key title fills the property name, so the null error names both.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "title", reader)
          mask = mask and 8.inv()
        }
        4 -> {
          // An explicit null is accepted and still clears the bit, so it counts as present.
          file = nullableStringAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          credit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credit", "credit", reader)
          mask = mask and 32.inv()
        }
        6 -> {
          videoFinal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoFinal",
              "videoFinal", reader)
          mask = mask and 64.inv()
        }
        7 -> {
          thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
              "thumbnail", reader)
          mask = mask and 128.inv()
        }
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields never fail the
          // parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // All eight properties were present, so the primary constructor can be used directly
    if (mask == -256) {
      return VideoPrank(
          id as String,
          createdAt!!,
          importId as String,
          title as String,
          file,
          credit as String,
          videoFinal as String,
          thumbnail as String
      )
    } else {
      // The constructor taking the eight values, the Int mask and a marker is looked up once;
      // later calls reuse constructorRef.
      val localConstructor = this.constructorRef
          ?: VideoPrank::class.java.getDeclaredConstructor(
              String::class.java,
              Long::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }

      return localConstructor.newInstance(
          id,
          createdAt,
          importId,
          title,
          file,
          credit,
          videoFinal,
          thumbnail,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VideoPrank?) {
    // Null input throws; wrap the adapter with nullSafe to write nulls.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("createdAt")
    longAdapter.toJson(writer, value_.createdAt)

    writer.name("importId")
    stringAdapter.toJson(writer, value_.importId)

    writer.name("title")
    stringAdapter.toJson(writer, value_.name)

    writer.name("file")
    nullableStringAdapter.toJson(writer, value_.file)

    writer.name("credit")
    stringAdapter.toJson(writer, value_.credit)

    writer.name("videoFinal")
    stringAdapter.toJson(writer, value_.videoFinal)

    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.thumbnail)

    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter").append('(').append("VideoPrank").append(')')
  }
}
