/*
 * Displays a fixed layout and loads no data; onCreateView only inflates fragment_old and keeps the
 * view in the layout field.
 */
package com.zallelin.frags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zallelin.R;

public class OldFrag extends Fragment {
    View layout;

    public OldFrag() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_old, container, false);
        return layout;
    }
}
