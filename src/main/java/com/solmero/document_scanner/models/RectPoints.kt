/*
 * Holds the four corner points of a quadrilateral and is Parcelable, so it can pass through
 * Android Parcels. scale returns a new scaled copy.
 */
package com.solmero.document_scanner.models

import android.os.Parcel
import android.os.Parcelable
import org.opencv.core.Point

data class RectPoints(
    val topLeft: Point,
    val topRight: Point,
    val bottomLeft: Point,
    val bottomRight: Point
) : Parcelable {
    /**
     * Reads eight doubles in the exact order writeToParcel writes them: x then y for top-left,
     * top-right, bottom-left and bottom-right. Changing one order without the other swaps corners.
     */
    constructor(parcel: Parcel) : this(
        Point(parcel.readDouble(), parcel.readDouble()),
        Point(parcel.readDouble(), parcel.readDouble()),
        Point(parcel.readDouble(), parcel.readDouble()),
        Point(parcel.readDouble(), parcel.readDouble())
    )

    /**
     * Multiplies both coordinates of every corner and leaves this instance unchanged. For example,
     * factor 0.5 turns (400, 300) into (200, 150).
     */
    fun scale(factor: Double): RectPoints {
        return RectPoints(
            Point(topLeft.x * factor, topLeft.y * factor),
            Point(topRight.x * factor, topRight.y * factor),
            Point(bottomLeft.x * factor, bottomLeft.y * factor),
            Point(bottomRight.x * factor, bottomRight.y * factor)
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(topLeft.x)
        parcel.writeDouble(topLeft.y)
        parcel.writeDouble(topRight.x)
        parcel.writeDouble(topRight.y)
        parcel.writeDouble(bottomLeft.x)
        parcel.writeDouble(bottomLeft.y)
        parcel.writeDouble(bottomRight.x)
        parcel.writeDouble(bottomRight.y)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR gives the static field that Parcelable requires when reading RectPoints
     * back from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RectPoints> {
        override fun createFromParcel(parcel: Parcel): RectPoints {
            return RectPoints(parcel)
        }

        override fun newArray(size: Int): Array<RectPoints?> {
            return arrayOfNulls(size)
        }
    }
}
