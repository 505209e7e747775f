/*
 * Scrollable view wrapping one padded TextView. showFile takes the text after the last dot of the
 * file name, lowercased. If that is one of the listed extensions, it reads the whole file as UTF-8
 * into the text view. For any other name, or when reading throws, it shows the file name instead.
 * release empties the text.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Shows a downloaded document: the text of a plain-text file, otherwise the file's name. It holds
 * no document renderer.
 */
public class SuperFileView extends ScrollView {

    /**
     * Matched against the lowercased extension, so "Notes.TXT" counts as text.
     */
    private static final String[] TEXT_EXTENSIONS = {"txt", "log", "csv", "json", "xml", "md"};

    private final TextView textView;

    public SuperFileView(Context context) {
        this(context, null);
    }

    public SuperFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void showFile(File file) {
        String name = file.getName();
        // A name without a dot gives an empty extension, which matches nothing. "a.tar.gz" gives
        // "gz", and a name ending in a dot also gives an empty extension.
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        for (String textExt : TEXT_EXTENSIONS) {
            if (textExt.equals(ext)) {
                try {
                    textView.setText(readText(file));
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        textView.setText(name);
    }

    public void release() {
        textView.setText("");
    }

    private static String readText(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            // The buffer is sized from the file length taken before reading. The loop stops at end
            // of stream, so only the off bytes actually read are decoded.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                // read may return fewer bytes than asked for, so the loop repeats until the buffer
                // is full or -1 marks the end.
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(data, 0, off, Charset.forName("UTF-8"));
        } finally {
            // Closes the stream whether decoding succeeds or reading throws.
            in.close();
        }
    }
}
