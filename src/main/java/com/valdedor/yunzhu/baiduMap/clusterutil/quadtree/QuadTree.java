/*
 * Spatial index over items that report a Point2 location. add routes each item down to the leaf
 * whose quadrant holds it, and a leaf holding more than 50 items splits into four children and
 * reinserts its items, up to depth 40; search visits only nodes whose bounds overlap the query
 * box. Items live only in leaves: once a node has children, its own list is null.
 */
package com.valdedor.yunzhu.baiduMap.clusterutil.quadtree;

import com.valdedor.yunzhu.baiduMap.clusterutil.geometry.BoundingBox;
import com.valdedor.yunzhu.baiduMap.clusterutil.geometry.Point2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QuadTree<T extends QuadTree.ClusterItem> {

    public interface ClusterItem {
        Point2 getPoint();
    }
    private final BoundingBox bounds;
    private final int depth;

    private List<T> items;
    private List<QuadTree<T>> children = null;

    private QuadTree(BoundingBox bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    /**
     * 四叉树的构造函数，树取外地点的界限
     *
     */
    public QuadTree(double minX, double maxX, double minY, double maxY) {
        this(new BoundingBox(minX, maxX, minY, maxY));
    }

    /**
     * 四叉树的构造函数，根据外界点来构造Bounding box
     */
    public QuadTree(BoundingBox bounds) {
        this(bounds, 0);
    }

    private QuadTree(double minX, double maxX, double minY, double maxY,
                     int depth) {
        this(new BoundingBox(minX, maxX, minY, maxY), depth);
    }

    /**
     * Points outside the root bounds are dropped without notice; points on the edges count as
     * inside.
     */
    public void add(T item) {
        Point2 point = item.getPoint();
        if (this.bounds.containsPoint(point.x, point.y))
            insertItem(point.x, point.y, item);
    }

    private void insertItem(double x, double y, T item) {
        if (this.children != null) {
            // Children are ordered 0 low-y/low-x, 1 low-y/high-x, 2 high-y/low-x, 3 high-y/high-x,
            // matching subdivide; a point exactly on a midline goes to the higher half.
            if (y < this.bounds.midY) {
                if (x < this.bounds.midX) {
                    children.get(0).insertItem(x, y, item);
                } else {
                    children.get(1).insertItem(x, y, item);
                }
            } else {
                if (x < this.bounds.midX) {
                    children.get(2).insertItem(x, y, item);
                } else {
                    children.get(3).insertItem(x, y, item);
                }
            }
            return;
        }

        if (this.items == null) this.items = new ArrayList<>();

        this.items.add(item);

        // At depth 40 a leaf keeps growing past 50 items, which stops endless splitting when many
        // items share one point.
        if (this.items.size() > 50 && this.depth < 40)
            subdivide();
    }

    private void subdivide() {
        children = new ArrayList<>(4);
        children.add(new QuadTree<>(this.bounds.minX, this.bounds.midX, this.bounds.minY, this.bounds.midY, this.depth + 1));
        children.add(new QuadTree<>(this.bounds.midX, this.bounds.maxX, this.bounds.minY, this.bounds.midY, this.depth + 1));
        children.add(new QuadTree<>(this.bounds.minX, this.bounds.midX, this.bounds.midY, this.bounds.maxY, this.depth + 1));
        children.add(new QuadTree<>(this.bounds.midX, this.bounds.maxX, this.bounds.midY, this.bounds.maxY, this.depth + 1));

        // The list is detached before reinsertion, so insertItem, now seeing children, routes each
        // item down instead of appending it here again.
        List<T> items = this.items;
        this.items = null;

        for (T item : items) {
            insertItem(item.getPoint().x, item.getPoint().y, item);
        }
    }

    public Collection<T> search(BoundingBox searchBounds) {
        final List<T> results = new ArrayList<>();
        collectInRange(searchBounds, results);
        return results;
    }

    private void collectInRange(BoundingBox searchBounds, Collection<T> results) {
        // Uses BoundingBox.intersects, so nodes that only touch the query box along an edge are
        // skipped.
        if (!this.bounds.intersects(searchBounds)) {
            return;
        }

        if (this.children != null) {
            for (QuadTree<T> quad : children) {
                quad.collectInRange(searchBounds, results);
            }
        } else if (this.items != null) {
            // A leaf lying fully inside the query box adds all its items without testing each
            // point.
            if (searchBounds.containsBox(this.bounds)) {
                results.addAll(this.items);
            } else {
                for (T item : this.items) {
                    if (searchBounds.contains(item.getPoint())) {
                        results.add(item);
                    }
                }
            }
        }
    }
}
