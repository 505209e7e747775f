/*
 * Serializable record describing a download task message, built through three static factories
 * that each set a status code. Code 1 marks a progress message with a total. Code 2 marks a stage
 * message stamped with the current time, optionally carrying a retry count.
 */
package com.netease.bimdesk.message;

import java.io.Serializable;

public class DownloadTaskInfo implements Serializable {
	private int status;
	private String key;
	private int total;
	private int step;
	private int retryCount = 0;
	private long timestamp = 0L;

	public String getKey() {
		return this.key;
	}

	public int getTotal() {
		return this.total;
	}

	public int getStep() {
		return this.step;
	}

	public int getRetryCount() {
		return this.retryCount;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public boolean isProgressMessage() {
		return this.status == 1;
	}

	public boolean isStageMessage() {
		return this.status == 2;
	}

	/**
	 * Any nonzero count counts as a retry, so createWithRetry(key, 0) yields a stage message whose
	 * hasRetry is false.
	 */
	public boolean hasRetry() {
		return this.retryCount != 0;
	}

	public static DownloadTaskInfo createWithTotal(String key, int total) {
		DownloadTaskInfo result = new DownloadTaskInfo();
		result.status = 1;
		result.key = key;
		result.total = total;
		return result;
	}

	public static DownloadTaskInfo createWithKey(String key) {
		DownloadTaskInfo result = new DownloadTaskInfo();
		// Step is -1 here and 4 in createWithRetry; total stays 0 for both stage factories.
		result.step = -1;
		result.key = key;
		result.status = 2;
		result.timestamp = System.currentTimeMillis();
		return result;
	}

	public static DownloadTaskInfo createWithRetry(String key, int retry) {
		DownloadTaskInfo result = new DownloadTaskInfo();
		result.step = 4;
		result.retryCount = retry;
		result.key = key;
		result.status = 2;
		result.timestamp = System.currentTimeMillis();
		return result;
	}
}
