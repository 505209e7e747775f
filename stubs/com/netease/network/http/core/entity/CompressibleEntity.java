// Stands in for the NetEase network library's compressible entity (not served): a body written as is or through a Compressor.
package com.netease.network.http.core.entity;

import com.netease.http.Compressor;
import com.netease.http.Header;
import com.netease.http.HttpEntity;
import com.netease.lib.http.client.header.BasicHeader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class CompressibleEntity implements HttpEntity {

    private final byte[] body;
    private final String contentType;
    private Compressor compress;

    protected CompressibleEntity(byte[] body, String contentType) {
        this.body = body;
        this.contentType = contentType;
    }

    public void setCompress(Compressor compress) {
        this.compress = compress;
    }

    /**
     * A compressed body has no known length, so it goes chunked.
     */
    @Override
    public long getContentLength() {
        return compress == null ? body.length : -1;
    }

    @Override
    public Header getContentType() {
        return new BasicHeader("Content-Type", contentType);
    }

    @Override
    public Header getContentEncoding() {
        return null;
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public boolean isChunked() {
        return compress != null;
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        if (compress == null) {
            outputStream.write(body);
        } else {
            compress.compress(new ByteArrayInputStream(body), outputStream);
        }
    }
}
