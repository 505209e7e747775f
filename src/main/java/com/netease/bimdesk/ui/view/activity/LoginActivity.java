/*
 * Hosts the login flow: a looping background video behind a fragment container that starts with
 * SmsLoginFragment and can switch to LoginFragment. onCreate sets up a full-screen window before
 * super.onCreate, binds the views and injects the AppUpdatePresenter. It then starts the video,
 * adds the first fragment and asks the presenter to check for an update. Fragments call
 * switchFragment to change screens, and the account they pass is kept for getCurrentAccount. A
 * back press either lowers a raised SMS form or must be repeated within two seconds to exit.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.ui.di2.DaggerLoginActivityComponent;
import com.netease.bimdesk.ui.di2.LoginActivityInjector;
import com.netease.bimdesk.ui.presenter.AppUpdatePresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.fragment.LoginFragment;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity {
  @Inject AppUpdatePresenter presenter;
  @BindView(R.id.login_rootview) RelativeLayout mLoginRootview;
  @BindView(R.id.login_video_view) VideoView mVideoView;
  @BindView(R.id.fragment_container) FrameLayout mFragmentContainer;

  LoginActivityInjector component;

  /**
   * Static, so it is shared by every instance. A Timer thread resets it 2000 ms after it is set.
   */
  private static Boolean exitTipShown = false;

  public static void start(Context context) {
    if (context == null) return;
    Intent intent = new Intent(context, LoginActivity.class);
    context.startActivity(intent);
  }

  private String currentAccount;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // requestWindowFeature must run before any content is set, so this happens ahead of
    // super.onCreate and setContentView.
    setupWindow(); //窗口配置
    super.onCreate(savedInstanceState);
    setContentView(R.layout.login_activity);
    ButterKnife.bind(this);
    initInjection();
    initData();
    // The presenter is only available after initInjection, so this call must come last.
    presenter.checkAppUpdate(this);
  }

  private void initInjection() {
    component = DaggerLoginActivityComponent.builder().appComponent(getAppComponent())
        .loginActivityModule(new LoginActivityInjector.LoginActivityModule(this)).build();
    component.inject(this);
  }


  /**
   * 初始化数据
   */
  private void initData() {
    setToolbarVisible(false);

    setupVideo();

    showSmsFragment();

    mFragmentContainer.setBackgroundColor(getResources().getColor(R.color.half_transparent_black));
  }

  private void showSmsFragment() {
    // Skips the add when the container already holds a fragment, such as one the fragment manager
    // restored after the activity was recreated.
    if (getCurrentFragment() != null) return;
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.fragment_container, SmsLoginFragment.newInstance(), "sms");
    transaction.commit();
  }

  public void switchFragment(String tag, String account) {
    setCurrentAccount(account);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // "account" slides in from the right and "sms" from the left; only the SMS branch records the
    // tracking event. Any other tag commits an empty transaction that leaves the current fragment
    // in place, but the account is still stored.
    switch (tag) {
      case "account":
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        transaction.replace(R.id.fragment_container, LoginFragment.newInstance(), "account");
        break;
      case "sms":
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        trackSmsLoginEvent();
        transaction.replace(R.id.fragment_container, SmsLoginFragment.newInstance(), "sms");
        break;
    }
    transaction.commit();
  }


  private Fragment getCurrentFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    return fragmentManager.findFragmentById(R.id.fragment_container);
  }


  public void hideKeyBoard() {
    View v = getCurrentFocus();
    // With no focused view there is no window token, so nothing is hidden.
    if (v != null) {
      inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
  }

  public void showKeyBoard(View v) {
    inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    v.requestFocus();
  }

  /**
   * 播放预加载的视频
   */
  private void setupVideo() {
    mVideoView.setAlpha(1.0f);
    // The video is played from a resource packaged inside the app, through an android.resource
    // URI.
    final String path = "android.resource://" + getPackageName() + "/2131230721";
    mVideoView.setVideoURI(Uri.parse(path));
    mVideoView.start();
    // Restarting the same URI on completion makes the video loop.
    mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mediaPlayer) {
        mVideoView.setVideoURI(Uri.parse(path));
        mVideoView.start();
      }
    });
    // On a playback error, the video stops and a black background is shown. Returning true marks
    // the error as handled, so VideoView shows no error dialog of its own.
    mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override
      public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        mVideoView.stopPlayback();
        mVideoView.setBackgroundColor(getResources().getColor(R.color.black));

        return true;
      }
    });
  }

  /**
   * 音频资源管理尽量使用getApplicationContext.getSystemService(AUDIO_SERVICE)
   *
   * @param newBase base
   */
  @Override
  protected void attachBaseContext(Context newBase) {
    // Audio service lookups go to the application context; every other service resolves normally.
    ContextWrapper contextWrapper = new ContextWrapper(newBase) {
      @Override
      public Object getSystemService(String name) {
        if (Context.AUDIO_SERVICE.equals(name)) {
          return getApplicationContext().getSystemService(name);
        }
        return super.getSystemService(name);
      }
    };
    super.attachBaseContext(contextWrapper);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // setupVideo runs here as well as in onCreate, so playback restarts whenever the activity
    // returns to the foreground.
    setupVideo();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    hideKeyBoard();
    mVideoView.stopPlayback();
    presenter.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    hideKeyBoard();
    presenter.onStart();
  }

  //设置全屏显示
  private void setupWindow() {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  private void exitApp() {
    // The first press shows a toast and sets the flag. A second press within 2000 ms finishes the
    // activity and ends the process with System.exit(0).
    if (exitTipShown == false) {
      exitTipShown = true;
      Toast.makeText(LoginActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
      new Timer().schedule(new TimerTask() {
        @Override
        public void run() {
          exitTipShown = false;
        }
      }, 2000);
    } else {
      finish();
      System.exit(0);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {//重写onKeyDown，当读到Android系统自带的返回键(keyCode==4 && repeatCount == 0)
    // Only the first back event (repeat count 0) is intercepted; repeats from a held key fall
    // through to super.
    if (keyCode == KeyEvent.KEYCODE_BACK
        && event.getRepeatCount() == 0) {
      Fragment currentFragment = getCurrentFragment();
      if (currentFragment instanceof SmsLoginFragment) {
        SmsLoginFragment fragment = (SmsLoginFragment) currentFragment;
        // A raised SMS form is lowered instead. Returning without calling super means the default
        // back handling never runs, and the exit countdown does not start.
        if (fragment.getFormRaised()) {
          fragment.onRootTapped();
          return false;
        }
      }
      exitApp();
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  public String getCurrentAccount() {
    return currentAccount;
  }

  public void setCurrentAccount(String currentAccount) {
    this.currentAccount = currentAccount;
  }

  private void trackSmsLoginEvent() {
    // Records a fixed analytics event with no extra data.
    StatisUtils.track("00004", null);
  }

  /**
   * Returns the activity itself as a Context.
   */
  public Context getHostContext() {
    return this;
  }
}
