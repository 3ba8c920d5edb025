/*
 * Loads three ONNX models from the app's assets into sessions on the shared ONNX Runtime
 * environment and offers three inference steps. getMelSpectrogram turns a slice of raw audio
 * samples into a rescaled frames-by-bins matrix, generateEmbeddings turns a 4-D batch into one
 * vector per batch item, and predictWakeWord returns a single score for a 3-D input. All sessions
 * are opened in the constructor and stay open until close(), so no inference call may follow
 * close(). Each call closes its input tensor and its results through use blocks, which frees their
 * native memory even when inference throws.
 */
package com.solmero.voiceassist.wakeword.model

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.content.res.AssetManager
import java.nio.FloatBuffer

class ModelRunner(assetManager: AssetManager) {

    private val environment = OrtEnvironment.getEnvironment()
    private val wakeWordSession: OrtSession
    private val melSpectrogramSession: OrtSession
    private val embeddingSession: OrtSession

    init {
        // If any model fails to load here, the constructor throws and sessions already created are
        // not closed.
        wakeWordSession = environment.createSession(readAssetBytes(assetManager, "Hey_Tiger.onnx"))
        melSpectrogramSession = environment.createSession(
            readAssetBytes(
                assetManager,
                "melspectrogram.onnx"
            )
        )
        embeddingSession =
            environment.createSession(readAssetBytes(assetManager, "embedding_model.onnx"))
    }
    /**
     * Reads the bytes of an asset into a byte array.
     * @param assetManager The AssetManager instance.
     * @param fileName The name of the asset to read.
     * @return The byte array representation of the asset.
     */
    private fun readAssetBytes(assetManager: AssetManager, fileName: String): ByteArray {
        // The buffer is sized by available() and filled by a single read. The use block closes the
        // asset stream on every path.
        assetManager.open(fileName).use { inputStream ->
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            return buffer
        }
    }
    /**
     * Closes the ONNX sessions.
     */
    fun close() {
        // Only the sessions are closed. The environment comes from getEnvironment(), which returns
        // a shared instance, so it stays open.
        wakeWordSession.close()
        melSpectrogramSession.close()
        embeddingSession.close()
    }

    fun generateEmbeddings(input: Array<Array<Array<FloatArray>>>): Array<FloatArray> {
        // The tensor's shape is inferred from the nested arrays, so every inner array at the same
        // depth must have the same length.
        val inputTensor = OnnxTensor.createTensor(environment, input)
        inputTensor.use {
            // Run inference
            val inputName = "input_1"
            val results = embeddingSession.run(mapOf(inputName to inputTensor))
            results.use {
                // The output is 4-D and only element [i][0][0] of each batch item is kept. For
                // example, an output of shape [N,1,1,D] gives N rows of D floats. The row width is
                // read from output[0], so an empty batch would throw.
                val output = results[0].value as Array<Array<Array<FloatArray>>>

                val finalOutput = Array(output.size) {
                    FloatArray(output[0][0][0].size)
                }
                for (i in output.indices) {
                    System.arraycopy(output[i][0][0], 0, finalOutput[i], 0, output[i][0][0].size)
                }

                return finalOutput
            }
        }
    }

    /**
     * Generates a Mel spectrogram from raw audio data.
     * @param inputArray The raw audio data as a float array.
     * @param offset The start index of the audio data.
     * @param length The number of samples to use.
     * @return The Mel spectrogram generated.
     */
    fun getMelSpectrogram(
        inputArray: FloatArray,
        offset: Int,
        length: Int
    ): Array<FloatArray> {
        // The buffer views positions offset up to offset+length of inputArray without copying. The
        // tensor is a single batch row of shape [1, length].
        val audioFloatBuffer = FloatBuffer.wrap(inputArray, offset, length)
        val shape = longArrayOf(1, length.toLong())

        OnnxTensor.createTensor(environment, audioFloatBuffer, shape).use { tensor ->
            val inputs =
                mapOf(melSpectrogramSession.inputNames.first() to tensor)
            val outputs = melSpectrogramSession.run(inputs)
            outputs.use { output ->
                val mels =
                    output.get(0).value as Array<Array<Array<FloatArray>>>

                // The mel output is taken as [1,1,frames,bins]. squeeze drops the two leading
                // dimensions and the transform then rescales every value.
                return applyMelSpecTransform(squeeze(mels))
            }
        }
    }

    /**
     * Predicts the probability of a wake word being present in the audio.
     * @param inputArray The audio data as a 3D float array.
     * @return The probability of the wake word being present.
     */
    fun predictWakeWord(inputArray: Array<Array<FloatArray>>): Double {
        OnnxTensor.createTensor(environment, inputArray).use { tensor ->
            val inputs = mapOf(wakeWordSession.inputNames.first() to tensor)
            return wakeWordSession.run(inputs).use { results ->
                val output = results.get(0).value as Array<FloatArray>
                // Only the first value of the first row is returned as the score.
                output[0][0].toDouble()
            }
        }
    }

    companion object {
        /**
         * Applies a transformation to a Mel spectrogram.
         * @param array The Mel spectrogram to transform.
         * @return The transformed Mel spectrogram.
         */
        fun applyMelSpecTransform(array: Array<FloatArray>): Array<FloatArray> {
            // Each value becomes x/10 + 2. For example, -20 becomes 0.0 and 0 becomes 2.0.
            return array.map { it.map { float -> float / 10.0f + 2.0f }.toFloatArray() }
                .toTypedArray()
        }


        /**
         * Keeps only batch 0 and channel 0. For example, [1,1,76,32] becomes 76 rows of 32 floats.
         * Sizes come from the first row, so all rows must be the same length.
         */
        fun squeeze(originalArray: Array<Array<Array<FloatArray>>>): Array<FloatArray> {

            val newArray = Array(originalArray[0][0].size) {
                FloatArray(originalArray[0][0][0].size)
            }

            // Squeeze the original array and assign the values to the new array
            for (i in originalArray[0][0].indices) {
                for (j in originalArray[0][0][0].indices) {
                    newArray[i][j] = originalArray[0][0][i][j]
                }
            }
            return newArray
        }
    }
}
