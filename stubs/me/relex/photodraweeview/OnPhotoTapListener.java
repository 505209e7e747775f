// Stand-in for PhotoDraweeView's OnPhotoTapListener (me.relex:photodraweeview): a tap on the photo, as fractions of its size.
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
