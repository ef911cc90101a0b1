/*
 * Shows one Species as a parallax page: a header image set as the ParallaxScrollView's zoom view,
 * plus a content view of titles and text sections, all styled with Core's static typefaces.
 */
package com.fenrilia.herpetologas;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrilia.herpetologas.database.models.Species;
import com.fenrilia.herpetologas.widgets.parallax.ParallaxScrollView;

/**
 * Species detail page. newInstance sets species and also keeps it in the arguments Bundle, from
 * which onCreate restores it when the system rebuilds the fragment.
 */
public class SpeciesPageFragment extends Fragment
{
    /**
     * Set in onCreateView before populateViews, which hands both inflated views to it.
     */
    private ParallaxScrollView scrollView;
    private Species species;

    public static SpeciesPageFragment newInstance(Species species)
    {
        SpeciesPageFragment fragment = new SpeciesPageFragment();
        fragment.setSpecies(species);
        Bundle arguments = new Bundle();
        arguments.putSerializable("species", species);
        fragment.setArguments(arguments);

        return fragment;
    }

    private void populateViews(ViewGroup container)
    {
        // Both views are inflated with container for layout parameters but are not attached.
        // scrollView takes them as its zoom and content views at the end.
        View zoomView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_parallax_header, container, false);
        ImageView imageView = (ImageView) zoomView.findViewById(R.id.imageView);
        // species.zoom is used as a drawable resource id.
        imageView.setImageResource(this.species.zoom);

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_tree_page, container, false);

        TextView title = (TextView) contentView.findViewById(R.id.title);
        // Core's typefaces are static and set in Core.onCreate, so this page needs Core to have
        // been created first.
        title.setTypeface(Core.getBoldTypeface());
        title.setText(this.species.title);

        TextView latinTitle = (TextView) contentView.findViewById(R.id.latinTitle);
        latinTitle.setTypeface(Core.getItalicTypeface());
        latinTitle.setText(this.species.titleLatin);

        TextView appearanceHeading = (TextView) contentView.findViewById(R.id.appearanceHeading);
        appearanceHeading.setTypeface(Core.getBookTypeface());

        TextView appearance = (TextView) contentView.findViewById(R.id.appearance);
        appearance.setTypeface(Core.getBookTypeface());
        appearance.setText(this.species.appearance);

        TextView behaviourHeading = (TextView) contentView.findViewById(R.id.behaviourHeading);
        behaviourHeading.setTypeface(Core.getBookTypeface());

        TextView behaviour = (TextView) contentView.findViewById(R.id.behaviour);
        behaviour.setTypeface(Core.getBookTypeface());
        behaviour.setText(this.species.behaviour);

        TextView diversityHeading = (TextView) contentView.findViewById(R.id.diversityHeading);
        diversityHeading.setTypeface(Core.getBookTypeface());

        TextView diversity = (TextView) contentView.findViewById(R.id.diversity);
        diversity.setTypeface(Core.getBookTypeface());
        diversity.setText(this.species.diversity);

        TextView factHeading = (TextView) contentView.findViewById(R.id.factHeading);
        factHeading.setTypeface(Core.getBookTypeface());

        TextView fact = (TextView) contentView.findViewById(R.id.fact);
        fact.setTypeface(Core.getBookTypeface());
        fact.setText(this.species.facts);

        // An empty facts string hides both the heading and the text. facts must not be null, since
        // isEmpty is called on it.
        if (this.species.facts.isEmpty()) {
            factHeading.setVisibility(View.GONE);
            fact.setVisibility(View.GONE);
        }

        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);
    }

    public void setSpecies(Species species)
    {
        this.species = species;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps the instance passed to newInstance rather than replacing it with
        // the deserialized copy.
        if (species == null) {
            species = (Species) getArguments().getSerializable("species");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_parallax_scroller, container, false);
        scrollView = (ParallaxScrollView) rootView.findViewById(R.id.tree_page);

        // populateViews must follow the scrollView lookup, because it calls scrollView's setters.
        populateViews(container);

        return rootView;
    }
}
