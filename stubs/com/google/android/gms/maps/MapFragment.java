package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Google Maps MapFragment: a plain map area whose map is handed to the callback
 * once the view exists.
 */
public class MapFragment extends Fragment {
    private GoogleMap map;
    private OnMapReadyCallback callback;

    /**
     * Calls back at once if the map exists, else keeps only the latest callback; the real fragment
     * queues every pending callback.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            callback.onMapReady(map);
        } else {
            this.callback = callback;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(getActivity()) {
            @Override
            protected void onDraw(Canvas canvas) {
                map.draw(canvas);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    map.click(event.getX(), event.getY());
                    performClick();
                }
                return true;
            }
        };
        map = new GoogleMap(view);
        if (callback != null) {
            callback.onMapReady(map);
            callback = null;
        }
        return view;
    }
}
