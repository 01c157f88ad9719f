package unnamed

/** A 3×3 matrix, row-major in values (also called Matrix3). Equal when the values are equal. */
class ColorTransform(@JvmField val values: DoubleArray) {

    /** Element-wise blend: weight 1 gives this matrix, weight 0 gives other. */
    fun interpolate(other: ColorTransform, weight: Double): ColorTransform =
        ColorTransform(DoubleArray(9) { i -> values[i] * weight + other.values[i] * (1.0 - weight) })

    /** The product this × other. */
    fun times(other: ColorTransform): ColorTransform =
        ColorTransform(
            DoubleArray(9) { i ->
                val row = i / 3
                val col = i % 3
                values[row * 3] * other.values[col] + values[row * 3 + 1] * other.values[3 + col] +
                    values[row * 3 + 2] * other.values[6 + col]
            },
        )

    /** This matrix applied to the column vector v. */
    fun transform(v: DoubleArray): DoubleArray =
        DoubleArray(3) { row -> values[row * 3] * v[0] + values[row * 3 + 1] * v[1] + values[row * 3 + 2] * v[2] }

    override fun equals(other: Any?): Boolean = other is ColorTransform && values.contentEquals(other.values)

    override fun hashCode(): Int = values.contentHashCode()
}
