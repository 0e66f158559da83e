/*
 * Converts a MergeVideo to and from a JSON object with the keys urlFeelings, urlClip and type.
 * Reading matches keys against options and records in mask0 which optional fields were seen. It
 * then builds the object through the plain constructor or a cached reflective one. Writing always
 * emits all three keys in a fixed order.
 */
package com.example.pranksound.data.dto.prank

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MergeVideoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MergeVideo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("urlFeelings", "urlClip",
      "type")

  private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java, emptySet(),
      "urlFeelings")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "urlClip")

  /**
   * Holds the reflective constructor once it has been looked up; Volatile lets other threads see
   * it, and if two threads race they both just repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MergeVideo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("MergeVideo").append(')') }

  override fun fromJson(reader: JsonReader): MergeVideo {
    var urlFeelings: Uri? = null
    var urlClip: String? = null
    var type: String? = null
    // A set bit marks an unread field: bit 2 stands for urlClip and bit 4 for type, and
    // urlFeelings has no bit because it is required.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 for an unknown key, which is skipped together
      // with its value.
      when (reader.selectName(options)) {
        0 -> {
            urlFeelings = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlFeelings",
                "urlFeelings", reader)
           }
        1 -> {
            urlClip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlClip",
                "urlClip", reader)
            mask0 = mask0 and 2.inv()
           }
        2 -> {
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
            mask0 = mask0 and 4.inv()
           }
        -1 -> {
            reader.skipName()
            reader.skipValue()
           }
      }
    }
    reader.endObject()
    // Clearing bits 2 and 4 from -1 gives -7, so both optional fields were read. If type is
    // missing, mask0 stays at -3.
    if (mask0 == -7) {
      @Suppress("UNCHECKED_CAST") return MergeVideo(
          urlFeelings = urlFeelings ?: throw Util.missingProperty("urlFeelings", "urlFeelings",
              reader),
          urlClip = urlClip as String,
          type = type as String
      )
    } else {
      // Passes mask0 so the default-argument constructor fills in the fields whose bits remain
      // set; the trailing null fills the marker parameter.
      val localConstructorRef = constructorRef
          ?: MergeVideo::class.java.getDeclaredConstructor(Uri::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      return localConstructorRef.newInstance(
          urlFeelings ?: throw Util.missingProperty("urlFeelings", "urlFeelings", reader),
          urlClip,
          type,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: MergeVideo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("urlFeelings")
    uriAdapter.toJson(writer, value.urlFeelings)
    writer.name("urlClip")
    stringAdapter.toJson(writer, value.urlClip)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
