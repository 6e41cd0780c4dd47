// Stand-in for PhotoView's PhotoViewAttacher: only its tap listener type is used.
package uk.co.senab2.photoview2;

import android.view.View;

public class PhotoViewAttacher {
    public interface OnPhotoTapListener {
        /** x and y are fractions (0..1) of the displayed photo's width and height. */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }
}
