/*
 * Abstract sink for vertex data, with three public long offsets.
 */
package unnamed;

public abstract class MeshWriter {

    public long offsetX;
    public long offsetY;
    public long offsetZ;

    public abstract void writeVertices(long first, long second, long third, long fourth, float[] values);
}
