package com.netease.bimdesk.ui.view.activity;

import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.appLogin;
import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.call;
import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.next;
import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.otherUser;
import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.ownProject;
import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.phone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.stub.server.LocalServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J12/J20/J21: a code scanned on the scan screen the home side menu opens (the camera's decode handed to the screen), and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class QrScanJourneyTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    /** The scan screen, opened by the home side menu's scan row once the camera is allowed, after the camera decoded this text. */
    static QrScanActivity scan(String text) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LocalServers.idle();
        ProjectJobsTest.click(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView()
                .findViewById(R.id.common_title_left_btn_with_arrow)); // the side menu
        ProjectJobsTest.click(ProjectFilesTest.row(home.findViewById(R.id.recycler_view), "扫一扫"));
        LocalServers.allowPermissions(home);
        QrScanActivity a = LoginJourneyTest.next(home, QrScanActivity.class);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction()); // the camera dialog, answered
        a.dealDecode(new Result(text, null, null, BarcodeFormat.QR_CODE), null, 1f);
        LocalServers.idle();
        return a;
    }

    /** The printed code holds the short link on the product's host. */
    private static String printed(String shortUrl) {
        return "https://company.example/s/" + shortUrl.substring(shortUrl.lastIndexOf('/') + 1);
    }

    /** An approval passed by its only approver; its file carries a signature code. {prjId, prsId, signature} */
    private static String[] signedApproval(String[] owner) throws Exception {
        String prjId = ownProject(owner[1]).get("prjId").getAsString();
        String root = call(owner[1], "api/m/project/resource", "prjId", prjId).getAsJsonObject().get("resId").getAsString();
        String resId = call(owner[1], "api/m/project/resource/create", "prjId", prjId, "pResId", root, "resName", "plan")
                .getAsJsonObject().get("resId").getAsString();
        String prsId = call(owner[1], "api/m/process/create", "prjId", prjId, "prsTitle", "Drawings A",
                "resIds", resId, "assignees", owner[0]).getAsJsonObject().get("prsId").getAsString();
        call(owner[1], "api/m/process/deal", "prjId", prjId, "prsId", prsId, "prsResult", "true");
        JsonObject file = call(owner[1], "api/m/process/files", "prjId", prjId, "prsId", prsId)
                .getAsJsonArray().get(0).getAsJsonObject();
        return new String[]{prjId, prsId, file.get("signature").getAsString()};
    }

    @Test
    public void scanningAnInviteOpensTheProjectAndTheUserAppliesToJoin() throws Exception {
        String[] owner = otherUser(phone());
        JsonObject prj = ownProject(owner[1]);
        String[] me = appLogin(phone());
        Activity join = next(scan(printed(prj.get("shortUrl").getAsString())));
        assertEquals(prj.get("prjTitle").getAsString(), ((TextView) join.findViewById(R.id.tv_file_name)).getText().toString());
        join.findViewById(R.id.tv_apply_btn).performClick();
        LocalServers.idle();
        assertEquals("已申请", ((TextView) join.findViewById(R.id.tv_apply_btn)).getText().toString());
        assertEquals(1, call(owner[1], "api/m/project/member/info", "prjId", prj.get("prjId").getAsString(),
                "userId", me[0]).getAsJsonObject().get("memStatus").getAsInt());
    }

    @Test
    public void scanningASignatureShowsTheSignedFile() throws Exception {
        String[] owner = appLogin(phone());
        String[] signed = signedApproval(owner);
        Activity info = next(scan(printed(signed[2])));
        assertEquals("plan", ((TextView) info.findViewById(R.id.tv_file_name)).getText().toString());
        assertEquals(ownProject(owner[1]).get("prjTitle").getAsString(),
                ((TextView) info.findViewById(R.id.tv_prj_name)).getText().toString());
    }

    @Test
    public void signRequestNoticeShowsTheApproval() throws Exception {
        String[] owner = appLogin(phone());
        String[] signed = signedApproval(owner);
        Activity a = Robolectric.buildActivity(SignRequestNoticeViewActivity.class,
                SignRequestNoticeViewActivity.COMPANION.createIntent(
                        org.robolectric.RuntimeEnvironment.getApplication(), signed[0], signed[1])).setup().get();
        LocalServers.idle();
        assertEquals("Drawings A", ((TextView) a.findViewById(R.id.tvPrsTitle)).getText().toString());
    }

    // ---- rules

    @Test
    public void aCodeFromElsewhereOrAnUnknownLinkIsRefused() throws Exception {
        appLogin(phone());
        QrScanActivity foreign = scan("https://elsewhere.example/s/abc");
        assertEquals(QrScanErroActivity.class.getName(), shadowOf(foreign).getNextStartedActivity().getComponent().getClassName());
        QrScanActivity unknown = scan("https://company.example/s/nosuch00");
        assertNull(shadowOf(unknown).getNextStartedActivity());
        assertEquals("链接不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFullProjectRefusesTheApplicationWithTheLimitMessage() throws Exception {
        String[] owner = otherUser(phone());
        JsonObject prj = ownProject(owner[1]);
        LocalServer.api().projectTypes.put(91, new long[]{1, 1L << 30}); // a project type for one person
        call(null, "stub/enterprise/type", "enpId", prj.get("enpId").getAsString(), "prjTypeId", "91");
        appLogin(phone());
        Activity join = next(scan(printed(prj.get("shortUrl").getAsString())));
        join.findViewById(R.id.tv_apply_btn).performClick();
        LocalServers.idle();
        assertEquals("项目加入失败，该项目人数已满", ShadowToast.getTextOfLatestToast());
    }
}
