/*
 * Guesses the character set of a stream's bytes. The whole stream is buffered in memory, then
 * passed to a detector chain that is registered once at class load. A result on the supported list
 * is returned, with Big5 mapped to GB18030. Otherwise the same bytes are trial-decoded, GB18030
 * first and then UTF-8, with GB2312 as the final answer.
 */
package com.netease.bimdesk.util;

import info.monitorenter.cpdetector.io.ASCIIDetector;
import info.monitorenter.cpdetector.io.CodepageDetectorProxy;
import info.monitorenter.cpdetector.io.JChardetFacade;
import info.monitorenter.cpdetector.io.UnicodeDetector;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.util.Arrays;
import java.util.List;

public class CharsetDetector
{
  /**
   * Detected names are compared after toUpperCase, so entries here must be upper-case to match.
   */
  private static final List<String> supportedCharsets = Arrays.asList(new String[] { "BIG5", "GB2312", "GB18030", "UTF-8", "UTF-16LE", "UTF-16BE", "US-ASCII" });
  private static final CodepageDetectorProxy detector = CodepageDetectorProxy.getInstance();

  static
  {
    detector.add(UnicodeDetector.getInstance());
    detector.add(JChardetFacade.getInstance());
    detector.add(ASCIIDetector.getInstance());
  }

  public static Charset detectCharset(InputStream in)
  {
    byte[] data;
    try
    {
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      byte[] chunk = new byte[8192];
      int n;
      while ((n = in.read(chunk)) != -1) {
        buf.write(chunk, 0, n);
      }
      data = buf.toByteArray();
      BufferedInputStream tmpIn = new BufferedInputStream(new ByteArrayInputStream(data));
      // The detector reads the buffered copy, which leaves the byte array intact for the fallback
      // decoding checks.
      Charset charset = detector.detectCodepage(tmpIn, 32767);
      if ((charset != null) && (supportedCharsets.contains(charset.name().toUpperCase()))) {
        if (charset.name().equalsIgnoreCase("Big5")) {
          return Charset.forName("GB18030");
        }
        return charset;
      }
    } catch (Exception e) {
      // Read or detection failures surface as unchecked exceptions, and the input stream is never
      // closed here.
      throw new RuntimeException(e);
    }

    // fall back to trial decoding
    if (isGb18030(new ByteArrayInputStream(data))) {
      return Charset.forName("GB18030");
    }
    else if (isUtf8(new ByteArrayInputStream(data))) {
      return Charset.forName("UTF-8");
    }
    else {
      return Charset.forName("GB2312");
    }
  }

  private static boolean isGb18030(InputStream in)
  {
    return canDecode(in, "GB18030");
  }

  private static boolean isUtf8(InputStream in) {
    return canDecode(in, "UTF-8");
  }

  private static boolean canDecode(InputStream in, String charsetName) {
    try {
      ReadableByteChannel ch = Channels.newChannel(in);
      CharsetDecoder decoder = Charset.forName(charsetName).newDecoder();
      ByteBuffer bb = ByteBuffer.allocate(2048);
      // Decoded chars are thrown away and only success or error matters, so the char buffer is
      // cleared after every decode call.
      CharBuffer cb = CharBuffer.allocate(1024);
      boolean endOfInput = false;
      while (!endOfInput) {
        int read = ch.read(bb);
        bb.flip();
        endOfInput = read == -1;
        // A decoder from newDecoder reports malformed or unmappable input, and isError below turns
        // that into false.
        CoderResult result = decoder.decode(bb, cb, endOfInput);
        cb.clear();
        if (result == CoderResult.OVERFLOW) {
          while (result == CoderResult.OVERFLOW) {
            result = decoder.decode(bb, cb, endOfInput);
            cb.clear();
          }
        }
        if (result.isError()) {
          return false;
        }
        // Keeps bytes of a sequence that is split across reads for the next round.
        bb.compact();
      }

      while (true) {
        // Flushes state the decoder still holds at the end; an error here also rejects the
        // charset.
        CoderResult result = decoder.flush(cb);
        if (result == CoderResult.OVERFLOW) {
          cb.clear();
        } else {
          return !result.isError();
        }
      }
    } catch (Exception ce) {
    }
    return false;
  }
}
