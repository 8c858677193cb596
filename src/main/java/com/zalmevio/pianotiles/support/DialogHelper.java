package com.zalmevio.pianotiles.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Builds dialogs whose content is a data-bound layout, so callers wire views through the binding. */
public final class DialogHelper {

    /** Receives the dialog and its binding before the dialog is returned, to set up its views. */
    public interface DialogCallback<B extends ViewDataBinding> {
        void onBind(DialogInterface dialog, B binding);
    }

    public static <B extends ViewDataBinding> Dialog create(Context context, int theme, int layout,
            boolean cancelable, DialogCallback<B> callback) {
        Dialog dialog = new Dialog(context, theme);
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(cancelable);
        callback.onBind(dialog, binding);
        return dialog;
    }
}
