/*
 * Shows the about text in the book typeface, with the inflated TextView as the fragment's whole
 * view.
 */
package com.fenrilia.herpetologas;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AboutFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a TextView, or this cast throws.
        TextView about = (TextView) inflater.inflate(R.layout.fragment_about, container, false);
        about.setTypeface(Core.getBookTypeface());

        return about;
    }
}
