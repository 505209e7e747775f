/*
 * Renders a string as a QR code bitmap of the requested width and height. ZXing encodes the
 * string, and each module becomes an opaque black pixel and each gap an opaque white one.
 */
package com.netease.bimdesk.domain.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeEncoder {

    public static Bitmap encodeQrCode(String contents, int w, int h) throws WriterException {
        // Empty content, or a width or height of zero, returns null instead of a bitmap.
        if (TextUtils.isEmpty(contents) || w == 0 || h == 0) {
            return null;
        }

        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
        // Margin 0 requests no quiet-zone border around the code inside the w×h area.
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix bitMatrix = qrCodeWriter.encode(contents, BarcodeFormat.QR_CODE, w, h, hints);
        // Pixels are stored row by row, so for w = 3 the module at x = 1, y = 2 lands at index
        // 2*3+1 = 7.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (bitMatrix.get(x, y))
                    pixels[y * w + x] = 0xff000000;
                else
                    pixels[y * w + x] = 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
