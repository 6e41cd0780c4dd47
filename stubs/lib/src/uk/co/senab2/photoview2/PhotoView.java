// Stand-in for PhotoView: an ImageView whose taps report whether they hit the displayed photo.
package uk.co.senab2.photoview2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Does no pinch or double-tap zoom and no panning, unlike PhotoView, which does; only single taps
 * are handled, reported as fractions of the photo's width and height.
 */
public class PhotoView extends ImageView {
    private PhotoViewAttacher.OnPhotoTapListener listener;
    private final GestureDetector detector;

    public PhotoView(Context context) { this(context, null); }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) { return true; }

            @Override public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener == null) return false;
                RectF photo = new RectF();
                if (getDrawable() != null) {
                    photo.set(getDrawable().getBounds());
                    getImageMatrix().mapRect(photo);
                    photo.offset(getPaddingLeft(), getPaddingTop());
                }
                if (photo.contains(e.getX(), e.getY())) {
                    listener.onPhotoTap(PhotoView.this, (e.getX() - photo.left) / photo.width(), (e.getY() - photo.top) / photo.height());
                } else {
                    listener.onOutsidePhotoTap();
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) { this.listener = listener; }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) { return detector.onTouchEvent(event) || super.onTouchEvent(event); }
}
