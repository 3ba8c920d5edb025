/*
 * Keeps a MutableStateFlow map in step with the latest key map from an input flow. Output values
 * are built only for new keys and torn down only for keys that disappeared. Values for keys still
 * present are left as they are rather than rebuilt.
 */
package com.solmero.ttandroid.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

object FlowExtensions {
    /**
     * The value of a [Flow] emitting Maps of key:value pairs
     * will be associated with the input [Map], and the final result
     * will be written to the supplied [stateFlow].
     *
     * Assumes all data in [Map] keys is unique.
     *
     * @receiver A Flow emitting a Map of values keyed by a unique identifier.
     * @param stateFlow A [MutableStateFlow] to emit the resulting output Map.
     * @param onCreate A method for handling the creation of a new value in the Map.
     * @param onDestroy A method for handling the destruction of an existing value in the Map.
     * @param onUpdate A hook for post-handling the updated [MutableStateFlow] data.
     */
    suspend fun <In, Out> Flow<Map<String, In>>.associateWithDistinctToState(
        stateFlow: MutableStateFlow<Map<String, Out>>,
        onCreate: (In) -> Out,
        onDestroy: (Out) -> Unit = {},
        onUpdate: (Map<String, Out>) -> Unit = {},
    ) {
        collectLatest { inputMap ->
            while (true) {
                // The diff is computed on a copy of the current state, so nothing is published
                // until the compare-and-set succeeds.
                val oldMap = stateFlow.value
                val newMap = oldMap.toMutableMap()

                // first, remove any outdated elements
                val removed = mutableListOf<Out>()
                newMap.forEach { (key, value) ->
                    if (!inputMap.containsKey(key)) {
                        removed.add(value)
                    }
                }
                // Keys are removed after the forEach rather than inside it, because the map is
                // being iterated. With old {a, b} and input {b, c}: a is set aside for onDestroy,
                // {b} remains, then onCreate(c) gives {b, c}.
                newMap.keys.retainAll(inputMap.keys)

                // then, add missing values
                val created = mutableListOf<Out>()
                inputMap.forEach { (id, data) ->
                    if (!newMap.containsKey(id)) {
                        // A key that is already present keeps its old output even if its input
                        // value changed, because onCreate sees only new keys.
                        val value = onCreate(data)
                        newMap[id] = value
                        created.add(value)
                    }
                }

                // If another writer changed the state since it was read, the swap fails and the
                // loop recomputes from the newer value. onUpdate runs only after a successful
                // swap.
                if (stateFlow.compareAndSet(oldMap, newMap)) {
                    removed.forEach(onDestroy)
                    onUpdate(newMap)
                    break
                }
                created.forEach(onDestroy)
            }
        }
    }
}
