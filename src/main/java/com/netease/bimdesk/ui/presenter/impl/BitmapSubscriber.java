package com.netease.bimdesk.ui.presenter.impl;

import android.graphics.Bitmap;

import com.netease.bimdesk.domain.usecase.ErrorSubscriber;

/** Subscriber for the page schema use case; relies on the default handling. */
public final class BitmapSubscriber extends ErrorSubscriber<Bitmap> {

    /**
     * Package-private, so only classes in this package, such as handleIntent's caller, create it.
     */
    BitmapSubscriber() {
    }

}
