/*
 * Runs the home screen with a sliding menu as the root view. A Dagger component fills the menu
 * adapter, the layout manager and two presenters before the views use them. onCreate then wires
 * the user name row and the menu list, shows HomeFragment on a fresh start, loads pass info and
 * checks for an app update. The presenter reports back through the UserActionView methods at the
 * end, which set the name, the settings red tip and toasts. Other code changes the shown fragment
 * through switchFragment, which also closes the menu.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.UserActionPO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.di2.DaggerHomeActivityComponent;
import com.netease.bimdesk.ui.di2.HomeActivityComponent;
import com.netease.bimdesk.ui.presenter.AppUpdatePresenter;
import com.netease.bimdesk.ui.presenter.SlidePresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.adapter.SlideMenuAdapter;
import com.netease.bimdesk.ui.view.contract.UserActionView;
import com.netease.bimdesk.ui.view.fragment.HomeFragment;
import com.netease.bimdesk.ui.view.widget.SlidingMenu;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.util.List;

/**
 * Home screen: the side menu (user, menu items) and the fragment the menu picks, the project list
 * first.
 */
public class HomeActivity extends BaseActivity implements UserActionView {

    /**
     * These fields are package-private and stay null until inject runs, so any code that uses them
     * has to come after the component build in onCreate.
     */
    SlideMenuAdapter slideMenuAdapter;
    SlidePresenter presenter;
    RecyclerView.LayoutManager layoutManager;
    AppUpdatePresenter sessionPresenter;

    private SlidingMenu slidingMenu;
    private TextView userName;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    public static void startAtPage(Context context, int page) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("page", page);
        // With CLEAR_TOP and SINGLE_TOP, an existing home screen is brought to the front and gets
        // onNewIntent rather than being created again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static Intent createNotificationIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("notification_flag", true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root of home_activity must be a SlidingMenu, or this cast fails.
        slidingMenu = (SlidingMenu) View.inflate(this, R.layout.home_activity, null);
        setContentView(slidingMenu);
        setToolbarVisible(false);

        DaggerHomeActivityComponent.builder()
                .appComponent(getAppComponent())
                .homeActivityModule(new HomeActivityComponent.HomeActivityModule(this))
                .build()
                .inject(this);

        userName = (TextView) findViewById(R.id.tv_user_name);
        userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoSettingActivity.start(HomeActivity.this);
            }
        });
        RecyclerView menuList = (RecyclerView) findViewById(R.id.recycler_view);
        menuList.setLayoutManager(layoutManager);
        menuList.setAdapter(slideMenuAdapter);

        // On recreation the fragment manager restores the fragment that was showing, so
        // HomeFragment is added only on a fresh start.
        if (savedInstanceState == null) {
            switchFragment(HomeFragment.newInstance());
        }
        // These two presenter calls run on every onCreate, including after a recreation.
        presenter.loadPassInfo();
        sessionPresenter.checkAppUpdate(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This makes later calls to getIntent return the new intent. Any "page" extra resets the
        // screen to a new HomeFragment, whatever its value.
        setIntent(intent);
        if (intent.hasExtra("page")) {
            switchFragment(HomeFragment.newInstance());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is reloaded on every resume, so showUser refreshes the name each time the
        // screen comes back to the front.
        presenter.loadUser();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        sessionPresenter.onDestroy();
    }

    public void switchFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
        slidingMenu.closeMenuIfOpen();
    }

    /**
     * This checks only the fragment currently in the container, not the back stack.
     */
    public boolean isHomeFragmentShowing() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment;
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    public void toggleSlidingMenu() {
        slidingMenu.toggleMenu();
    }

    public boolean isSlidingMenuOpen() {
        return slidingMenu.isMenuOpen();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu; only with the menu closed does it go on to the
        // double-back exit.
        if (slidingMenu.isMenuOpen()) {
            slidingMenu.closeMenu();
        } else {
            exitOnDoubleBack();
        }
    }

    /**
     * The side menu's scan row asks for the camera; once it is allowed, the scanner opens.
     */
    @Override
    protected void onPermissionsGranted(List<String> grantPermissions) {
        super.onPermissionsGranted(grantPermissions);
        QrScanActivity.start(this);
    }

    @Override
    public void showUser(UserDTO user) {
        if (user != null) {
            // A null user leaves the name that was shown before.
            userName.setText(user.getAltDisplayName());
        }
    }

    @Override
    public void showUserAction(UserActionPO po) {
        // Example: a null po, or a clicked value of null or false, shows the tip; only
        // Boolean.TRUE hides it. The result goes to both the AppInfo singleton and the menu
        // adapter.
        boolean showTip = po == null || !Boolean.TRUE.equals(po.getClicked());
        AppInfo.getInstance().setShowSettingRedTip(showTip);
        slideMenuAdapter.setSecondLastItemRedTip(showTip);
    }

    @Override
    public void showText(CharSequence contact) {
        showToast(contact);
    }

    @Override
    public void hideKeyboard() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to use, so the keyboard is left as it is.
        if (focus != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
