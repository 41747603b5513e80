/*
 * Keeps the owning activity for subclasses and fixes cancelability and content in the constructor.
 */
package com.bytedance.android.app.ui.base;

import android.app.Activity;
import android.app.Dialog;

/**
 * A dialog over mActivity showing the layout of getLayoutId(); it is closed only by its own
 * buttons.
 */
public abstract class BasePopup extends Dialog {
    protected final Activity mActivity;

    public BasePopup(Activity activity) {
        super(activity);
        mActivity = activity;
        setCancelable(false);
        // getLayoutId runs inside this constructor, before a subclass's field initializers, so it
        // must return a value that needs none of them.
        setContentView(getLayoutId());
    }

    protected abstract int getLayoutId();
}
