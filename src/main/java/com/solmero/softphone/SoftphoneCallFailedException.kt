/*
 * IOException reporting the numeric code a softphone call failed with.
 */
package com.solmero.softphone

import java.io.IOException

class SoftphoneCallFailedException(val code: Int) : IOException("Failed with code $code")
