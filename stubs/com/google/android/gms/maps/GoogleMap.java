package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps map: it keeps the camera, the markers, the map type, the
 * my-location flag and the click listener, draws a plain map area with a dot for each marker and
 * turns a tap on that area into a LatLng around the camera target.
 */
public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final View view;
    private final List<LatLng> markers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LatLng target = new LatLng(0, 0);
    private float zoom;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocation;
    private OnMapClickListener clickListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        view.invalidate();
    }

    /**
     * Only records the flag here; the real GoogleMap throws a SecurityException when location
     * permission is missing.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
    }

    /**
     * Returns nothing, whereas the real addMarker returns the new Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options.getPosition());
        view.invalidate();
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    /** Degrees a pixel spans at the camera zoom, as on a 256 pixel world tile. */
    private double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, zoom));
    }

    void click(float x, float y) {
        if (clickListener != null) {
            double scale = degreesPerPixel();
            // Latitude and longitude scale linearly here, unlike the Mercator projection of real
            // Google Maps.
            clickListener.onMapClick(new LatLng(target.latitude - (y - view.getHeight() / 2f) * scale,
                    target.longitude + (x - view.getWidth() / 2f) * scale));
        }
    }

    void draw(Canvas canvas) {
        // Satellite and hybrid types are drawn darker than the others.
        canvas.drawColor(mapType == MAP_TYPE_SATELLITE || mapType == MAP_TYPE_HYBRID ? Color.rgb(46, 94, 56) : Color.rgb(200, 230, 190));
        paint.setColor(myLocation ? Color.BLUE : Color.RED);
        double scale = degreesPerPixel();
        for (LatLng marker : markers) {
            canvas.drawCircle((float) (view.getWidth() / 2f + (marker.longitude - target.longitude) / scale),
                    (float) (view.getHeight() / 2f - (marker.latitude - target.latitude) / scale), 12, paint);
        }
    }
}
