// Stand-in for PhotoDraweeView's OnViewTapListener (me.relex:photodraweeview): a tap on the view, in view pixels.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
