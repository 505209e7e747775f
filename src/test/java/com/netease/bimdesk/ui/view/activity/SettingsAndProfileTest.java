/*
 * Drives the app's screens under Robolectric against the local servers and walks a signed-in user
 * through four tasks: Settings' about page, editing the profile's company name, sharing a project
 * file to WeChat from its menu, and trying to share to QQ from the file's info screen. Each test
 * logs in through helpers of the other journey tests, taps views through Screens and follows the
 * next activity started. The share tests then read the recorded start intent and the latest toast.
 * withText finds a view to tap by its exact label.
 */
package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.ui.view.widget.CountEditView;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.bimdesk.util.AppUtils;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings' about page, the company on my profile, and sharing a file's link to WeChat/QQ. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndProfileTest {
    /**
     * Runs once before any test of the class, so every test finds the local servers already
     * started.
     */
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    /** The view showing exactly text under v, or null. */
    static View withText(View v, String text) {
        // Searches depth first in child order and returns the first match, so with two equal
        // labels the earlier one in the tree wins. The whole text must match, so "用户协议" does not
        // match a label reading "用户协议 ›".
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aboutFromSettingsShowsTheVersionAndOpensTheAgreement() throws Exception {
        LoginJourneyTest.typeLogin("13814000001", true, null);
        Activity home = MyProfileTest.homeSettings();
        Screens.tap(home.findViewById(R.id.rl_about));

        Activity about = Screens.next(home, AboutActivity.class);
        View root = about.findViewById(android.R.id.content);
        // The about page must show the label as "版本 " followed by the short version, for example
        // "版本 1.2" when getShortVersion gives "1.2".
        assertTrue(LoginJourneyTest.texts(root).contains("版本 " + AppUtils.getShortVersion()));
        Screens.tap(withText(root, "用户协议"));
        // The agreement opens in WebViewActivity with its address under the extra key "PHOTO_URL",
        // and that address must equal AboutActivity's own constant.
        assertEquals(AboutActivity.AGREEMENT_URL, Screens.next(about, WebViewActivity.class).getIntent().getStringExtra("PHOTO_URL"));
    }

    @Test
    public void aNewCompanyIsSavedOnTheServerAndInTheStoredUser() throws Exception {
        LoginJourneyTest.typeLogin("13814000002", true, null);
        Activity settings = MyProfileTest.profile();

        Screens.tap(settings.findViewById(R.id.rv_company_name));
        Activity edit = Screens.next(settings, UserCompanyEditActivity.class);
        View complete = edit.findViewById(R.id.common_title_right_btn);
        // Complete stays disabled while the name is empty and turns on once text is typed, which
        // the next assertion checks.
        assertFalse(complete.isEnabled());
        ((CountEditView) edit.findViewById(R.id.countEditView)).getEdtTextView().setText("网易建筑");
        assertTrue(complete.isEnabled());
        Screens.tap(complete);

        assertTrue(edit.isFinishing());
        // The company is checked on the server, read back through api/m/user, before the settings
        // screen is handed any result.
        assertEquals("网易建筑",
                LoginJourneyTest.server("api/m/user").getAsJsonObject().get("companyName").getAsString());
        // The result is delivered by hand. The edit screen's start intent is passed as the
        // request, with RESULT_OK and the intent the edit screen set as its result, so the
        // settings screen's result handling runs.
        shadowOf(settings).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("网易建筑", ((TextView) settings.findViewById(R.id.tv_company_name)).getText().toString());
        // The stored login user in AppInfo must carry the new name too, not only the label on
        // screen.
        assertEquals("网易建筑", AppInfo.getInstance().getLoginUserBO().getCompanyName());
    }

    @Test
    public void aFilesLinkFromTheServerIsSharedToWechat() throws Exception {
        String token = ProjectFilesTest.login();
        String prj = ProjectFilesTest.newProject(token, "Wharf");
        String root = ProjectFilesTest.rootOf(token, prj);
        String file = ProjectFilesTest.upload(token, prj, root, "plan.pdf", "p");
        // Registering a package named com.tencent.mm with the shadow package manager makes the
        // Wechat platform's isClientValid lookup succeed, as if WeChat were installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);

        ProjectDetailHomeActivity list = Screens.projectHome("Wharf");
        ProjectFilesTest.menu(list, "plan.pdf", R.id.tv_action_share);
        Screens.tap(ProjectFilesTest.dialog(list, "Share").findViewById(R.id.ll_share_wechat));
        // Idles for at most ten rounds until some activity start is recorded.
        // peekNextStartedActivity leaves that start in place for getNextStartedActivity below.
        for (int i = 0; i < 10 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            LocalServers.idle(); // the share icon is saved on an io thread first
        }

        // The expected link is asked from the server after the share, for the same project and
        // resource ids. The shared text only has to end with it, because the share text puts the
        // link after the message text.
        String link = ProjectFilesTest.result(token, "api/m/project/resource/share", "prjId", prj, "resId", file)
                .getAsString();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("plan.pdf", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The full shared text is the failure message, so a mismatch shows what was actually sent.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingFromFileInfoToAMissingQqClientOnlyTellsSo() throws Exception {
        String token = ProjectFilesTest.login();
        String prj = ProjectFilesTest.newProject(token, "Quarry");
        String root = ProjectFilesTest.rootOf(token, prj);
        ProjectFilesTest.upload(token, prj, root, "site.pdf", "s");
        ProjectDetailHomeActivity home = Screens.projectHome("Quarry");
        ProjectFilesTest.menu(home, "site.pdf", R.id.tv_action_info);
        FileInfoActivity a = Screens.next(home, FileInfoActivity.class);

        Screens.tap(a.findViewById(R.id.rl_share_info));
        Screens.tap(ProjectFilesTest.dialog(a, "Share").findViewById(R.id.ll_share_qq));
        // No QQ package is registered in this test, so choosing QQ only shows this toast. The null
        // next-started activity below confirms that nothing was launched.
        assertEquals("QQ未安装!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
