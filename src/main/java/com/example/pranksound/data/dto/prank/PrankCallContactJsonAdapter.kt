/*
 * Converts PrankCallContact objects to and from JSON objects with nine keys using Moshi. fromJson
 * matches each key against a fixed options list by index and reads the value through a shared
 * String or Long adapter. For each property read, it clears one bit of a mask. The mask then
 * decides between the primary constructor and a defaults constructor found by reflection, which is
 * cached in a volatile field shared across calls. toJson writes all nine keys in the same order as
 * the options list.
 */
package com.example.pranksound.data.dto.prank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PrankCallContactJsonAdapter(moshi: Moshi) : JsonAdapter<PrankCallContact>() {

  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt",
      "importId", "title", "linkVideo", "linkAudio", "avatar", "thumbnail", "phone")

  /**
   * One adapter instance is reused for all eight String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "createdAt")

  /**
   * Volatile makes a constructor stored by one thread visible to other threads. Concurrent first
   * calls may each look it up before one of them is stored.
   */
  @Volatile
  private var constructorRef: Constructor<PrankCallContact>? = null

  /**
   * The capacity hint equals the 38 characters of the finished string.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PrankCallContact").append(')')
    }

  override fun fromJson(reader: JsonReader): PrankCallContact {
    // All bits start set, meaning every property is still missing. Bit i is cleared when the key
    // at options index i is read.
    var mask0 = -1
    var id: String? = null
    // This starts as 0L rather than null because it is passed to a primitive long parameter by
    // newInstance, even when absent and later replaced by the default.
    var createdAt: Long? = 0L
    var importId: String? = null
    var title: String? = null
    var linkVideo: String? = null
    var linkAudio: String? = null
    var avatar: String? = null
    var thumbnail: String? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped with their values. A repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // A key present with a JSON null value throws instead of falling back to the property
          // default. Only absent keys get defaults.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          createdAt = longAdapter.fromJson(reader)
          if (createdAt == null) {
            throw Util.unexpectedNull("createdAt", "createdAt", reader)
          }
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          importId = stringAdapter.fromJson(reader)
          if (importId == null) {
            throw Util.unexpectedNull("importId", "importId", reader)
          }
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          linkVideo = stringAdapter.fromJson(reader)
          if (linkVideo == null) {
            throw Util.unexpectedNull("linkVideo", "linkVideo", reader)
          }
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          linkAudio = stringAdapter.fromJson(reader)
          if (linkAudio == null) {
            throw Util.unexpectedNull("linkAudio", "linkAudio", reader)
          }
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          avatar = stringAdapter.fromJson(reader)
          if (avatar == null) {
            throw Util.unexpectedNull("avatar", "avatar", reader)
          }
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          thumbnail = stringAdapter.fromJson(reader)
          if (thumbnail == null) {
            throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
          }
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          phone = stringAdapter.fromJson(reader)
          if (phone == null) {
            throw Util.unexpectedNull("phone", "phone", reader)
          }
          mask0 = mask0 and (1 shl 8).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All nine properties were read, so the primary constructor can be used directly.
    if (mask0 == 0xfffffe00.toInt()) {
      return PrankCallContact(
        id = id!!,
        createdAt = createdAt!!,
        importId = importId!!,
        title = title!!,
        linkVideo = linkVideo!!,
        linkAudio = linkAudio!!,
        avatar = avatar!!,
        thumbnail = thumbnail!!,
        phone = phone!!
      )
    }
    // Otherwise the synthetic defaults constructor fills in the properties whose mask bits remain set.
    val localConstructorRef = this.constructorRef
    // The parameter list is the nine properties, then an Int mask, then the marker type, matching
    // the constructor that applies defaults.
    val constructorRef: Constructor<PrankCallContact> =
        localConstructorRef ?: PrankCallContact::class.java.getDeclaredConstructor(String::class.java,
        Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // For example, if only phone is missing, mask0 is 0xFFFFFF00, and bit 8 tells the constructor
    // to use phone's default.
    return constructorRef.newInstance(
        id,
        createdAt,
        importId,
        title,
        linkVideo,
        linkAudio,
        avatar,
        thumbnail,
        phone,
        mask0,
        null
    )
  }

  /**
   * Null input throws, so callers that need JSON null must use the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: PrankCallContact?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("createdAt")
    longAdapter.toJson(writer, value_.createdAt)
    writer.name("importId")
    stringAdapter.toJson(writer, value_.importId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("linkVideo")
    stringAdapter.toJson(writer, value_.linkVideo)
    writer.name("linkAudio")
    stringAdapter.toJson(writer, value_.linkAudio)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.thumbnail)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }
}
