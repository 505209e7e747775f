/*
 * Entry point for building synchronous and asynchronous HTTP clients. The static sync and async
 * factories return builders; callers set options and then call wantString or want, which records
 * the result type and calls the subclass's create. Both create methods build a URSHttpComms from
 * the builder and give it one shared default HttpConfig, and the async one wraps that in
 * URSAsyncHttpComms. Loading the class also registers a JSON converter for ObjectSerializer.
 */
package com.netease.loginapi.http;

import com.netease.http.Compressor;
import com.netease.http.Header;
import com.netease.http.HttpConfig;
import com.netease.lib.http.client.header.BasicHeader;
import com.netease.util.serial.ObjectSerializer;
import com.netease.json.serialize.JsonSerializer;
import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.BizCode;
import com.netease.loginapi.expose.MethodReserved;
import com.netease.loginapi.expose.Progress;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.http.AsyncHttpComms.AsyncCommsCallback;
import com.netease.loginapi.http.impl.URSAsyncHttpComms;
import com.netease.loginapi.http.impl.URSHttpComms;
import com.netease.loginapi.http.reader.URSTextReader;
import com.netease.loginapi.http.security.HttpsCertificate;
import com.netease.loginapi.library.URSTextResponse;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.json.SJson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * HTTP,或HTTPS的工具库。提供了对HTTPS/HTTP的同步与异步访问
 */
public class URSHttp implements MethodReserved {

	public static final String LOCAL_HEADER_NAME_PREFIX = "#*URS_LHNP*#"; //本地header名的前缀

	/**
	 * Built once in the static block and passed to each comms object that either create method
	 * makes, so all clients share this one config.
	 */
	private static HttpConfig sDefaultHttpConfig;

	static {
		// Registered when this class is first loaded, so ObjectSerializer converts objects to JSON
		// through SJson from then on.
		ObjectSerializer.setConverter(new JsonSerializer() {
			@Override
			public String toJson(Object o) {
				return SJson.toJson(o);
			}
		});
		
		// Uses UTF-8 with 3000 ms connect and read timeouts. HTTPS uses the custom hostname
		// verifier and trust manager.
		sDefaultHttpConfig = new HttpConfig()
		.setCharset("utf-8")
		.setConnectTimeout((int)TimeUnit.SECONDS.toMillis(3))
		.setReadTimeout((int)TimeUnit.SECONDS.toMillis(3))
		.setHostnameVerifier(new HttpsHostnameVerifierImpl())
		.setTrustManager(new HttpsCertificate());
	}
	
	/**
	 * 为header名添加本地header的前缀
	 * @param headerName
	 * @return
	 */
	public static String getLocalHeaderName(String headerName){
		// Example: getLocalHeaderName("token") returns the prefix followed by "token".
		return LOCAL_HEADER_NAME_PREFIX + headerName;
	}
	
	/**
	 * 生成一个异步HTTP请求构造器
	 * @param from 来源代码
	 * @param callback 指定异步结果回调接口, see {@link AsyncCommsCallback}
	 * @return 返回异步HTTP请求构造器,必须调用want[Class]方法获取异步HTTP请求通信实例
	 */
	public static AsyncCommsBuilder async(int from, AsyncCommsCallback callback){
		return new AsyncCommsBuilder(from, callback);
	}

	/**
	 * 生成一个异步HTTP请求构造器
	 * @param api 指定来源的接口, see {@link URSAPI}
	 * @param callback 指定异步结果回调接口, see {@link AsyncCommsCallback}
	 * @return 返回异步HTTP请求构造器,必须调用want[Class]方法获取异步HTTP请求通信实例
	 */
	public static AsyncCommsBuilder async(URSAPI api, AsyncCommsCallback callback){
		return new AsyncCommsBuilder(api, callback);
	}
	
	/**
	 * 生成一个异步HTTP请求构造器
	 * @param callback 指定异步结果回调接口, see {@link AsyncCommsCallback}
	 * @return 返回异步HTTP请求构造器,必须调用want[Class]方法获取异步HTTP请求通信实例
	 */
	public static AsyncCommsBuilder async(AsyncCommsCallback callback){
		return new AsyncCommsBuilder(callback);
		
	}
	
	/**
	 * 构造一个异步HTTP请求构造器,必须设置各项参数
	 * @return 异步HTTP请求构造器
	 */
	public static AsyncCommsBuilder async(){
		return new AsyncCommsBuilder();
	}

	/**
	 * 构造一个同步HTTP请求构造器,必须设置各项参数
	 * @return 同步HTTP请求构造器
	 */
	public static SyncCommsBuilder sync(){
		return new SyncCommsBuilder();
	}
	
	/**
	 * Builder whose want methods return a blocking HttpComms.
	 */
	public static class SyncCommsBuilder extends HttpCommsBuilder<HttpComms, SyncCommsBuilder>{

		public SyncCommsBuilder() {
			super();
		}

		@Override
		public HttpComms create() {
			HttpComms comms = new URSHttpComms(this);
			if (sDefaultHttpConfig != null){
				comms.setHttpConfig(sDefaultHttpConfig);
			}
			return comms;
		}
	}
	
