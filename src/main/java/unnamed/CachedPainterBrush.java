package unnamed;

// Builds a path result from a cached path that is reused while the size stays the same
public final class CachedPainterBrush implements BrushMode {
    public long cachedSize;
    public PathHolder path;
    public PathHolder paintCache;

    @Override
    public BaseRecord createBrush(long size, Buffer2 buffer, ChangeSource changeSource) {
        PathHolder path;

        // The path is reused only when the size matches cachedSize and a path already exists;
        // otherwise a new path replaces it.
        if (SizeComparator.sameSize(size, this.cachedSize) && (path = this.path) != null) {
            // Clear the existing path for reuse
            path.clear();
        } else {
            // Create a new path and cache the size
            this.cachedSize = size;
            this.path = PathFactory.create();
        }

        PathHolder pathObj = this.path;
        // path is non-null here after either branch.
        pathObj.getClass();

        PathHolder cache = this.paintCache;
        PathHolder.applyCache(pathObj, cache);

        float[] matrix = PathMatrix.createMatrix();
        // The high 32 bits of size give tx and the low 32 bits give ty, both as float bits.
        float tx = Float.intBitsToFloat((int) (size >> 32L));
        float ty = Float.intBitsToFloat((int) (0xFFFFFFFFL & size));
        PathMatrix.setTranslation(matrix, tx, ty);

        pathObj.transform(matrix);
        // The size text uses the unpacked size and the scale of the path's matrix after the
        // transform.
        pathObj.setSize(OffsetFormatter.format(SizeUtils.unpack(size), pathObj.getMatrix().getScale()));

        return new PathPainter(pathObj);
    }
}
