package com.netease.http;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Message的正文内容
 */
public interface HttpEntity {
	/**
	 * 获得正文的内容的总字节数，这个方法在内容写入到服务器之前调用。如果返回负数，则使用分块传输模式
	 * 
	 * @return 正文内容的总字节数
	 */
	long getContentLength();

	/**
	 * 获得正文的类型
	 * 
	 * @return 正文类型
	 */
	Header getContentType();

	/**
	 * 获得正文的编码类型，如zip
	 * 
	 * @return 正文编码类型
	 */
	Header getContentEncoding();

	/**
	 * 确定正文是否可重复读取
	 * 
	 * @return 可多次读取
	 */
	boolean isRepeatable();

	/**
	 * 是否采用分块传输模式，即服务器边读边收，而不需要在发送前确定正文的长度
	 * 
	 * @return 分块模式
	 */
	boolean isChunked();

	/**
	 * 把正文内容写到输出流中，该方法不应该调用{@link OutputStream#close()}关闭流
	 * 
	 * @param outputStream
	 *            输出流
	 * @throws IOException
	 *             io异常
	 */
	void writeTo(OutputStream outputStream) throws IOException;
}
