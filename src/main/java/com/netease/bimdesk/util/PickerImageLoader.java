package com.netease.bimdesk.util;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.lzy.imagepicker.c.a_2;
import com.netease.bimdesk.R;
import com.squareup.a.q;
import com.squareup.a.u;

import java.io.File;

public class PickerImageLoader implements a_2 {
    @Override
    public void a(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path goes through Uri.fromFile, so it must be a local file path. NO_CACHE and
        // NO_STORE are passed together.
        u.a(activity)
                .a(Uri.fromFile(new File(path)))
                .a(R.mipmap.default_image)
                .b(R.mipmap.default_image)
                .a(width, height)
                .b()
                .a(q.NO_CACHE, new q[]{q.NO_STORE})
                .a(imageView);
    }

}
