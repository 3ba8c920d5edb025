/*
 * Moshi adapter that reads and writes AutoForwardEntities as an object with account, team and role
 * lists. While reading, fromJson clears a bit in a mask for each key it sees. If all three keys
 * were present it calls the constructor directly. Otherwise it reflectively calls the
 * default-argument constructor with that mask, so absent fields take their declared defaults. That
 * constructor is looked up once and kept in a volatile field shared across calls.
 */
package com.solmero.ttandroid.autoforward

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AutoForwardEntitiesJsonAdapter (
    moshi: Moshi
) : JsonAdapter<AutoForwardEntities>() {
    /**
     * The order of these names fixes the indices 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account", "team", "role")

    /**
     * One list adapter serves all three fields.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "accounts")

    @Volatile
    private var constructorRef: Constructor<AutoForwardEntities>? = null

    override fun fromJson(reader: JsonReader): AutoForwardEntities {
        var accounts: List<String>? = null
        var teams: List<String>? = null
        var roles: List<String>? = null
        // Every bit starts set. Reading a key clears its bit: bit 0 for account, bit 1 for team,
        // bit 2 for role. A key that is repeated simply clears the same bit again, and its later
        // value wins.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accounts = stringListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    teams = stringListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    roles = stringListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning all three keys were seen. If
        // only "team" appeared, the mask is 0xfffffffd and the reflective path is taken.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters present - invoke the constructor
            AutoForwardEntities(
                accounts,
                teams,
                roles
            )
        } else {
            val localConstructor: Constructor<AutoForwardEntities>? = this.constructorRef
            // The parameter types, three lists, an int mask and the marker, match the synthetic
            // constructor Kotlin generates for default arguments.
            val constructor: Constructor<AutoForwardEntities> = localConstructor ?: AutoForwardEntities::class.java.getDeclaredConstructor(List::class.java,
                List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.constructorRef = it
                }
            // Reflective invocation
            constructor.newInstance(accounts, teams, roles, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AutoForwardEntities?) {
        if (value == null) {
            // This adapter rejects a null value itself; nullable values are handled only when it
            // is wrapped with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        // A null list is still written under its key through the list adapter rather than being
        // omitted.
        stringListAdapter.toJson(writer, value.accounts)
        writer.name("team")
        stringListAdapter.toJson(writer, value.teams)
        writer.name("role")
        stringListAdapter.toJson(writer, value.roles)
        writer.endObject()
    }

    /**
     * 41 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AutoForwardEntities").append(')')
    }

}
