/*
 * Binds one song row layout. The constructor looks up the number, title and best-score texts and
 * the three star images under the row's root once, so each item can be filled without searching
 * again. A field is null wherever the layout lacks that id.
 */
package com.pianotiles.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalmevio.pianotiles.pj.masks.R;

/** Binding of layout holder_item. */
public class HolderItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView numberText;
    public final TextView bestScoreText;
    public final ImageView firstStar;
    public final ImageView secondStar;
    public final ImageView thirdStar;

    public HolderItemBinding(View root) {
        super(root);
        titleText = root.findViewById(R.id.titleText);
        numberText = root.findViewById(R.id.numberText);
        bestScoreText = root.findViewById(R.id.bestScoreText);
        firstStar = root.findViewById(R.id.firstStar);
        secondStar = root.findViewById(R.id.secondStar);
        thirdStar = root.findViewById(R.id.thirdStar);
    }
}
