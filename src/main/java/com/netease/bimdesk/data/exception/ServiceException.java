/*
 * Checked exception carrying an int code, its own message text and optional attached data. Static
 * factories set fixed codes, and ErrorCodes reads those codes back.
 */
package com.netease.bimdesk.data.exception;

public class ServiceException extends Exception {

    private final int code;
    private final String message;
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(final Object data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    /**
     * Code -9000 marks a wrapped throwable, and the message is copied from that throwable.
     */
    public ServiceException(final Throwable throwable) {
        super(throwable);
        code = -9000;
        message = throwable.getMessage();
    }

    public ServiceException(final int code, final String message) {
        this.code = code;
        this.message = message;
    }

    public ServiceException(final int code, final String message, final Throwable cause) {
        super(cause);
        this.code = code;
        this.message = message;
    }

    /**
     * Prints the code and message line first, then the stack trace only when a cause exists.
     */
    @Override
    public void printStackTrace() {
        System.err.println(formatMessage());
        if (getCause()!=null) super.printStackTrace();
    }

    private String formatMessage() {
        return String.format("ServiceException: code=%s, msg=%s", code, message);
    }

    /**
     * The second line is Exception's own message, which for the cause-only super constructor is
     * the cause's toString.
     */
    @Override
    public String getMessage() {
        return formatMessage() + System.getProperty("line.separator") + super.getMessage();
    }

    /**
     * The server code is folded into the text while the code becomes -2, so fromCode(500, "x", c)
     * yields code -2 and message "500 : x".
     */
    public static ServiceException fromCode(final int code, final String message, final Throwable cause) {
        return new ServiceException(-2, code + " : " + message, cause);
    }

    public static ServiceException fromMessage(final String message, final Throwable cause) {
        return new ServiceException(-10000, message, cause);
    }

    public static ServiceException fromThrowable(final Throwable cause) {
        return new ServiceException(-1, cause.getMessage(), cause);
    }

    public static ServiceException fromMessages(final String msg1, final String msg2) {
        return new ServiceException(-20000, msg1 + System.lineSeparator() + msg2);
    }
}
