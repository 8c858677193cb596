/*
 * Binds the main layout, looking up its recycler view under the root once in the constructor. The
 * field is null if the root holds no view with that id.
 */
package com.pianotiles.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevio.pianotiles.pj.masks.R;

/** Binding of layout activity_main. */
public class ActivityMainBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public ActivityMainBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
