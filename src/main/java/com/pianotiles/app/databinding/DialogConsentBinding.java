/*
 * Binds the consent dialog layout, looking up its accept and decline buttons under the given root
 * once at construction. Each field stays null if no view with its id exists there.
 */
package com.pianotiles.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.zalmevio.pianotiles.pj.masks.R;

/** Binding of layout dialog_consent. */
public class DialogConsentBinding extends ViewDataBinding {
    public final Button acceptButton;
    public final Button declineButton;

    public DialogConsentBinding(View root) {
        super(root);
        acceptButton = root.findViewById(R.id.acceptButton);
        declineButton = root.findViewById(R.id.declineButton);
    }
}
