/*
 * Converts a Schedule to and from a JSON object whose keys organization_id, users, roles and
 * shifts hold the orgId, users, roles and shifts properties, and skips any other keys. fromJson
 * reads the keys in any order into local variables. A bit mask records which of users, roles and
 * shifts were present. When all three were present, it calls the plain constructor. Otherwise it
 * uses a cached reflective constructor that applies the defaults for the absent ones. toJson
 * always writes all four keys in a fixed order, and the users and roles lists share one adapter.
 */
package com.solmero.network.model.response.role

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlinx.serialization.json.JsonObject

internal class ScheduleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Schedule>() {
    /**
     * The position of each name here sets the selectName result that fromJson branches on (0 to
     * 3), so reordering the names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("organization_id",
            "users", "roles", "shifts")

    private val orgIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "orgId")

    private val jsonObjectListAdapter: JsonAdapter<List<JsonObject>> =
            moshi.adapter<List<JsonObject>>(Types.newParameterizedType(MutableList::class.java,
            JsonObject::class.java), emptySet(), "users")

    private val shiftListAdapter: JsonAdapter<List<Schedule.Shift>> =
        moshi.adapter<List<Schedule.Shift>>(Types.newParameterizedType(MutableList::class.java,
            Schedule.Shift::class.java), emptySet(), "shifts")

    @Volatile
    private var constructorRef: Constructor<Schedule>? = null

    override fun fromJson(reader: JsonReader): Schedule {
        var orgId: String? = null
        var users: List<JsonObject>? = null
        var roles: List<JsonObject>? = null
        var shifts: List<Schedule.Shift>? = null
        // Bits 1, 2 and 3 stand for users, roles and shifts, and starting from -1 marks all three
        // as absent until each read clears its bit; for example, reading only roles leaves -1 and
        // 0xfffffffb, which is 0xfffffffb.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orgId = orgIdAdapter.fromJson(reader)
                    // A key that is present with a JSON null value fails here, while a key that is
                    // missing entirely is only detected after the loop, when the Schedule is
                    // built.
                    if (orgId == null) {
                        throw Util.unexpectedNull("orgId", "organization_id", reader)
                    }

                }
                1 -> {
                    users = jsonObjectListAdapter.fromJson(reader)
                    if (users == null) {
                        throw Util.unexpectedNull("users", "users", reader)
                    }

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    roles = jsonObjectListAdapter.fromJson(reader)
                    if (roles == null) {
                        throw Util.unexpectedNull("roles", "roles", reader)
                    }

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    shifts = shiftListAdapter.fromJson(reader)
                    if (shifts == null) {
                        throw Util.unexpectedNull("shifts", "shifts", reader)
                    }

                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 is -1 with bits 1 to 3 cleared, so equality means all three lists were read
        // and the casts below cannot fail; bit 0, belonging to orgId, is never cleared, and with
        // only users present mask0 is 0xfffffffd, so the other branch runs.
        if (mask0 == 0xfffffff1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Schedule(
                orgId = orgId ?: throw Util.missingProperty("orgId", "organization_id",
                        reader),
                users = users as List<JsonObject>,
                roles = roles as List<JsonObject>,
                shifts = shifts as List<Schedule.Shift>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Schedule> = this.constructorRef ?:
                    Schedule::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent lists are passed as null, and their still-set bits in mask0 make the
            // constructor substitute its defaults; the final null fills the marker parameter.
            return localConstructor.newInstance(
                orgId ?: throw Util.missingProperty("orgId", "organization_id", reader),
                // orgId
                users,
                // users
                roles,
                // roles
                shifts,
                      // shifts
                mask0,
                // mask0
                null
            )
        }
    }

    /**
     * A null Schedule throws instead of being written as JSON null, and every property is written
     * even when it only holds its default.
     */
    override fun toJson(writer: JsonWriter, value_: Schedule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("organization_id")
        orgIdAdapter.toJson(writer, value_.orgId)
        writer.name("users")
        jsonObjectListAdapter.toJson(writer, value_.users)
        writer.name("roles")
        jsonObjectListAdapter.toJson(writer, value_.roles)
        writer.name("shifts")
        shiftListAdapter.toJson(writer, value_.shifts)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Schedule").append(')') }
}
