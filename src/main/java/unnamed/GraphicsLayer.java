/*
 * Keeps a RenderLayer's transform and redraw state in step with its owner Config. getMatrix lazily
 * builds a 4×4 matrix from the layer's Z rotation, scale and pivot, and getInverseMatrix derives
 * its inverse from that matrix and caches it. invalidate and setSize mark the layer dirty, and
 * setDirty mirrors that flag into the owner's layer lists. updateDisplayList then sets the pivot
 * from transformOrigin, re-records the layer and clears the flag. moveTo changes only the position
 * and notifies the owner's parent view.
 */
package unnamed;

import android.view.ViewParent;

public final class GraphicsLayer implements LayerHost {
    public RenderLayer layer;
    public LayerContext context;
    public Config owner;
    public Function2 drawBlock;
    public InvalidationCallback invalidateParentLayer;
    public long size;
    public boolean isDestroyed;
    public float[] matrix;
    /**
     * Allocated on first use. A NaN in element 0 records that the matrix could not be inverted.
     */
    public float[] inverseMatrix;
    public boolean isDirty;
    public DrawDensity density;
    public DrawDirection layoutDirection;
    public DrawTarget drawTarget;
    public int flags;
    public long transformOrigin;
    public MatrixInfo matrixInfo;
    public boolean isMatrixDirty;
    public boolean isInverseMatrixDirty;
    public boolean isIdentity;
    public boolean pendingUpdate;
    public RecordCallback recordCallback;

    /**
     * When nothing changed, a stored NaN gives null without trying the inversion again. After a
     * change, an identity matrix is returned as is, since it is its own inverse, and the inverse
     * array is left unwritten.
     */
    public final float[] getInverseMatrix() {
        float[] inverse = this.inverseMatrix;
        if (inverse == null) {
            inverse = Matrices.create();
            this.inverseMatrix = inverse;
        }
        if (!this.isInverseMatrixDirty) {
            if (Float.isNaN(inverse[0])) {
                return null;
            }
        } else {
            this.isInverseMatrixDirty = false;
            float[] current = getMatrix();
            if (this.isIdentity) {
                return current;
            }
            if (!CommonUtils.invertMatrix(current, inverse)) {
                inverse[0] = Float.NaN;
                return null;
            }
        }
        return inverse;
    }

    /**
     * Recomputes only when isMatrixDirty. Rotation about X and Y is fixed at 0, so the terms
     * reduce to a Z rotation by rotationZ degrees with scaleX and scaleY, stored in column-major
     * order. The translation column keeps the pivot in place: with rotationZ 90, scale 1 and pivot
     * (50, 50), m01 is 1 and m10 is -1, the translation is about (100, 0), and the pivot maps back
     * to (50, 50).
     */
    public final float[] getMatrix() {
        boolean dirty = this.isMatrixDirty;
        float[] fArr = this.matrix;
        if (dirty) {
            RenderLayer renderLayer = this.layer;
            long pivot = renderLayer.pivotOffset;
            // an unspecified pivot falls back to the center of the layer
            if ((0x7fffffff7fffffffL & pivot) == 9205357640488583168L) {
                pivot = SizeUtils.center(Helpers.toSize(this.size));
            }
            // The pivot packs X in the high 32 bits and Y in the low 32, each as raw float bits.
            float pivotX = Float.intBitsToFloat((int) (pivot >> 32));
            float pivotY = Float.intBitsToFloat((int) (pivot & 0xffffffffL));
            LayerProperties properties = renderLayer.properties;
            float rotationZ = properties.rotationZ;
            float scaleX = properties.scaleX;
            float scaleY = properties.scaleY;
            float sinX = (float) Math.sin(0.0);
            float cosX = (float) Math.cos(0.0);
            float negSinX = -sinX;
            float zeroCosX = 0.0F * cosX;
            float zeroSinX = 0.0F * sinX;
            float sinY = (float) Math.sin(0.0);
            float zeroSum = zeroCosX + zeroSinX;
            float cosY = (float) Math.cos(0.0);
            float negSinY = -sinY;
            float sinXSinY = sinX * sinY;
            float cosXSinY = cosX * sinY;
            float cosXCosY = cosX * cosY;
            float offsetX = zeroSum * sinY + 0.0F * cosY;
            float offsetZ = zeroSum * cosY + -0.0F * sinY;
            float sinXCosY = sinX * cosY;
            double radiansZ = rotationZ * 0.017453292519943295;
            float offsetY = zeroCosX - zeroSinX;
            float sinZ = (float) Math.sin(radiansZ);
            float cosZ = (float) Math.cos(radiansZ);
            float negSinZ = -sinZ;
            float m00 = (sinXSinY * sinZ + cosY * cosZ) * scaleX;
            float m01 = sinZ * cosX * scaleX;
            float m02 = (sinZ * sinXCosY + cosZ * negSinY) * scaleX;
            float m10 = (cosZ * sinXSinY + negSinZ * cosY) * scaleY;
            float m11 = cosX * cosZ * scaleY;
            float m12 = (cosZ * sinXCosY + negSinZ * negSinY) * scaleY;
            float m20 = cosXSinY * 1.0F;
            float m21 = negSinX * 1.0F;
            float m22 = cosXCosY * 1.0F;
            if (fArr.length >= 16) {
                fArr[0] = m00;
                fArr[1] = m01;
                fArr[2] = m02;
                fArr[3] = 0.0F;
                fArr[4] = m10;
                fArr[5] = m11;
                fArr[6] = m12;
                fArr[7] = 0.0F;
                fArr[8] = m20;
                fArr[9] = m21;
                fArr[10] = m22;
                fArr[11] = 0.0F;
                float negPivotX = -pivotX;
                fArr[12] = m00 * negPivotX - m10 * pivotY + offsetX + pivotX;
                fArr[13] = m01 * negPivotX - m11 * pivotY + offsetY + pivotY;
                fArr[14] = negPivotX * m02 - pivotY * m12 + offsetZ;
                fArr[15] = 1.0F;
            }
            this.isMatrixDirty = false;
            this.isIdentity = MatrixInfo.isIdentity(fArr);
        }
        return fArr;
    }

