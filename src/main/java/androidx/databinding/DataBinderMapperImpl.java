/*
 * Maps a layout resource id to a new binding over an already inflated view. The id is compared
 * against the three app layouts in turn, and any other id returns null, so no binding is made for
 * it.
 */
package androidx.databinding;

import android.view.View;

import com.pianotiles.app.databinding.ActivityMainBinding;
import com.pianotiles.app.databinding.DialogConsentBinding;
import com.pianotiles.app.databinding.HolderItemBinding;
import com.zalmevio.pianotiles.pj.masks.R;

/** The app's layout-to-binding map, in the form the data-binding compiler generates it. */
public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            return new ActivityMainBinding(view);
        }
        if (layoutId == R.layout.dialog_consent) {
            return new DialogConsentBinding(view);
        }
        if (layoutId == R.layout.holder_item) {
            return new HolderItemBinding(view);
        }
        return null;
    }
}
