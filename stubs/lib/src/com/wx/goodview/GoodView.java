// Stand-in for GoodView: a PopupWindow over the anchor whose text ("+1"/"-1") floats up and fades out.
package com.wx.goodview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Only text is shown, with fixed red 18sp styling, a 60dp rise and an 800 ms fade; the library
 * also has setters for image, colour, distance and duration.
 */
public class GoodView extends PopupWindow {
    private final TextView textView;
    private final int distance;

    public GoodView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Color.RED);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setGravity(Gravity.CENTER);
        distance = (int) (60 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, distance, 0, 0);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setTouchable(false);
    }

    public void setText(String text) { textView.setText(text); }

    public void show(View anchor) {
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchor.getWidth() - textView.getMeasuredWidth()) / 2;
        showAsDropDown(anchor, x, -anchor.getHeight() - textView.getMeasuredHeight());
        textView.setAlpha(1f);
        textView.animate().translationY(-distance).alpha(0f).setDuration(800).withEndAction(() -> {
            if (isShowing()) dismiss();
        }).start();
    }
}
