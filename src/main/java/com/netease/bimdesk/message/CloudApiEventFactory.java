/*
 * Static factory for the message package's event objects. CloudApiEvent subclasses carry meaning
 * through their type alone or through one payload field. CloudApiMessage instead holds three kinds
 * in one class: an int code set by the create methods tells them apart, and the is-methods test
 * it. FlagHolder wraps a single boolean. Neither CloudApiMessage nor FlagHolder extends
 * CloudApiEvent, so code that handles only CloudApiEvent values never receives them.
 */
package com.netease.bimdesk.message;

public class CloudApiEventFactory {
	public static DefaultEvent createDefaultEvent() {
		return new DefaultEvent();
	}

	public static EmptyEvent createEmptyEvent() {
		return new EmptyEvent();
	}

	public static CloudApiStatusEvent createStatusEvent(int value) {
		return new CloudApiStatusEvent(value);
	}

	public static CloudApiRequestSuccessEvent createRequestSuccessEvent(
			long serverTime) {
		return new CloudApiRequestSuccessEvent(serverTime);
	}

	public static LoadEvent createLoadEvent() {
		return new LoadEvent();
	}

	public static LogoutEvent createLogoutEvent() {
		return new LogoutEvent();
	}

	public static ProgressEvent createProgressEvent() {
		return new ProgressEvent();
	}

	public static CloudApiMessage createRetryUploadEvent(String text) {
		CloudApiMessage localCloudApiMessage = new CloudApiMessage();
		// The char code widens to int; 1, 2 and 3 are the values isRetryUpload, isDeleteUpload and isShowPreview
		// test.
		localCloudApiMessage.type = '\001';
		localCloudApiMessage.text = text;
		return localCloudApiMessage;
	}

	public static CloudApiMessage createDeleteUploadEvent(String text) {
		CloudApiMessage localCloudApiMessage = new CloudApiMessage();
		localCloudApiMessage.type = '\002';
		localCloudApiMessage.text = text;
		return localCloudApiMessage;
	}

	public static CloudApiMessage createPreviewEvent(int number) {
		CloudApiMessage localCloudApiMessage = new CloudApiMessage();
		localCloudApiMessage.type = '\003';
		localCloudApiMessage.number = number;
		return localCloudApiMessage;
	}

	public static FlagHolder createFlagEvent(boolean flag) {
		return new FlagHolder(flag);
	}

	/**
	 * Only one of text or number is set, depending on which create method built the message; the
	 * other keeps its default of null or 0.
	 */
	public static class CloudApiMessage {
		/**
		 * Package-private, so only code in this package can set the kind code.
		 */
		int type;
		private String text;
		private int number;

		public String getText() {
			return this.text;
		}

		public int getNumber() {
			return this.number;
		}

		public boolean isRetryUpload() {
			return this.type == 1;
		}

		public boolean isDeleteUpload() {
			return this.type == 2;
		}

		public boolean isShowPreview() {
			return this.type == 3;
		}
	}

	public static class DefaultEvent extends CloudApiEvent {

		/**
		 * Protected, so code outside this package reaches instances through the factory or a
		 * subclass.
		 */
		protected DefaultEvent() {
		}
	}

	public static class EmptyEvent extends CloudApiEvent {

		protected EmptyEvent() {
		}
	}

	public static class FlagHolder {
		boolean value;

		public FlagHolder(boolean flag) {
			this.value = flag;
		}

		public boolean getValue() {
			return this.value;
		}
	}
}
