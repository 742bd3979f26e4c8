// Stand-in for the Baidu map SDK (com.baidu.mapapi): a plain view that draws the map's markers and my-location on a flat background, with zoom buttons and a scale bar.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

/**
 * Unlike Baidu's MapView, which renders real map tiles, this stub paints only a flat background,
 * with a grid for the normal map type, under the markers and controls.
 */
public class MapView extends FrameLayout {

    private static final int TILE_SIZE = 256;

    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private View infoWindowView;
    private boolean loaded;
    private boolean destroyed;
    private boolean showZoomControls = true;
    private boolean showScaleControl = true;
    private LogoPosition logoPosition = LogoPosition.logoPostionleftTop;
    private Point zoomControlsPosition;
    private Point scaleControlPosition;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!SDKInitializer.isInitialized()) {
            Log.w("MapView", "SDKInitializer.initialize was not called before the map was created");
        }
        density = context.getResources().getDisplayMetrics().density;
        map = new BaiduMap(this);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void setLogoPosition(LogoPosition position) {
        logoPosition = position;
        invalidate();
    }

    public void showZoomControls(boolean show) {
        showZoomControls = show;
        invalidate();
    }

    public void showScaleControl(boolean show) {
        showScaleControl = show;
        invalidate();
    }

    /** Top-left corner of the zoom buttons, in pixels. */
    public void setZoomControlsPosition(Point position) {
        zoomControlsPosition = position;
        invalidate();
    }

    /** Left end of the scale bar, in pixels. */
    public void setScaleControlPosition(Point position) {
        scaleControlPosition = position;
        invalidate();
    }

    public void onResume() {
        invalidate();
    }

    /** The stand-in draws only when invalidated, so there is nothing to pause. */
    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        map.overlays.clear();
        removeAllViews();
    }

    void showInfoWindow(InfoWindow infoWindow) {
        if (infoWindowView != null) {
            removeView(infoWindowView);
        }
        infoWindowView = infoWindow.view;
        if (infoWindowView.getParent() instanceof ViewGroup) {
            ((ViewGroup) infoWindowView.getParent()).removeView(infoWindowView);
        }
        addView(infoWindowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The map counts as loaded the first time it has a size; the callback runs after that layout. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!loaded && !destroyed && w > 0 && h > 0) {
            loaded = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) {
                        map.onMapLoaded();
                    }
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.infoWindow;
        if (window != null && infoWindowView != null && infoWindowView.getParent() == this) {
            Point p = toScreen(window.position);
            int w = infoWindowView.getMeasuredWidth();
            int h = infoWindowView.getMeasuredHeight();
            int l = p.x - w / 2;
            int t = p.y + window.yOffset - h;
            infoWindowView.layout(l, t, l + w, t + h);
        }
    }

    /** Web Mercator: the world is TILE_SIZE * 2^zoom pixels wide, centred on the map's target. */
    private Point toScreen(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        double worldSize = TILE_SIZE * Math.pow(2, status.zoom);
        double x = (worldX(latLng) - worldX(status.target)) * worldSize;
        double y = (worldY(latLng) - worldY(status.target)) * worldSize;
        return new Point((int) Math.round(getWidth() / 2.0 + x), (int) Math.round(getHeight() / 2.0 + y));
    }

    private static double worldX(LatLng latLng) {
        return latLng.longitude / 360.0 + 0.5;
    }

    private static double worldY(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latLng.latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xF5, 0xF3, 0xF0));
        if (map.getMapType() == BaiduMap.MAP_TYPE_NORMAL) {
            paint.setColor(Color.rgb(0xE0, 0xDD, 0xD8));
            paint.setStrokeWidth(density);
            float step = 48 * density;
            for (float x = 0; x < getWidth(); x += step) {
                canvas.drawLine(x, 0, x, getHeight(), paint);
            }
            for (float y = 0; y < getHeight(); y += step) {
                canvas.drawLine(0, y, getWidth(), y, paint);
            }
        }
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                drawIcon(canvas, marker.icon, toScreen(marker.getPosition()));
            }
        }
        if (map.myLocationEnabled && map.myLocationData != null) {
            Point p = toScreen(new LatLng(map.myLocationData.latitude, map.myLocationData.longitude));
            BitmapDescriptor icon = map.myLocationConfiguration != null ? map.myLocationConfiguration.customMarker : null;
            if (!drawIcon(canvas, icon, p)) {
                paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
                canvas.drawCircle(p.x, p.y, 6 * density, paint);
            }
        }
        drawControls(canvas);
    }

    /** Draws the icon with its bottom centre on the point; false when there is no bitmap. */
    private boolean drawIcon(Canvas canvas, BitmapDescriptor icon, Point p) {
        Bitmap bitmap = icon != null ? icon.getBitmap(getContext()) : null;
        if (bitmap == null) {
            return false;
        }
        canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), null);
        return true;
    }

    private void drawControls(Canvas canvas) {
        paint.setTextSize(12 * density);
        if (logoPosition == LogoPosition.logoPostionleftTop) {
            paint.setColor(Color.GRAY);
            // A gray text label stands in for the logo image that Baidu's MapView draws.
            canvas.drawText("map", 8 * density, 20 * density, paint);
        }
        if (showScaleControl) {
            Point s = scaleControlPosition != null ? scaleControlPosition
                    : new Point((int) (10 * density), getHeight() - (int) (20 * density));
            paint.setColor(Color.DKGRAY);
            paint.setStrokeWidth(2 * density);
            canvas.drawLine(s.x, s.y, s.x + 60 * density, s.y, paint);
        }
        if (showZoomControls) {
            Rect in = zoomInRect();
            Rect out = zoomOutRect();
            paint.setColor(Color.WHITE);
            canvas.drawRect(in, paint);
            canvas.drawRect(out, paint);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(20 * density);
            canvas.drawText("+", in.exactCenterX(), in.exactCenterY() + 7 * density, paint);
            canvas.drawText("-", out.exactCenterX(), out.exactCenterY() + 7 * density, paint);
            paint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private Rect zoomInRect() {
        int size = (int) (36 * density);
        Point p = zoomControlsPosition != null ? zoomControlsPosition
                : new Point(getWidth() - size - (int) (10 * density), getHeight() - 2 * size - (int) (40 * density));
        return new Rect(p.x, p.y, p.x + size, p.y + size);
    }

    private Rect zoomOutRect() {
        Rect in = zoomInRect();
        return new Rect(in.left, in.bottom, in.right, in.bottom + in.height());
    }

    /** A tap on a zoom button zooms; a tap on a marker's icon goes to the marker click listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps are handled here; Baidu's MapView also pans the map by drag and zooms it by
        // pinch, which this stub ignores.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (showZoomControls && zoomInRect().contains(x, y)) {
            map.setMapStatus(MapStatusUpdateFactory.zoomBy(1f));
            return true;
        }
        if (showZoomControls && zoomOutRect().contains(x, y)) {
            map.setMapStatus(MapStatusUpdateFactory.zoomBy(-1f));
            return true;
        }
        for (int i = map.overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = map.overlays.get(i);
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                Bitmap bitmap = marker.icon != null ? marker.icon.getBitmap(getContext()) : null;
                Point p = toScreen(marker.getPosition());
                int half = bitmap != null ? bitmap.getWidth() / 2 : (int) (12 * density);
                int height = bitmap != null ? bitmap.getHeight() : (int) (24 * density);
                if (x >= p.x - half && x <= p.x + half && y >= p.y - height && y <= p.y) {
                    map.onMarkerClick(marker);
                    return true;
                }
            }
        }
        return true;
    }
}
