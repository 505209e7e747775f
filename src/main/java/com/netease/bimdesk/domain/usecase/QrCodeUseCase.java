/*
 * Encodes the stored content as a square QR code Bitmap whose side is the width given to the
 * chainable setParams. buildObservable returns an Observable created with OnSubscribe, so encoding
 * runs anew on each subscription and reads content and width at that moment; a later setParams
 * call affects later subscriptions.
 */
package com.netease.bimdesk.domain.usecase;

import android.graphics.Bitmap;

import com.netease.bimdesk.domain.util.QrCodeEncoder;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import com.google.zxing.WriterException;
import rx.Observable;
import rx.Subscriber;

public final class QrCodeUseCase extends UseCase {
    private String content;
    private int width;

    public final String getContent() {
        return this.content;
    }

    public final int getWidth() {
        return this.width;
    }

    @Inject
    public QrCodeUseCase() {
    }

    public final QrCodeUseCase setParams(String content, int width) {
        this.content = content;
        this.width = width;
        return this;
    }

    @Override
    protected Observable<Bitmap> buildObservable() {
        Observable observable = Observable.create((Observable.OnSubscribe)(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                // A WriterException from the encoder goes to the subscriber's onError instead of
                // escaping call, and in that case no Bitmap is emitted.
                try {
                    subscribe((Subscriber)o);
                } catch (WriterException e) {
                    ((Subscriber)o).onError(e);
                }
            }

            public final void subscribe(Subscriber subscriber) throws WriterException {
                // width is passed for both dimensions, so setParams("abc", 300) asks for a 300 by
                // 300 image.
                subscriber.onNext(QrCodeEncoder.encodeQrCode(QrCodeUseCase.this.getContent(), QrCodeUseCase.this.getWidth(), QrCodeUseCase.this.getWidth()));
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create({ subs…, mCodeWidth))\n        })");
        return observable;
    }
}
