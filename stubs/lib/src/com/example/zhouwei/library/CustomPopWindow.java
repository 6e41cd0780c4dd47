// Stand-in for CustomPopWindow: a wrap-content, outside-dismissable PopupWindow around the given view.
package com.example.zhouwei.library;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Size, focus and outside dismissal are fixed here; the library's builder sets them via size,
 * setFocusable and setOutsideTouchable.
 */
public class CustomPopWindow {
    private final PopupWindow popupWindow;

    private CustomPopWindow(View view) {
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        return this;
    }

    public void dissmiss() { popupWindow.dismiss(); }

    public static class PopupWindowBuilder {
        private View view;

        public PopupWindowBuilder(Context context) {}

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public CustomPopWindow create() { return new CustomPopWindow(view); }
    }
}
