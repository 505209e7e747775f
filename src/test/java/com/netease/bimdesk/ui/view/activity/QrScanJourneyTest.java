/*
 * Tests for the scan screen, in which the camera's decode step is replaced by handing a decoded
 * text straight to the screen. scan() opens the screen from the home side menu, answers the camera
 * permission, passes in the text and returns the screen, so that each test can check which screen
 * follows or which toast appears. The other helpers build the inputs: a code read back from the
 * image on the invite screen, a printed link made from a short URL, and an approval with a signed
 * file created through the API. The rules section covers codes that must be refused.
 */
package com.netease.bimdesk.ui.view.activity;

import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.appLogin;
import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.call;
import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.otherUser;
import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.ownProject;
import static com.netease.bimdesk.ui.view.activity.MembersJourneyTest.phone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.stub.server.LocalServer;
import java.util.Collections;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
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
        HomeActivity home = Screens.home();
        // The left arrow button of the fragment's title bar opens the side menu, which holds the
        // scan row.
        Screens.tap(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView()
                .findViewById(R.id.common_title_left_btn_with_arrow)); // the side menu
        Screens.tap(Screens.row(home.findViewById(R.id.recycler_view), "扫一扫"));
        // Permissions are granted before the next screen is taken, so the camera request is
        // answered.
        LocalServers.allowPermissions(home);
        QrScanActivity a = Screens.next(home, QrScanActivity.class);
        // The permission request is started as an activity; its action proves that the app did
        // ask.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction()); // the camera dialog, answered
        // The Result carries only the text, with no raw bytes or points, as though the camera had
        // decoded it.
        a.dealDecode(new Result(text, null, null, BarcodeFormat.QR_CODE), null, 1f);
        // Lets the server lookup that the decode triggers finish before the screen is returned.
        LocalServers.idle();
        return a;
    }

    /** The printed code holds the short link on the product's host. */
    private static String printed(String shortUrl) {
        return "https://company.example/s/" + shortUrl.substring(shortUrl.lastIndexOf('/') + 1);
    }

    /** The text of the invite code the app shows its user for the named project (home, the project, its menu, 成员, 邀请成员). */
    private static String shownInvite(String title) throws Exception {
        Activity members = MembersJourneyTest.memberScreen(title);
        Screens.tap(members.findViewById(R.id.btn_invite));
        InviteMemberActivity invite = Screens.next(members, InviteMemberActivity.class);
        assertEquals(title, ((TextView) Screens.shown(invite.findViewById(R.id.tv_project_name))).getText().toString());
        // the image is the code alone, drawn with no margin: read it as a pure barcode
        Bitmap code = ((BitmapDrawable) ((ImageView) Screens.shown(invite.findViewById(R.id.iv_project_code))).getDrawable()).getBitmap();
        // Pixels are copied row by row with the bitmap width as stride, then converted to
        // luminance and thresholded before decoding.
        int[] px = new int[code.getWidth() * code.getHeight()];
        code.getPixels(px, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), px)));
        // The pure-barcode hint lets the reader take the whole image as the code.
        return new QRCodeReader().decode(bits, Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** An approval passed by its only approver; its file carries a signature code. {prjId, prsId, signature} */
    private static String[] signedApproval(String[] owner) throws Exception {
        String prjId = ownProject(owner[1]).get("prjId").getAsString();
        String root = call(owner[1], "api/m/project/resource", "prjId", prjId).getAsJsonObject().get("resId").getAsString();
        // The created resource's name, "plan", is what the signed-file screen must later show.
        String resId = call(owner[1], "api/m/project/resource/create", "prjId", prjId, "pResId", root, "resName", "plan")
                .getAsJsonObject().get("resId").getAsString();
        // The owner is the only assignee, so his own decision settles the approval.
        String prsId = call(owner[1], "api/m/process/create", "prjId", prjId, "prsTitle", "Drawings A",
                "resIds", resId, "assignees", owner[0]).getAsJsonObject().get("prsId").getAsString();
        call(owner[1], "api/m/process/deal", "prjId", prjId, "prsId", prsId, "prsResult", "true");
        // The signature comes from the first file listed for the approval.
        JsonObject file = call(owner[1], "api/m/process/files", "prjId", prjId, "prsId", prsId)
                .getAsJsonArray().get(0).getAsJsonObject();
        return new String[]{prjId, prsId, file.get("signature").getAsString()};
    }

    @Test
    public void scanningAnInviteOpensTheProjectAndTheUserAppliesToJoin() throws Exception {
        String[] owner = appLogin(phone());
        JsonObject prj = ownProject(owner[1]);
        // The invite is read while the owner is still logged in; the next line switches the app to
        // a new user.
        String invite = shownInvite(prj.get("prjTitle").getAsString());
        String[] me = appLogin(phone());
        JoinProjectActivity join = Screens.next(scan(invite), JoinProjectActivity.class);
        assertEquals(prj.get("prjTitle").getAsString(), ((TextView) Screens.shown(join.findViewById(R.id.tv_file_name))).getText().toString());
        Screens.tap(join.findViewById(R.id.tv_apply_btn));
        assertEquals("已申请", ((TextView) join.findViewById(R.id.tv_apply_btn)).getText().toString());
        // The applicant must now show member status 1 in the owner's project.
        assertEquals(1, call(owner[1], "api/m/project/member/info", "prjId", prj.get("prjId").getAsString(),
                "userId", me[0]).getAsJsonObject().get("memStatus").getAsInt());
    }

    @Test
    public void scanningASignatureShowsTheSignedFile() throws Exception {
        String[] owner = appLogin(phone());
        String[] signed = signedApproval(owner);
        Activity info = Screens.next(scan(printed(signed[2])), ApproveFileInfoActivity.class);
        assertEquals("plan", ((TextView) Screens.shown(info.findViewById(R.id.tv_file_name))).getText().toString());
        assertEquals(ownProject(owner[1]).get("prjTitle").getAsString(),
                ((TextView) Screens.shown(info.findViewById(R.id.tv_prj_name))).getText().toString());
    }

    @Test
    public void signRequestNoticeShowsTheApproval() throws Exception {
        String[] owner = appLogin(phone());
        String[] signed = signedApproval(owner);
        // Built directly from its intent, not reached by scanning.
        Activity a = Robolectric.buildActivity(SignRequestNoticeViewActivity.class,
                SignRequestNoticeViewActivity.COMPANION.createIntent(
                        org.robolectric.RuntimeEnvironment.getApplication(), signed[0], signed[1])).setup().get();
        LocalServers.idle();
        assertEquals("Drawings A", ((TextView) Screens.shown(a.findViewById(R.id.tvPrsTitle))).getText().toString());
    }

    // ---- rules

    @Test
    public void aCodeFromElsewhereOrWithoutAnIdOpensTheErrorScreenAndAnUnknownLinkIsRefused() throws Exception {
        appLogin(phone());
        // A link on another host leads to the error screen.
        QrScanErroActivity error = Screens.next(scan("https://elsewhere.example/s/abc"), QrScanErroActivity.class);
        assertTrue(ProjectJobsTest.texts(error.getWindow().getDecorView(), new java.util.ArrayList<>()).toString().contains("加入项目"));
        Screens.tap(error.findViewById(R.id.tv_rescan_btn));
        assertTrue(error.isFinishing());
        // The right host with nothing after /s/ also leads to the error screen.
        Screens.next(scan("https://company.example/s/"), QrScanErroActivity.class);
        QrScanActivity unknown = scan("https://company.example/s/nosuch00");
        // A well-formed link whose id the server does not know starts no screen and shows a toast
        // instead.
        assertNull(shadowOf(unknown).getNextStartedActivity());
        assertEquals("链接不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSharedFilesLinkIsRefusedAndTheRequestDialogCloses() throws Exception {
        String[] owner = appLogin(phone());
        String prjId = ownProject(owner[1]).get("prjId").getAsString();
        String root = call(owner[1], "api/m/project/resource", "prjId", prjId).getAsJsonObject().get("resId").getAsString();
        String resId = call(owner[1], "api/m/project/resource/create", "prjId", prjId, "pResId", root, "resName", "plan")
                .getAsJsonObject().get("resId").getAsString();
        // The share call returns the short link, which is then printed like any other code.
        String shared = call(owner[1], "api/m/project/resource/share", "prjId", prjId, "resId", resId).getAsString();
        QrScanActivity a = scan(printed(shared));
        assertNull(shadowOf(a).getNextStartedActivity());
        // The request dialog shown during the lookup must be closed again after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFullProjectRefusesTheApplicationWithTheLimitMessage() throws Exception {
        // The owner is made through otherUser, so the app can log in as a different user further
        // down.
        String[] owner = otherUser(phone());
        JsonObject prj = ownProject(owner[1]);
        LocalServer.api().projectTypes.put(91, new long[]{1, 1L << 30}); // a project type for one person
        // Assigns type 91 to the owner's enterprise through a stub endpoint that is called with no
        // token.
        call(null, "stub/enterprise/type", "enpId", prj.get("enpId").getAsString(), "prjTypeId", "91");
        appLogin(phone());
        Activity join = Screens.next(scan(printed(prj.get("shortUrl").getAsString())), JoinProjectActivity.class);
        Screens.tap(join.findViewById(R.id.tv_apply_btn));
        assertEquals("项目加入失败，该项目人数已满", ShadowToast.getTextOfLatestToast());
    }
}
