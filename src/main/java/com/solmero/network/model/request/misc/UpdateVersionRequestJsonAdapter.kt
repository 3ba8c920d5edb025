/*
 * Converts UpdateVersionRequest to and from JSON for Moshi. fromJson matches keys by their
 * position in options and throws on explicit nulls or missing required keys. A bit mask records
 * whether device_type was read; if it was not, the object is built through the synthetic
 * default-argument constructor, which is looked up once and cached in constructorRef. toJson
 * always writes all four keys.
 */
package com.solmero.network.model.request.misc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateVersionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateVersionRequest>() {
	/**
	 * The order of these names sets the index that selectName returns to fromJson: 0 is
	 * account_token through 3 for device_type.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("account_token",
		"resource_token", "product_version", "device_type")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
		"userId")

	@Volatile
	private var constructorRef: Constructor<UpdateVersionRequest>? = null

	override fun toString(): String = "GeneratedJsonAdapter(UpdateVersionRequest)"

	override fun fromJson(reader: JsonReader): UpdateVersionRequest {
		var userId: String? = null
		var resourceToken: String? = null
		var productVersion: String? = null
		var deviceType: String? = null
		// All bits set means every defaulted parameter still needs its default; bit 3 (0x8) marks
		// deviceType, the fourth parameter.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			val index = reader.selectName(options)
			when (index) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					userId = stringAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("userId", "account_token", reader)
				}
				1 -> {
					resourceToken = stringAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("resourceToken", "resource_token", reader)
				}
				2 -> {
					productVersion = stringAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("productVersion", "product_version", reader)
				}
				3 -> {
					deviceType = stringAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("deviceType", "device_type", reader)
					// Clear the bit of the defaulted deviceType parameter
					mask0 = mask0 and 0xfffffff7.toInt()
				}
			}
		}
		reader.endObject()
		// Equal only when device_type was read: -1 and 0xfffffff7 gives 0xfffffff7, so the primary
		// constructor gets a non-null deviceType.
		if (mask0 == 0xfffffff7.toInt()) {
			return UpdateVersionRequest(
				userId = userId ?: throw Util.missingProperty("userId", "account_token", reader),
				resourceToken = resourceToken ?: throw
					Util.missingProperty("resourceToken", "resource_token", reader),
				productVersion = productVersion ?: throw
					Util.missingProperty("productVersion", "product_version", reader),
				deviceType = deviceType as String
			)
		} else {
			// The reflective lookup runs once; @Volatile lets other threads see the cached
			// constructor, and a race only repeats the lookup.
			val localConstructor: Constructor<UpdateVersionRequest> = this.constructorRef ?:
				UpdateVersionRequest::class.java.getDeclaredConstructor(String::class.java,
					String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// mask0 with bit 3 still set makes the constructor use the "Android" default, and the
			// trailing null fills the marker parameter.
			val result = localConstructor.newInstance(
				userId ?: throw Util.missingProperty("userId", "account_token", reader),
				resourceToken ?: throw Util.missingProperty("resourceToken", "resource_token", reader),
				productVersion ?: throw Util.missingProperty("productVersion", "product_version", reader),
				deviceType,
				mask0,
				null
			)
			return result
		}
	}

	override fun toJson(writer: JsonWriter, value_: UpdateVersionRequest?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("account_token")
		stringAdapter.toJson(writer, value_.userId)
		writer.name("resource_token")
		stringAdapter.toJson(writer, value_.resourceToken)
		writer.name("product_version")
		stringAdapter.toJson(writer, value_.productVersion)
		writer.name("device_type")
		stringAdapter.toJson(writer, value_.deviceType)
		writer.endObject()
	}
}
