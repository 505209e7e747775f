/*
 * Decodes a plain-text response body, read as UTF-8, into a URSTextResponse, or returns it as a
 * String when a String is wanted. The body is split into non-blank lines by removeEmptyLine, then
 * resolveCode joins the leading all-digit lines into the numeric code; the next line becomes the
 * description and the last line the message. The code is checked against the builder's accepted
 * codes, failing as a business error, and otherwise onResponseDecoded runs on the filled object.
 */
package com.netease.loginapi.http.reader;

import android.text.TextUtils;

import com.netease.http.HttpResponseMessage;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.ResponseReader;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.library.URSTextResponse;
import com.netease.loginapi.util.Commons;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class URSTextReader implements ResponseReader {
    private final static Class TAG = URSTextReader.class;
    private static final String MESSAGE_SEPARATOR = "\n";

    /**
     * 文本响应：开头的数字行拼接为错误码，其后一行为描述，最后一行为提示信息
     */
    @Override
    public Object read(final URSHttp.HttpCommsBuilder<?, ?> builder, final HttpResponseMessage resp) throws URSException {
        if (builder == null) {
            throw URSException.ofRuntime(-1, "用于解析的Comms Reader为空");
        }
        try {
            final String respTEXT = resp.getContentAsString("utf-8");
            // An empty body fails with 1022 before any class or line handling.
            if(TextUtils.isEmpty(respTEXT)){
                throw URSException.ofIO(1022, TAG+"The response is empty");
            }
            final Class<?> cls = builder.getResultClass();
            if(cls == null) {
                // With no result class set, the builder is told to want URSTextResponse so the
                // later getResultClass checks have a class to test.
                builder.want(URSTextResponse.class);
            }
            //普通类型
            if (String.class.isAssignableFrom(builder.getResultClass())) {
                return respTEXT;
            } else {
                // Splitting on \n alone leaves any \r on a line; resolveCode trims before
                // matching, while the description and message lines are kept as split.
                final String[] lines = removeEmptyLine(respTEXT.split(MESSAGE_SEPARATOR));
                int code;
                String des = null;
                String msg = null;
                int pos;
                if (lines.length == 0) {//解析失败
                    throw URSException.ofIO(1023, "文本响应信息错误[ " + respTEXT + " ]");
                }

                try {
                    final int[] result = resolveCode(lines);
                    pos = result[0];
                    code = result[1];
                } catch (NumberFormatException e) {
                    // Raised when no leading digit line exists, leaving an empty code string, or
                    // when the joined digits exceed the int range, e.g. 99999999999.
                    throw URSException.ofIO(1023, "无法从文本响应信息中解析code[ " + respTEXT + " ]");
                }

                // With exactly one line after the code, des is set and msg stays null; with more,
                // any lines in between are skipped and msg is always the last line.
                if (lines.length > pos) {
                    des = lines[pos];
                    if (lines.length > pos + 1) {
                        msg = lines[lines.length - 1];
                    }
                }
                if (URSTextResponse.class.isAssignableFrom(builder.getResultClass())) {
                    URSTextResponse textResponse = null;
                    try {
                        // newInstance needs a public no-argument constructor on the result class;
                        // any failure while building or filling the object becomes runtime error
                        // -1.
                        textResponse = (URSTextResponse) builder.getResultClass().newInstance();
                        textResponse.setCode(code);
                        textResponse.setMsg(msg);
                        textResponse.setDescription(des);
                    } catch (Exception e) {
                        throw URSException.ofRuntime(-1, TAG + ":无法构造" + builder.getResultClass().getCanonicalName());
                    }
                    if (!Commons.inArray(textResponse.getCode(), builder.getAcceptCode())) {
                        // The business error uses the description when present, otherwise the
                        // message.
                        throw URSException.ofBusiness(code, TextUtils.isEmpty(des) ? msg : des, resp.getAllHeaders());
                    }
                    textResponse.onResponseDecoded();
                    return textResponse;

                } else {
                    throw URSException.ofRuntime(-1, TAG + ":不支持的构造类型" + builder.getResultClass().getCanonicalName());
                }

            }

        } catch (Exception ex) {
            URSException.throwError(ex);
        }

        return null;
    }

    /**
     * Drops lines that are blank after trimming; a null input gives an empty array, and when
     * nothing was dropped the same array is returned rather than a copy.
     */
    private String[] removeEmptyLine(final String[] origin) {
        if (origin == null) {
            return new String[0];
        }
        final ArrayList<String> fit = new ArrayList<String>(origin.length);
        for (final String element : origin) {
            if (element.trim().length() == 0) {
                continue;
            }
            fit.add(element);
        }
        if (fit.size() == origin.length) {
            return origin;
        }
        return fit.toArray(new String[fit.size()]);
    }

    /**
     * Scans from the first line and stops at the first line that is not wholly digits after
     * trimming, so digits after a text line are ignored; returns {number of code lines, parsed
     * code}.
     */
    private int[] resolveCode(final String[] lines) throws NumberFormatException {
        final StringBuilder code = new StringBuilder();
        final Pattern pattern = Pattern.compile("\\d+");
        int pos = 0;
        for (final String line : lines) {
            final String trimmed = line.trim();
            if (!pattern.matcher(trimmed).matches()) {
                break;
            }
            code.append(trimmed);
            ++pos;
        }
        //可能出现的异常
        return new int[]{pos, Integer.valueOf(code.toString())};
    }

    @Override
    public Object findBizError(HttpResponseMessage resp) throws URSException {
        return null;
    }
}
