// Stand-in for the Qiyu customer-service SDK's resources (com.qiyukf.unicorn.R): the SDK's art is absent, so its ids point at platform drawables.
package com.qiyukf.unicorn;

public final class R {
    public static final class drawable {
        public static final int ysf_image_placeholder_fail = android.R.drawable.ic_menu_report_image;
    }
}
