package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps map: it keeps the camera, the markers, the map type, the
 * my-location flag and the click listener, draws a plain map area with a dot for each marker and
 * turns a tap on that area into a LatLng around the camera target.
 */
public final class c {
    public interface a_2 {
        void a(LatLng latLng);
    }

    private final View view;
    private final List<LatLng> markers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LatLng target = new LatLng(0, 0);
    private float zoom;
    private int mapType = 1;
    private boolean myLocation;
    private a_2 clickListener;

    c(View view) {
        this.view = view;
    }

    public void a(b_2 update) {
        target = update.target;
        zoom = update.zoom;
        view.invalidate();
    }

    public void a(boolean enabled) {
        myLocation = enabled;
    }

    public void a(d options) {
        markers.add(options.a());
        view.invalidate();
    }

    public void a(int type) {
        mapType = type;
        view.invalidate();
    }

    public void a(a_2 listener) {
        clickListener = listener;
    }

    public void a() {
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
            clickListener.a(new LatLng(target.a - (y - view.getHeight() / 2f) * scale,
                    target.b + (x - view.getWidth() / 2f) * scale));
        }
    }

    void draw(Canvas canvas) {
        // Satellite and hybrid types (2 and 4) are drawn darker than the others.
        canvas.drawColor(mapType == 2 || mapType == 4 ? Color.rgb(46, 94, 56) : Color.rgb(200, 230, 190));
        paint.setColor(myLocation ? Color.BLUE : Color.RED);
        double scale = degreesPerPixel();
        for (LatLng marker : markers) {
            canvas.drawCircle((float) (view.getWidth() / 2f + (marker.b - target.b) / scale),
                    (float) (view.getHeight() / 2f - (marker.a - target.a) / scale), 12, paint);
        }
    }
}