	/**
	 * URS HTTP请求构造器的抽象基类，这个基类提供了除了回调接口，构造器，HTTP协议的基本参数的配置接口
	 * 该类提供了一个子类必须实现的抽象方法,生成特定的HttpComms对象, see {@link HttpComms}
	 */
	public static abstract class HttpCommsBuilder<T, Self> implements MethodReserved, Cloneable {
		private ResponseReader reader;
		/**
		 * setAcceptCode replaces this whole array instead of adding to it.
		 */
		private int[] acceptCode = new int[]{BizCode.SUCCESS, BizCode.SUCCESS_0}; //默认接受201和200
		private Compressor compress;
		
		private List<Header> headers = new ArrayList<Header>(5);

		/**
		 * Stays -1 until a constructor, setFrom or the default builder sets it.
		 */
		protected int from = -1;
		protected Class<?> resultClass;
		
		public HttpCommsBuilder() {
		}
		
		/**
		 * 返回此HttpComms的请求来源
		 * @return 来源代码
		 */
		public int getFrom(){
			return from;
		}
		/**
		 * 返回String类型的response结果
		 * @return 返回字符串响应的HTTP请求通信实例
		 */
		public T wantString(){
			// Terminal call: create runs immediately, so all other options must be set before
			// this.
			resultClass = String.class;
			return create();
		}
		
		/**
		 * 指定返回的结果类型
		 * @param clazz 指定结果类型，{@link Class}
		 * @return 返回指定的Response类型的HTTP请求通信实例
		 */
		public T want(Class<?> clazz){
			resultClass = clazz;
			// Text response types get a URSTextReader, replacing any reader set earlier. Other
			// types keep the current reader.
			if (Commons.classInstanceOf(clazz, URSTextResponse.class)){
				setResponseReader(new URSTextReader());
			}
			return create();
		}

		/**
		 * 设置被成功接受的响应码, see {@link BizCode}
		 * @param accept; 被接受的响应码
		 * @return 当前构造器
		 */
		@SuppressWarnings("unchecked")
		public Self setAcceptCode(int... accept) {
			// Stores the given array itself, so later changes to the caller's array show through.
			this.acceptCode = accept;
			return (Self) this;
		}
		
		/**
		 * 设置响应读取器
		 * @param reader 指定的响应读取器
		 * @return 当前构造器
		 */
		@SuppressWarnings("unchecked")
		public Self setResponseReader(ResponseReader reader){
			this.reader = reader;
			return (Self) this;
		}
		
		/***
		 * 启用请求压缩
		 * @param compress 压缩器
		 * @return 当前构造器
		 */
		@SuppressWarnings("unchecked")
		public Self enableCompress(Compressor compress) {
			this.compress = compress;
			return (Self) this;
		}

		public Compressor getCompress() {
			return compress;
		}

		protected abstract T create();

		public ResponseReader getReader() {
			return reader;
		}

		public int[] getAcceptCode() {
			return acceptCode;
		}
		
		/**
		 * A header equal to one already in the list is skipped, so adding the same name and value
		 * twice keeps one entry. It returns the base type, so chaining after it loses the
		 * subclass's setters.
		 */
		public HttpCommsBuilder<T,Self> addHeader(String headerName, String headerValue){
			Header h = new BasicHeader(headerName, headerValue);
			if (headers.contains(h)) return this;

			this.headers.add(h);
			
			return this;
		}
		
		public List<Header> getHeaders() {
			return headers;
		}

		public Class<?> getResultClass() {
			return resultClass;
		}
	}
	
	/**
	 * 异步HTTP请求构造器，在{@link HttpCommsBuilder}的基础上提供了对异步回调函数，前置任务的配置
	 */
	public static class AsyncCommsBuilder extends HttpCommsBuilder<AsyncHttpComms, AsyncCommsBuilder> {
		private int minInterval;
		private Progress progress;
		
		private URSAPIBuilder apiBuilder;
		private URLBuilder urlBuilder;

		private AsyncCommsCallback callback;
		/**
		 * Filled by addPretask and emptied by clearPretasks. getPretasks exposes this same list.
		 */
		private List<Pretask> pretasks = new ArrayList<Pretask>(3);
		private Object tag;
		private boolean parallel;
		/**
		 * Chosen from NEConfig when the field initializes, then possibly overwritten by the
		 * default builder's value in fromDefault.
		 */
		private String httpProtocal = NEConfig.https() ? "https" : "http";

		/**
		 * Template copied by fromDefault into each builder constructed after it is set; while it
		 * is null, no defaults are copied.
		 */
		private static AsyncCommsBuilder sDefaultAsyncCommsBuilder;

		public static void setDefaultAsyncCommsBuilder(AsyncCommsBuilder b){
			sDefaultAsyncCommsBuilder = b;
		}
		
		
		/**
		 * Every other constructor calls this one first, so the defaults are copied and then
		 * overridden by the explicit from or callback.
		 */
		public AsyncCommsBuilder() {
			fromDefault();
		}
		
		public AsyncCommsBuilder(int from, AsyncCommsCallback callback){
			this();
			this.from = from;
			this.callback = callback;

		}
		
