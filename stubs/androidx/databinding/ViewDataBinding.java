// Stand-in for the androidx data-binding runtime's ViewDataBinding (not served by any registry
// here): the base of the generated binding classes, holding the layout's root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
