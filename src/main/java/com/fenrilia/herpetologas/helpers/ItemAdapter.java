/*
 * Binds the species list to RecyclerView rows that show a thumbnail, the title, the Latin title
 * and the appearance text. RecyclerView calls onCreateViewHolder and onBindViewHolder, which pass
 * the work to createHolder and bindHolder. A tap on a row hands that row's Species to the listener
 * given at construction.
 */
package com.fenrilia.herpetologas.helpers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenrilia.herpetologas.Core;
import com.fenrilia.herpetologas.R;
import com.fenrilia.herpetologas.TreeFragment.OnItemSelectedListener;
import com.fenrilia.herpetologas.database.models.Species;
import com.fenrilia.herpetologas.widgets.ImageTransform;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {

    private Context context;
    /**
     * The list is the caller's own, held by reference. getItemCount and binding read it directly,
     * so a change to it only shows after the usual RecyclerView notify call.
     */
    private final List<Species> items;
    private final OnItemSelectedListener listener;

    public ItemAdapter(Context context, List<Species> items, OnItemSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ItemHolder createHolder(ViewGroup container, int itemType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the container
        // still applies the layout's parameters.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_tree_list_item, container, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(final ItemHolder holder, int position) {
        // Holders are recycled, so the item is stored on the holder. The click then reports the
        // item bound now, not the one bound when the holder was first used.
        holder.item = items.get(position);

        // thumb is a drawable resource id. Picasso loads it, shows the logo until it is ready,
        // then applies ImageTransform.
        Picasso.with(context)
                .load(items.get(position).thumb)
                .placeholder(R.mipmap.ic_logo)
                .transform(new ImageTransform())
                .into(holder.thumbView);
        holder.titleView.setText(items.get(position).title);
        holder.titleLatinView.setText(items.get(position).titleLatin);
        holder.descriptionView.setText(items.get(position).appearance);

        // Each bind replaces the previous click listener. The null check covers an adapter built
        // without a listener.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(holder.item);
                }
            }
        });
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final ImageView thumbView;
        public final TextView titleView,
                titleLatinView,
                descriptionView;
        public Species item;

        /**
         * The child views are looked up and their fonts set once per holder, so binding only has
         * to set text and image.
         */
        public ItemHolder(View view) {
            super(view);
            this.rootView = view;
            this.thumbView = (ImageView) view.findViewById(R.id.thumb);
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.titleView.setTypeface(Core.getBoldTypeface());
            this.titleLatinView = (TextView) view.findViewById(R.id.title_latin);
            this.titleLatinView.setTypeface(Core.getItalicTypeface());
            this.descriptionView = (TextView) view.findViewById(R.id.description);
            this.descriptionView.setTypeface(Core.getBookTypeface());
        }

    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