    /**
     * Repeated calls do nothing until updateDisplayList clears isDirty, and a destroyed layer
     * never asks the owner to redraw.
     */
    public final void invalidate() {
        if (!this.isDirty && !this.isDestroyed) {
            this.owner.invalidate();
            setDirty(true);
        }
    }

    /**
     * The position is written to the render layer only when it changed, but the parent is told on
     * every call. isDirty is not set here, so no re-record follows a move.
     */
    public final void moveTo(long position) {
        boolean report = Config.shouldReportLayerChanges();
        Config config = this.owner;
        if (report) {
            config.reportLayerChange(-4.0F);
        }
        RenderLayer renderLayer = this.layer;
        if (!IntOffsets.areEqual(renderLayer.topLeft, position)) {
            renderLayer.topLeft = position;
            renderLayer.setPositionAndSize(position, renderLayer.size);
        }
        ViewParent parent = config.getParent();
        if (parent != null) {
            parent.onDescendantInvalidated(config, config);
        }
    }

    public final void setSize(long j5) {
        // The new size is stored even on a destroyed layer, where the following invalidate does
        // nothing.
        if (!IntSizes.areEqual(j5, this.size)) {
            if (Config.shouldReportLayerChanges()) {
                this.owner.reportLayerChange(-4.0F);
            }
            this.size = j5;
            invalidate();
        }
    }

    /**
     * While the owner is drawing, a newly dirty layer goes to pendingDirtyLayers, created on first
     * need, so dirtyLayers is not changed mid-draw. Clearing the flag during a draw leaves both
     * lists as they are.
     */
    public final void setDirty(boolean z4) {
        if (z4 != this.isDirty) {
            this.isDirty = z4;
            Config config = this.owner;
            LayerList dirtyLayers = config.dirtyLayers;
            boolean drawing = config.isDrawing;
            if (!z4) {
                if (!drawing) {
                    dirtyLayers.remove(this);
                    LayerList pending = config.pendingDirtyLayers;
                    if (pending != null) {
                        pending.remove(this);
                        return;
                    }
                }
            } else {
                if (!drawing) {
                    dirtyLayers.add(this);
                    return;
                }
                LayerList pending = config.pendingDirtyLayers;
                if (pending == null) {
                    pending = new LayerList();
                    config.pendingDirtyLayers = pending;
                }
                pending.add(this);
            }
        }
    }

    public final void updateDisplayList() {
        Config.shouldReportLayerChanges();
        if (this.isDirty) {
            // The pivot is set only for a non-centred origin whose render layer size differs from
            // size. The origin's fractions scale the size, which is packed with width high and
            // height low, so (0.25, 1.0) on 200 × 100 gives a pivot of (50, 100).
            if (!TransformOrigins.areEqual(this.transformOrigin, OriginPacking.pack(0.5F, 0.5F)) && !IntSizes.areEqual(this.layer.size, this.size)) {
                RenderLayer renderLayer = this.layer;
                float pivotX = Float.intBitsToFloat((int) (this.transformOrigin >> 32)) * (int) (this.size >> 32);
                float pivotY = Float.intBitsToFloat((int) (this.transformOrigin & 0xffffffffL)) * (int) (this.size & 0xffffffffL);
                renderLayer.setPivot((long) Float.floatToRawIntBits(pivotX) << 32 | Float.floatToRawIntBits(pivotY) & 0xffffffffL);
            }
            this.layer.record(this.density, this.layoutDirection, this.size, this.recordCallback);
            setDirty(false);
        }
    }
}