		public AsyncCommsBuilder(URSAPI api, AsyncCommsCallback callback){
			this();
			this.from = api.code;
			this.callback = callback;
		}
		
		public AsyncCommsBuilder(AsyncCommsCallback callback){
			this();
			this.callback = callback;
		}
		
		/**
		 * 清除已经添加的所有条件 <font color="red">不建议调用</font>
		 * @deprecated 请使用 {@link AsyncCommsBuilder#clearPretasks()}
		 * @return
		 */
		@Deprecated
		public AsyncCommsBuilder clearConditions() {
			return clearPretasks();
		}

		public AsyncCommsBuilder clearPretasks() {
			if (pretasks != null)
				pretasks.clear();
			return this;
		}
		
		/**
		 * Copies references, not contents, so the accept-code array, reader, URL builder and
		 * callback are shared with the template. Pretasks, headers, progress, API builder, minimum
		 * interval and compressor are not copied.
		 */
		private void fromDefault(){
			if (sDefaultAsyncCommsBuilder != null){
				this.tag = sDefaultAsyncCommsBuilder.tag;
				this.from = sDefaultAsyncCommsBuilder.from;
				this.callback = sDefaultAsyncCommsBuilder.callback;
				this.parallel = sDefaultAsyncCommsBuilder.parallel;
				this.urlBuilder = sDefaultAsyncCommsBuilder.urlBuilder;
				this.httpProtocal = sDefaultAsyncCommsBuilder.httpProtocal;

				this.setAcceptCode(sDefaultAsyncCommsBuilder.getAcceptCode());
				this.setResponseReader(sDefaultAsyncCommsBuilder.getReader());
			}
		}
		
		public Object getTag(){
			return tag;
		}
		
		
		public AsyncCommsBuilder setTag(Object tag){
			this.tag = tag;
			return this;
		}
		
		/**
		 * 指定一个URS接口构造器
		 * @param apiBuilder URS接口构造器，see {@link URSAPIBuilder}
		 * @return 当前构造器
		 */
		public AsyncCommsBuilder setURSAPIBuilder(URSAPIBuilder apiBuilder){
			// Also copies progress and minimum interval from the API builder, overwriting values
			// set earlier. A null builder only clears apiBuilder.
			this.apiBuilder = apiBuilder;
			this.fromAPIBuilder(apiBuilder);
			return this;
		}
		
		public URSAPIBuilder getURSAPIBuilder(){
			return apiBuilder;
		}
		
		public AsyncCommsBuilder setMinInterval(int min){
			this.minInterval = min; //设置最小间隔
			return this;
		}
		
		public int getMinInterval(){
			return minInterval;
		}
		
		private void fromAPIBuilder(URSAPIBuilder apiBuilder){
			if (apiBuilder != null) {
				this.progress = apiBuilder.getProgress();
				this.setMinInterval(apiBuilder.getMinInterval());
			}
		}
		
		public AsyncCommsBuilder setProgress(Progress progress){
			this.progress = progress;
			return this;
		}
		
		public Progress getProgress(){
			return progress;
		}
		
		@Override
		public int getFrom() {
			return from;
		}
		
		/**
		 * 指定一个来源
		 * @param from 来源号
		 * @return 返回当前的构造器，以方便连续参数描述
		 */
		public AsyncCommsBuilder setFrom(int from){
			this.from = from;
			return this;
		}
		
		/**
		 * 设置URL构造器
		 * @param urlBuilder URL构造器 see {@link URLBuilder}
		 * @return 当前构造器
		 */
		public AsyncCommsBuilder setURLBuilder(URLBuilder urlBuilder){
			this.urlBuilder = urlBuilder;
			return this;
		}
		
		public URLBuilder getURLBuilder(){
			return urlBuilder;
		}
		
		public AsyncCommsCallback getCallback() {
			return callback;
		}

		/**
		 * 设置异步请求的回调接口
		 */
		public AsyncCommsBuilder setCallback(AsyncCommsCallback callback) {
			this.callback = callback;
			return this;
		}
		
		public AsyncCommsBuilder parallel(){
			this.parallel = true;
			return this;
		}
		
		public boolean isParallel(){
			return this.parallel;
		}

		public synchronized AsyncCommsBuilder addPretask(Pretask pretask){
			pretasks.add(pretask);
			return this;
		}
		
		public List<Pretask> getPretasks(){
			return pretasks;
		}

		/**
		 * Only "http" or "https" is accepted; any other value, such as "ftp", leaves the current
		 * protocol unchanged.
		 */
		public AsyncCommsBuilder setHttpProtocal(String protocal){
			if("http".equals(protocal) || "https".equals(protocal))
				this.httpProtocal = protocal;
			
			return this;			
		}
		
		public String getHttpProtocal(){
			return httpProtocal;
		}
		
		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
		
		@Override
		protected AsyncHttpComms create() {
			HttpComms comms = new URSHttpComms(this);
			if (sDefaultHttpConfig != null){
				comms.setHttpConfig(sDefaultHttpConfig);
			}
			return new URSAsyncHttpComms(comms, this);
		}
	}
}
