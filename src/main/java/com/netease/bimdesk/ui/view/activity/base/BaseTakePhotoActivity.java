/*
 * Abstract portrait, full-screen camera activity that gives subclasses a one-shot AMap location
 * request, an accelerometer rotation angle, a loading dialog with a timeout, fling gestures and a
 * shutter sound. The location client is created in onCreate, started in onStart, stopped in onStop
 * and destroyed in onDestroy. The sensor listener is active only between onResume and onPause.
 * Results reach subclasses through abstract callbacks: onLocationReceived or onLocationFailed for
 * location, onBitmapReady for a photo posted to the handler, and switchTab, collapseList and
 * expandList for swipes.
 */
package com.netease.bimdesk.ui.view.activity.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.errors.InputMethodHelper;
import com.netease.bimdesk.ui.errors.OrientationUtils;
import com.netease.bimdesk.ui.view.adapter.ChooseProjectAdapter;
import com.netease.bimdesk.ui.view.activity.HomeActivity;
import com.netease.bimdesk.ui.view.widget.LoadingDialogs;
import com.netease.bimdesk.ui.view.widget.PathSurfaceView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseTakePhotoActivity extends AppCompatActivity {

	/**
	 * Holds this class's fully qualified name as a plain string.
	 */
	public static final String CLASS_NAME = "com.netease.bimdesk.ui.view.activity.base.BaseTakePhotoActivity";
  // project选择器
	protected ChooseProjectAdapter adapter;

  // 所有的projects
	protected List<ResourcesDTO> folders = new ArrayList<ResourcesDTO>();

	protected boolean hasPendingPhoto;
	protected boolean isPhotoMode = false;
	protected PathSurfaceView cropView;

	protected Bitmap uploadBitmap;
	protected Bitmap pendingBitmap;

	protected Context mContext;

	/**
	 * Static with a weak reference, so queued messages do not keep a closed activity reachable;
	 * messages handled after it is collected are dropped.
	 */
	private static class TakePhotoHandler extends Handler{
		static final int NOTIFY_MSG_SHOW_DIALOG = 0;
		static final int NOTIFY_MSG_CANCEL_DIALOG = 1;
		static final int NOTIFY_MSG_PHOTO_CAPTURED = 2;
		private final WeakReference<BaseTakePhotoActivity> activityRef;

		public TakePhotoHandler(BaseTakePhotoActivity activity) {
			this.activityRef = new WeakReference<BaseTakePhotoActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			BaseTakePhotoActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}
			switch (msg.what) {
				// Each show queues its own cancel without removing earlier ones: show at 0s and
				// again at 3s yields cancels at 5s and 8s, and the dialog closes at 5s.
				case NOTIFY_MSG_SHOW_DIALOG:
					activity.showLoadingDialog();
					// 5秒后自动关闭进度条对话框
					sendEmptyMessageDelayed(NOTIFY_MSG_CANCEL_DIALOG, 5000L);
					break;
				case NOTIFY_MSG_CANCEL_DIALOG:
					activity.hideLoadingDialog();
					break;
				case NOTIFY_MSG_PHOTO_CAPTURED:
					// The subclass must set uploadBitmap before sending this message, or the
					// message is ignored.
					if (activity.uploadBitmap != null) {
						activity.onBitmapReady(activity.uploadBitmap);
					}
					break;
			}
		}
	}
	/**
	 * Subclasses send the NOTIFY_MSG codes here; the handler uses the looper of the thread that
	 * constructs the activity.
	 */
	protected Handler handler = new TakePhotoHandler(this);

	protected abstract void onLocationReceived(com.amap.api.location.AMapLocation location);

	protected abstract void onLocationFailed();


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// initLocation must run here, because onStart calls startLocation on the client it
		// creates.
		this.mContext = this;

		//加载定位客户端
		initLocation();
	}

	@Override
	protected void onStart() {
		super.onStart();
		//开启定位
		locationClient.startLocation();
	}

	@Override
	protected void onResume() {
		super.onResume();

		//加载传感器
		registerSensor(mContext);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// While paused, no accelerometer events arrive, so orientation keeps its last value.
		unregisterSensor(mContext);
	}

	@Override
	protected void onStop() {
		super.onStop();
		//停止定位
		locationClient.stopLocation();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		//销毁定位客户端, 销毁定位客户端之后, 若要重新开启定位请重新New一个AMapLocationClient对象
		destroyLocation();
		InputMethodHelper.clearInputMethodReferences(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = getIntent();
		if (intent != null && intent.getBooleanExtra("notification_flag", false)) {
            // Same flag as in BaseActivity, but home is opened through HomeActivity.start.
            HomeActivity.start(this);
		}
	}

	/**
	 * Rotation angle from OrientationUtils, updated on each accelerometer event; 0 until the first
	 * one arrives.
	 */
	protected int orientation = 0;

	protected SensorManager sensorManager = null;
	protected SensorEventListener sensorListener = new SensorEventListener() {

		public void onSensorChanged(SensorEvent event) {

			// Events from other sensor types are ignored; only the x and y values feed the angle.
			if (Sensor.TYPE_ACCELEROMETER != event.sensor.getType()) {
				return;
			}
			float[] values = event.values;

			orientation = OrientationUtils.getRotationAngle(values[0], values[1]);
		}

		public void onAccuracyChanged(Sensor sensor, int arg1) {

		}
	};

	/**
	 * Fetches the SensorManager lazily and reuses it; the listener gets accelerometer events at
	 * the normal rate.
	 */
	public void registerSensor(Context context) {
		if (sensorManager == null) {
			sensorManager = (SensorManager) context.getSystemService(SENSOR_SERVICE);
		}
		sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void unregisterSensor(Context context) {
		if (sensorManager == null) {
			sensorManager = (SensorManager) context.getSystemService(SENSOR_SERVICE);
		}
		sensorManager.unregisterListener(sensorListener);
	}

	//声明AMapLocationClient类对象
	public com.amap.api.location.AMapLocationClient locationClient = null;
	// 声明定位回调监听器
	AMapLocationListener locationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(com.amap.api.location.AMapLocation aMapLocation) {
			// A null result goes to onLocationFailed; any non-null object goes to
			// onLocationReceived whatever it contains.
			if (aMapLocation != null) {
				BaseTakePhotoActivity.this.onLocationReceived(aMapLocation);
			} else {
				BaseTakePhotoActivity.this.onLocationFailed();
			}
		}
	};

	//声明AMapLocationClientOption对象
	AMapLocationClientOption locationOption;

	/**
	 * Options come from createLocationOption, which subclasses can override, and are set before
	 * the listener.
	 */
	public void initLocation() {
		//初始化定位
		locationClient = new com.amap.api.location.AMapLocationClient(getApplicationContext());
		// 初始化定位参数
		locationOption = createLocationOption();
		//设置定位参数
		locationClient.setLocationOption(locationOption);
		// 设置定位监听
		locationClient.setLocationListener(locationListener);
	}

	/**
	 * Builds a single high-accuracy fix with GPS not preferred and a 30000ms HTTP timeout. It also
	 * requests an address, enables setOnceLocationLatest, turns on Wi-Fi scanning and the location
	 * cache, and accepts mock locations.
	 */
	protected AMapLocationClientOption createLocationOption() {
		AMapLocationClientOption locationOption = new AMapLocationClientOption();
		//设置定位模式为高精度模式
		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		locationOption.setGpsFirst(false);
		locationOption.setHttpTimeOut(30000L);
		locationOption.setInterval(2000L);
		locationOption.setNeedAddress(true);
		locationOption.setOnceLocation(true);
		locationOption.setOnceLocationLatest(true);
		// 定位请求使用 HTTP 协议
		AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
		locationOption.setSensorEnable(false);
		locationOption.setWifiScan(true);
		locationOption.setLocationCacheEnable(true);
		locationOption.setMockEnable(true);
		return locationOption;
	}

	protected void destroyLocation(){
		// The null check makes repeated calls do nothing.
		if (null != locationClient) {
			locationClient.onDestroy();
			/**
			 * 如果AMapLocationClient是在当前Activity实例化的，
			 * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
			 */
			locationClient = null;
			locationOption = null;
		}
	}


	/**
	 * Plays the key-click effect only when the notification stream volume is above zero, so a
	 * silenced device stays quiet.
	 */
	protected final Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
		public void onShutter() {
			// 获取系统的声音管理器
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			// 判断当前是否静音，只有不是静音模式才发出提示音
			if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
				audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
			}
		}
	};


	protected GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {

		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {

		}

		// Horizontal swipes are checked before vertical ones and each needs more than 120px and a
		// speed above 5. Example: from (300,500) to (100,450) gives x1-x2=200, so switchTab(false)
		// runs even though the finger also moved up.
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			float x1 = e1.getX();
			float x2 = e2.getX();
			float y1 = e1.getY();
			float y2 = e2.getY();
			if (x1 - x2 > 120 && Math.abs(velocityX) > 5) {
				switchTab(false);
			} else if (x2 - x1 > 120 && Math.abs(velocityX) > 5) {
				switchTab(true);
			} else if (y1 - y2 > 120 && Math.abs(velocityY) > 5) {
				collapseList();
			} else if (y2 - y1 > 120 && Math.abs(velocityY) > 5) {
				expandList(false);
			}

			// Returning false leaves the fling unconsumed.
			return false;
		}

	};

	protected abstract void collapseList();
	protected abstract void switchTab(boolean photo);
	protected abstract void expandList(boolean flip);

	protected abstract void onBitmapReady(Bitmap bitmap);


	// 进度条对话框
	private Dialog loadingDialog;

	/**
	 * Only one dialog is kept; a call while one exists does nothing, and hideLoadingDialog clears
	 * the field so the next call creates a new one.
	 */
	public void showLoadingDialog() {
		if (loadingDialog == null) {
			loadingDialog = LoadingDialogs.show(this);
		}
	}

	public void hideLoadingDialog() {
		LoadingDialogs.dismiss(loadingDialog);
		loadingDialog = null;
	}

}
