package com.netease.http;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 压缩抽象接口 用于将原始数据压缩已适合网络传输
 */
public interface Compressor {
	/**
	 * 进行数据压缩 将不带压缩数据的流压缩到指定的流中
	 * 
	 * @param compress
	 *            未压缩的数据流
	 * @param target
	 *            输出的流
	 */
	void compress(InputStream compress, OutputStream target);
}
