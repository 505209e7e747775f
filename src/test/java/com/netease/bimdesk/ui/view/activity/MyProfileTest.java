/*
 * Robolectric tests that drive the signed-in user's profile, name edit, logout and avatar upload
 * against local servers started once per class. Each test first signs a phone in with
 * LoginJourneyTest.typeLogin, because Screens.home opens home for whoever is signed in. homeMenu
 * opens home and its side menu; homeSettings and profile build on it by tapping the 设置 row or the
 * menu header. Every test then checks the screens and also the server's record, the stored token
 * or the local Realm user.
 */
package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.data.cache.PrefsCache;
import com.netease.bimdesk.data.entity.UserPO;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.bimdesk.util.StringUtils;
import io.realm.Realm;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;

/** J4: my profile (the name and avatar the server holds), reached from the side menu, and logout from the settings. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Starts the local servers before any test, so the login screen and the direct API calls
        // reach them. ProjectFilesTest.send calls the same start method to get its base URL.
        LocalServers.start();
    }

    /** Home as the launcher opens it for the signed-in user, with its side menu opened by the 菜单 button. */
    static HomeActivity homeMenu() throws Exception {
        HomeActivity home = Screens.home();
        // The menu button belongs to the fragment inside fragment_container, so the lookup goes
        // through that container first. The assertion makes a failure show here, not at a later
        // tap on a menu row.
        Screens.tap(home.findViewById(R.id.fragment_container).findViewById(R.id.common_title_left_btn_with_arrow));
        assertTrue(home.isSlidingMenuOpen());
        return home;
    }

    /** The home screen with its side menu's 设置 row tapped. */
    static HomeActivity homeSettings() throws Exception {
        HomeActivity home = homeMenu();
        RecyclerView menu = home.findViewById(R.id.recycler_view);
        View settings = null;
        // Only rows currently laid out as children of the list are searched. The last row whose
        // texts contain 设置 is the one tapped.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (LoginJourneyTest.texts(menu.getChildAt(i)).contains("设置")) settings = menu.getChildAt(i);
        }
        Screens.tap(settings);
        return home;
    }

    /** My profile, opened by the side menu's header. */
    static Activity profile() throws Exception {
        HomeActivity home = homeMenu();
        Screens.tap(home.findViewById(R.id.tv_user_name));
        // The header tap starts the profile screen, and Screens.next hands it back from home's
        // started screens.
        return Screens.next(home, UserInfoSettingActivity.class);
    }

    /**
     * id must name a TextView, or a subclass of it, in a; otherwise the cast fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myProfileFromTheSideMenuShowsTheServersUserEveryTimeAndSavesANewNameThatHomeShowsOnReturn() throws Exception {
        LoginJourneyTest.typeLogin("13800000014", true, null);
        // Sets the user's name, post and qualification on the server before home opens. The
        // profile is then expected to show 设计师 and 结构工程师 for the post2 and q2 values set here.
        LoginJourneyTest.server("api/m/user/modify?trueName=" + URLEncoder.encode("王五", "UTF-8")
                + "&postTitle=post2&qualification=q2");
        HomeActivity home = homeMenu();
        Activity profile = null;
        // Each round taps the header of the same home and checks all three fields. This proves
        // that a profile opened again after going back still shows the server's user. profile
        // keeps the last screen for the edit steps below.
        for (int i = 0; i < 5; i++) { // opened again after going back
            Screens.tap(home.findViewById(R.id.tv_user_name));
            profile = Screens.next(home, UserInfoSettingActivity.class);
            assertEquals("open " + i, Arrays.asList("王五", "设计师", "结构工程师"), Arrays.asList(
                    text(profile, R.id.tv_user_name), text(profile, R.id.tv_position), text(profile, R.id.tv_qualification)));
        }

        Screens.tap(profile.findViewById(R.id.rv_username));
        Activity edit = Screens.next(profile, UserNameEditActivity.class);
        ((EditText) edit.findViewById(R.id.count_edit_view)).setText("李四");
        Screens.tap(edit.findViewById(R.id.common_title_right_btn));
        // Saving must close the editor, and the server must already hold the new name.
        assertTrue(edit.isFinishing());
        assertEquals("李四", LoginJourneyTest.server("api/m/user").getAsJsonObject().get("trueName").getAsString());
        // Robolectric does not pass the editor's result back on its own, so it is handed to the
        // profile screen here. The screen can then show the new name.
        shadowOf(profile).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("李四", text(profile, R.id.tv_user_name));
        Screens.tap(profile.findViewById(R.id.common_title_left_btn_with_arrow)); // back: home comes to the front again
        assertTrue(profile.isFinishing());
        // Pausing and then resuming home acts out its return to the front. idle lets the reload
        // that follows finish before the header is read.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(home);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(home);
        LocalServers.idle();
        assertEquals("李四", text(home, R.id.tv_user_name));
    }

    @Test
    public void logoutEndsTheSessionOnTheServerClearsTheStoredTokenAndUserAndReturnsToLogin() throws Exception {
        LoginJourneyTest.typeLogin("13800000012", true, null);
        // The user id and token are read before logout, so the test can look up that user and
        // resend that token afterwards.
        String userId = AppInfo.getInstance().getUserId();
        String token = PrefsCache.getString("access-token");
        Activity home = homeSettings();
        Screens.tap(home.findViewById(R.id.bt_login_out));
        Screens.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        // The next screen home starts must be the login screen.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(StringUtils.isEmpty(PrefsCache.getString("access-token")));
        Realm realm = Realm.getDefaultInstance();
        // The user's row must still be in Realm, marked inactive rather than deleted. If it were
        // missing, stored would be null and getActive would throw.
        UserPO stored = realm.where(UserPO.class).equalTo("userId", userId).findFirst();
        assertFalse(stored.getActive());
        realm.close();
        PrefsCache.putString("access-token", token); // the old token, sent again
        // The app's own HTTP client sends the restored token. The server must answer code 20404
        // rather than return the user.
        assertEquals(20404, PhotoUploadJourneyTest.call("GET", "api/m/user").get("code").getAsInt());
    }

    @Test
    public void aPhotoPickedFromTheGalleryBecomesTheAvatarOnTheServer() throws Exception {
        LoginJourneyTest.typeLogin("13800000013", true, null);
        Activity settings = profile();

        Screens.tap(settings.findViewById(R.id.rv_avatar));
        // The avatar row opens a popup window. Its tv_item2 entry must start the gallery picker,
        // which the next assertion checks.
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_item2));
        ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), asked.intent.getComponent().getClassName());
        // what the picker library hands back: one picked (1x1 PNG) image
        File png = new File(settings.getCacheDir(), "picked.png");
        // The bytes go into the app's cache directory, so the app can read the picked image from
        // the path in the result.
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        ImageItem item = new ImageItem();
        item.path = png.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The result uses the picker's result code and its items extra, the same shape the picker
        // library returns.
        shadowOf(settings).receiveResult(asked.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // Lets the upload and the user update the pick set off finish before the server is asked.
        LocalServers.idle();

        String photo = LoginJourneyTest.server("api/m/user").getAsJsonObject().get("userPhoto").getAsString();
        // The photo the server serves must match the written file byte for byte. The app's
        // logged-in user must also hold the same URL.
        try (InputStream in = new URL(photo).openStream()) {
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(png.toPath()), readAll(in)));
        }
        assertEquals(photo, AppInfo.getInstance().getLoginUserBO().getUserPhoto());
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads in 4096-byte chunks until read returns -1 at the end of the stream, copying only
        // the n bytes each call filled.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
