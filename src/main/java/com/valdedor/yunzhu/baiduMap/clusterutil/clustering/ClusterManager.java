/*
 * Groups map items that lie close together on screen, and redraws their markers whenever the zoom
 * level changes. addItems stores the items and clusters them at the current zoom.
 * onMapStatusChangeFinish clusters again only when the zoom differs from clusteredZoom. Each
 * clustering removes every marker placed before, builds groups with group, and adds one marker per
 * group. It records each marker in itemMarkers or clusterMarkers so that onMarkerClick can send a
 * click to the matching listener. Zoom changes and clicks only reach this object if the map has it
 * registered as both listeners.
 */
package com.valdedor.yunzhu.baiduMap.clusterutil.clustering;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.valdedor.yunzhu.baiduMap.clusterutil.geometry.BoundingBox;
import com.valdedor.yunzhu.baiduMap.clusterutil.geometry.Point2;
import com.valdedor.yunzhu.baiduMap.clusterutil.geometry.Projection;
import com.valdedor.yunzhu.baiduMap.clusterutil.quadtree.QuadTree;
import com.valdedor.yunzhu.baiduMap.clusterutil.ui.BubbleGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 把地图上的点按距离聚合：每次缩放级别变化时重新聚合，单个点画它自己的图标，
 * 多个点画一个带数量的气泡。作为地图的状态变化与标记点击监听使用。
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    /**
     * 两点在屏幕上相距小于此值（像素世界 256 宽时的单位）即合为一组
     */
    private static final int MAX_DISTANCE_AT_ZOOM = 100;
    /**
     * One shared instance turns each item's LatLng into the Point2 that the quadtree indexes.
     */
    private static final Projection PROJECTION = new Projection(1);

    private final Context context;
    private final BaiduMap map;
    private final List<T> items = new ArrayList<>();
    /**
     * Holds the markers now on the map that show a single item. The map is emptied and refilled on
     * every clustering, and a marker appears in only one of these two maps.
     */
    private final Map<Marker, T> itemMarkers = new HashMap<>();
    /**
     * Holds the markers now on the map that show a bubble for several items, mapped to the group
     * behind each one.
     */
    private final Map<Marker, Cluster<T>> clusterMarkers = new HashMap<>();
    private BubbleGenerator bubbleGenerator;
    /**
     * Stores the zoom of the last clustering. It starts at -1 so that the first finished status
     * change triggers clustering unless addItems has already run.
     */
    private float clusteredZoom = -1;

    private ClusterClickListener<T> clusterClickListener;
    private ClusterItemClickListener<T> clusterItemClickListener;

    /**
     * onMarkerClick returns this result directly, so it becomes the click's handled flag.
     */
    public interface ClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface ClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public ClusterManager(Context context, BaiduMap map) {
        this.context = context;
        this.map = map;
    }

    public void setOnClusterClickListener(ClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(ClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
    }

    /**
     * 加入这些点并按当前缩放级别重新聚合显示
     */
    public void addItems(Collection<T> newItems) {
        // Items build up across calls and each call regroups all of them, not just the new ones.
        // Adding the same item twice gives it two entries.
        items.addAll(newItems);
        cluster(map.getMapStatus().zoom);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // 只有缩放改变时聚合结果才会变，平移无需重算
        if (status.zoom != clusteredZoom) {
            cluster(status.zoom);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Single-item markers are checked first, then bubbles. A marker this class did not add
        // matches neither map and falls through to false.
        T item = itemMarkers.get(marker);
        if (item != null) {
            // With no listener set, the click is reported as not handled.
            return clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(item);
        }
        Cluster<T> cluster = clusterMarkers.get(marker);
        if (cluster != null) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        return false;
    }

    private void cluster(float zoom) {
        clusteredZoom = zoom;
        // Old markers are removed from the map before the maps are cleared. Clearing first would
        // drop the only references and leave stale markers on screen.
        for (Marker marker : itemMarkers.keySet()) {
            marker.remove();
        }
        for (Marker marker : clusterMarkers.keySet()) {
            marker.remove();
        }
        itemMarkers.clear();
        clusterMarkers.clear();
        for (Cluster<T> cluster : group(zoom)) {
            // A group of one shows the item's own icon, not a bubble with "1".
            if (cluster.getSize() == 1) {
                T item = cluster.getItems().iterator().next();
                Marker marker = (Marker) map.addOverlay(new MarkerOptions()
                        .position(item.getPosition()).icon(item.getBitmapDescriptor()));
                itemMarkers.put(marker, item);
            } else {
                // The bubble sits at the group's first item and its text is the member count. For
                // example, a group of 4 shows "4".
                Marker marker = (Marker) map.addOverlay(new MarkerOptions().position(cluster.getPosition())
                        .icon(BitmapDescriptorFactory.fromBitmap(bubble().makeTextBitmap(String.valueOf(cluster.getSize())))));
                clusterMarkers.put(marker, cluster);
            }
        }
    }

    /**
     * 依次取尚未分组的点，把它周围一个跨度内、也未分组的点归为一组，组的位置取这个起点
     */
    private List<Cluster<T>> group(float zoom) {
        // Sets the side of the search square in projected units, and each extra zoom level halves
        // it. At zoom 10: 100 / 1024 / 256 ≈ 0.000381.
        double span = MAX_DISTANCE_AT_ZOOM / Math.pow(2, zoom) / 256;
        // The tree is rebuilt from all items on every call, so any change to items is picked up at
        // the next clustering.
        QuadTree<Entry> tree = new QuadTree<>(0, 1, 0, 1);
        List<Entry> entries = new ArrayList<>();
        for (T item : items) {
            Entry entry = new Entry(item);
            entries.add(entry);
            tree.add(entry);
        }
        Set<Entry> grouped = new HashSet<>();
        List<Cluster<T>> clusters = new ArrayList<>();
        // Grouping is greedy in items order. An item becomes a seed only if no earlier seed's
        // square already took it, so a different order can give different groups.
        for (Entry entry : entries) {
            if (grouped.contains(entry)) {
                continue;
            }
            // The square is centred on the seed and reaches span / 2 each way on both axes.
            // Nearness is therefore tested per axis, not as a circular distance.
            BoundingBox box = new BoundingBox(entry.point.x - span / 2, entry.point.x + span / 2,
                    entry.point.y - span / 2, entry.point.y + span / 2);
            // The group's position is fixed at the seed's LatLng and is not averaged over its
            // members.
            StaticCluster cluster = new StaticCluster(entry.item.getPosition());
            cluster.items.add(entry.item);
            grouped.add(entry);
            for (Entry near : tree.search(box)) {
                // Set.add returns false for entries already taken, including the seed itself,
                // which the search also finds. This keeps any item from being counted in two
                // groups.
                if (grouped.add(near)) {
                    cluster.items.add(near.item);
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    /**
     * The generator is created on first use and reused for every bubble after that.
     */
    private BubbleGenerator bubble() {
        if (bubbleGenerator == null) {
            bubbleGenerator = new BubbleGenerator(context);
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(Color.parseColor("#CC1E90FF"));
            bubbleGenerator.setBackground(background);
            bubbleGenerator.setStyle(3);
        }
        return bubbleGenerator;
    }

    /**
     * Caches one item's projected point for a single grouping pass. Entries have no equals
     * override, so the grouped set tracks them by identity.
     */
    private class Entry implements QuadTree.ClusterItem {
        final T item;
        final Point2 point;

        Entry(T item) {
            this.item = item;
            this.point = PROJECTION.toPoint(item.getPosition());
        }

        @Override
        public Point2 getPoint() {
            return point;
        }
    }

    /**
     * A fixed group built by group. getItems returns the live list that group fills.
     */
    private class StaticCluster implements Cluster<T> {
        final LatLng position;
        final List<T> items = new ArrayList<>();

        StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
