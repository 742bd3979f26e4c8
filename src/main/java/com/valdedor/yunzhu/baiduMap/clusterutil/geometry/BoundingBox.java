/*
 * Immutable axis-aligned rectangle with a precomputed centre, used for point, containment and
 * overlap tests. Point and containment tests include the edges, but the intersection test uses
 * strict comparisons, so two boxes that only share an edge do not intersect.
 */
package com.valdedor.yunzhu.baiduMap.clusterutil.geometry;

/**
 * 轴对齐的矩形边界
 */
public class BoundingBox {
    public final double minX;
    public final double minY;
    public final double maxX;
    public final double maxY;
    public final double midX;
    public final double midY;

    /**
     * 构造一个Bounding box
     */
    public BoundingBox(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        // The centre is the plain average, e.g. minX 0 and maxX 10 give midX 5; QuadTree splits
        // its quadrants at these values.
        midX = (minX + maxX) / 2;
        midY = (minY + maxY) / 2;
    }

    /**
     * 判断点x,y是否在box内
     */
    public boolean containsPoint(double x, double y) {
        return minX <= x && x <= maxX
                && minY <= y && y <= maxY;
    }

    public boolean contains(Point2 point) {
        return containsPoint(point.x, point.y);
    }

    /**
     * 判断b是否在此box内
     */
    public boolean containsBox(BoundingBox b) {
        return b.minX >= minX && b.maxX <= maxX
                && b.minY >= minY && b.maxY <= maxY;
    }


    /**
     * 判断box和b是否相交
     *
     * @param b 是否相交
     * @return 相交标志
     */
    public boolean intersects(BoundingBox b) {
        return intersectsRange(b.minX, b.maxX, b.minY, b.maxY);
    }

    /**
     *
     * @param minX 针对box的将要相交的最小的x
     * @return 相交标志
     */
    public boolean intersectsRange(double minX, double maxX, double minY, double maxY) {
        // Strict less-than on both axes: a box spanning 10 to 20 tested against one spanning 20 to
        // 30 yields false.
        return minX < this.maxX && this.minX < maxX
                && minY < this.maxY && this.minY < maxY;
    }
}
