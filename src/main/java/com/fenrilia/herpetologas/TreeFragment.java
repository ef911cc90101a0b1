/*
 * Shows the species list from the database in a RecyclerView and passes taps on it to the host
 * activity. The host must implement OnItemSelectedListener: onAttach stores it, onCreate loads the
 * items once and builds the adapter with that listener, and onCreateView gives that adapter to a
 * newly inflated list.
 */
package com.fenrilia.herpetologas;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrilia.herpetologas.database.models.Species;
import com.fenrilia.herpetologas.helpers.ItemAdapter;

import java.util.List;

public class TreeFragment extends Fragment {

    private ItemAdapter adapter;
    private OnItemSelectedListener listener;
    private List<Species> items;

    public TreeFragment() {}

    public interface OnItemSelectedListener {
        void onItemSelected(Species item);
    }

    /**
     * This is the Activity-based attach callback. The host is cast to the listener, or attachment
     * fails with a RuntimeException naming the host.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof TreeFragment.OnItemSelectedListener) {
            listener = (OnItemSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnItemSelectedListener");
        }
    }

    /**
     * The Context-based callback makes the same check, so the listener is set whichever overload
     * the platform calls.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TreeFragment.OnItemSelectedListener) {
            listener = (OnItemSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnItemSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // items is null only on the first creation of this instance, so the database is read once.
        // The adapter captures the listener set in onAttach, which runs before onCreate.
        if (items == null) {
            items = Core.getDatabase().loadItems();
            adapter = new ItemAdapter(getActivity(), items, listener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tree, container, false);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

}
