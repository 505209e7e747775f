/*
 * Adapts the Fresco image pipeline to the UnicornImageLoader interface. The synchronous path
 * answers only from Fresco's in-memory bitmap cache and returns null on a miss, so it never starts
 * a disk or network fetch. The asynchronous path requests a decoded image and reports through the
 * listener. Both paths hand out an RGB_565 copy rather than the pipeline's own bitmap, because the
 * pipeline's reference is closed or dropped once the callback ends. A positive width and height
 * become resize options; zero or negative values load at full size.
 */
package com.netease.bimdesk.ui.backend;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.Nullable;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class FrescoImageLoader implements UnicornImageLoader {

    private Context context;

    public FrescoImageLoader(Context context) {
        // Keeps the application context so the loader does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        Bitmap bitmap = null;

        // Checking the memory cache first means a miss returns null right away instead of waiting
        // on a fetch.
        if (imagePipeline.isInBitmapMemoryCache(Uri.parse(uri))) {
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri));
            // Both dimensions must be positive for resizing; for example, 200x0 loads without
            // resize options.
            if (width > 0 && height > 0) {
                builder.setResizeOptions(new ResizeOptions(width, height));
            }
            // fetchImageFromBitmapCache looks only at the memory cache, so a result is either
            // already there or absent.
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchImageFromBitmapCache(builder
                    .build(), context);
            CloseableReference<CloseableImage> result = dataSource.getResult();
            try {
                if (result != null) {
                    CloseableImage image = result.get();
                    if (image != null && image instanceof CloseableBitmap) {
                        Bitmap underlyingBitmap = ((CloseableBitmap) image).getUnderlyingBitmap();
                        if (underlyingBitmap != null && !underlyingBitmap.isRecycled()) {
                            // The copy outlives the pipeline reference that is closed below.
                            // RGB_565 drops alpha and uses two bytes per pixel.
                            bitmap = underlyingBitmap.copy(Bitmap.Config.RGB_565, false);
                        }
                    }
                }
            } finally {
                // Both the data source and the reference are released so the cached bitmap goes
                // back under the pipeline's control; closeSafely accepts a null result.
                dataSource.close();
                CloseableReference.closeSafely(result);
            }
        }

        return bitmap;
    }

    @Override
    public void loadImage(String url, int width, int height, final ImageLoaderListener listener) {
        Uri uri = Uri.parse(url);
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        if (width > 0 && height > 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        ImageRequest imageRequest = builder.build();
        // fetchDecodedImage may read from memory, disk or network, and its outcome arrives through
        // the subscriber below.
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage
                (imageRequest, context);
        // BaseBitmapDataSubscriber hands over only the bitmap, which stays valid just during
        // onNewResultImpl. Because of the executor passed at the end, these callbacks run on the
        // UI thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // With no listener, the image still loads into Fresco's caches, but nothing is
                // reported.
                if (listener == null) {
                    return;
                }
                if (bitmap != null && !bitmap.isRecycled()) {

                    // copy as RGB_565 while the pipeline bitmap is still valid, then hand the copy to the listener on the main thread

                    new AsyncTask<Bitmap, Void, Bitmap>() {
                        @Override
                        protected Bitmap doInBackground(Bitmap... params) {
                            // Receives the copy passed to execute. Bitmap.copy returns null when
                            // it fails, and that null ends in onLoadFailed.
                            Bitmap source = params[0];
                            if (source == null || source.isRecycled()) {
                                return null;
                            }
                            try {
                                return source;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                        }

                        @Override
                        protected void onPostExecute(Bitmap result) {
                            // onPostExecute runs on the main thread, so the listener is always
                            // called there.
                            deliverResult(result);
                        }

                        private void deliverResult(Bitmap result) {
                            if (result != null) {
                                listener.onLoadComplete(result);
                            } else {
                                listener.onLoadFailed(null);
                            }
                        }

                    }.execute(bitmap.copy(Bitmap.Config.RGB_565, false));
                } else {
                    // A null or recycled bitmap is reported as a failure with no cause.
                    listener.onLoadFailed(null);
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                if (listener == null) {
                    return;
                }
                // Passes on Fresco's failure cause, which may be null.
                listener.onLoadFailed(dataSource.getFailureCause());
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
