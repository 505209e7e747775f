/*
 * Drives the app's file viewers end to end under Robolectric against the local servers. Each test
 * signs in, builds a fresh project through direct server calls, uploads a file, then walks the
 * real screens from the project's file list and checks both what is shown and what the server
 * stored. project returns a {prjId, rootId} pair that upload takes as its target folder, png makes
 * file bodies of a chosen pixel size, and settle, tap, tapRow and tapOpen move the screens on. The
 * servers start once per class, and a disk size is registered on the cache directory before every
 * test.
 */
package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.webkit.WebView;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.errors.DimenUtils;
import android.support.v4.app.Fragment;
import me.relex.photodraweeview.PhotoDraweeView;
import android.view.MotionEvent;
import android.widget.TextView;
import com.netease.bimdesk.ui.view.widget.FlatTileView;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.robolectric.shadows.ShadowToast;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** The file viewers: each kind of file opened from a project's file list, and the web page viewer. */
@RunWith(RobolectricTestRunner.class)
public class FileViewersTest {
    /**
     * Bumped each time a colleague's phone is made, so two numbers made in the same microsecond
     * still differ.
     */
    private static int phones;

    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    @Before
    public void disk() {
        // Gives the cache directory's file system 1 << 20 = 1,048,576 blocks, with 1 << 19 =
        // 524,288 of them free and available, so storage queries on that directory during a test
        // see half the disk free.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getCacheDir(), 1 << 20, 1 << 19, 1 << 19);
    }

    /** A new project; returns {prjId, rootId}. */
    static String[] project(String token) throws Exception {
        // The prjId from the create call is fed to the resource call, whose resId is the root
        // folder; callers pass the pair on, with index 0 as the project and index 1 as the parent
        // folder.
        String prj = ModelViewersTest.call(token, "POST", "api/m/project/create", null, "prjTitle", "Tower").getAsJsonObject().get("prjId").getAsString();
        String root = ModelViewersTest.call(token, "POST", "api/m/project/resource", null, "prjId", prj).getAsJsonObject().get("resId").getAsString();
        return new String[]{prj, root};
    }

    /** Uploads a file to the project's root folder; returns its resId. */
    static String upload(String token, String[] prj, String name, byte[] data) throws Exception {
        // Three steps in a fixed order: ask for an objectId sized to the data, PUT the bytes under
        // that objectId in the file store, then register the object in the folder; the objectId
        // from the first step is needed by both later ones.
        String object = ModelViewersTest.call(token, "POST", "api/m/project/file/single-token", null, "prjId", prj[0], "pResId", prj[1],
                "resName", name, "resSize", String.valueOf(data.length)).getAsJsonObject().get("objectId").getAsString();
        ModelViewersTest.call(token, "PUT", "nos/bimdesk/" + object, data);
        return ModelViewersTest.call(token, "POST", "api/m/project/file/upload", null, "prjId", prj[0], "pResId", prj[1], "object", object,
                "resName", name).getAsJsonObject().get("resId").getAsString();
    }

    /**
     * Encodes a blank w-by-h RGB image as PNG; the drawing test uploads it under a .dwg name and
     * checks the viewer's base width against w, e.g. 900 for png(900, 500).
     */
    static byte[] png(int w, int h) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Lets the tile threads load and the main looper run the delayed work that follows. */
    static void settle() throws Exception {
        LocalServers.idle();
        LocalServers.idle();
    }

    static void tap(View v, float x, float y) {
        // DOWN then UP at one point with event times 50 ms apart, well under the platform's
        // long-press timeout, so views see a plain tap.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** From the launcher: the home of the project the tests make ("Tower"), where the file's row is tapped; returns it. */
    static ProjectDetailHomeActivity tapRow(String name) throws Exception {
        ProjectDetailHomeActivity home = Screens.projectHome("Tower");
        Screens.tap(Screens.row(home.findViewById(R.id.file_list), name));
        return home;
    }

    /** Taps the file's row and the preview's open button; returns the preview. */
    static FilePreviewActivity tapOpen(String name) throws Exception {
        FilePreviewActivity preview = Screens.next(tapRow(name), FilePreviewActivity.class);
        Screens.tap(preview.findViewById(R.id.btn_open_file));
        return preview;
    }

    @Test
    public void aDrawingShowsItsMarksAndStoresANewOneWithAMention() throws Exception {
        String token = ModelViewersTest.login();
        String[] prj = project(token);
        // An 11-digit phone made of "1385" and seven digits: if nanoTime / 1000 is 123456789012
        // and phones becomes 1, the sum mod 10,000,000 is 6789013, giving "13856789013".
        String mate = "1385" + String.format("%07d", (System.nanoTime() / 1000 + ++phones) % 10000000);
        // The colleague gets an account and the name 钱博 before being added as a member; the
        // selector row is later found by that name.
        MarkJourneyTest.Web.login(mate, "钱博");
        ModelViewersTest.call(token, "POST", "api/m/project/member/add", null, "prjId", prj[0], "members", mate);
        String resId = upload(token, prj, "plan.dwg", png(900, 500));
        // start() hands back the local server's base URL, so the snapshot URL points into its file
        // store; the test only checks that this URL is passed along to the mark list and photo
        // screens.
        String snap = LocalServers.start() + "nos/bimdesk/crack.png";
        // The existing point mark the viewer should show when it opens, placed at lat -100, lng
        // 200.
        ModelViewersTest.call(token, "POST", "api/m/discuss/add", null, "prjId", prj[0], "resId", resId, "noteType", "point",
                "discussContent", "墙体开裂", "bimData", "{\"latlng\":{\"lat\":-100,\"lng\":200}}", "snapshotImg", snap);
        FilePreviewActivity preview = tapOpen("plan.dwg");
        FlatViewerActivity flat = Screens.next(preview, FlatViewerActivity.class);
        // Tiles and marks arrive asynchronously, so the viewer is settled before its tile view is
        // read.
        settle();
        FlatTileView tiles = flat.findViewById(R.id.map_tile_view);
        // The tile view's base width equals the uploaded image's 900 pixels.
        assertEquals(900, tiles.getBaseWidth());
        // The one existing mark is drawn as a single marker labeled with its number, and the list
        // button counts it.
        assertEquals(1, tiles.getMarkerLayout().getChildCount());
        assertEquals("1", ((TextView) tiles.getMarkerLayout().getChildAt(0)).getText().toString());
        assertEquals("全部标注(1)", Screens.text(Screens.shown(flat.findViewById(R.id.tv_unity_show_list))));
        Screens.tap(flat.findViewById(R.id.tv_unity_show_list));
        Activity marks = Screens.next(flat, FileMarkListActivity.class);
        Screens.tap(Screens.row(marks.findViewById(R.id.mark_list), "墙体开裂").findViewById(R.id.mark_img));
        Activity photo = Screens.next(marks, PhotoPreviewActivity.class);
        // The photo screen gets the snapshot URL as its PHOTO_URL extra, and its drawee
        // controller's text names the same URL.
        assertEquals(snap, photo.getIntent().getStringExtra("PHOTO_URL"));
        PhotoDraweeView big = photo.findViewById(R.id.photo_drawee_view);
        assertTrue(big.getController().toString(), big.getController().toString().contains(snap));

        Screens.tap(flat.findViewById(R.id.tv_unity_add_mark));
        // The add-mark mode is on, so a tap in the middle of the tile view places the new marker
        // there.
        tap(Screens.shown(tiles), tiles.getWidth() / 2f, tiles.getHeight() / 2f);
        settle();
        // the comment box sits at the bottom of the window, where the viewer keeps 92 dp free under the new marker
        android.graphics.Rect box = new android.graphics.Rect();
        Screens.shown(flat.findViewById(R.id.llyt_label_editor_root)).getGlobalVisibleRect(box);
        // The comment box's visible bottom edge must equal the window's full height.
        assertEquals(flat.getWindow().getDecorView().getHeight(), box.bottom);
        Screens.tap(flat.findViewById(R.id.do_remind_tv));
        UserListSelectorActivity selector = Screens.next(flat, UserListSelectorActivity.class);
        Screens.tap(Screens.row(selector.findViewById(R.id.rcv_at_reminders), "钱博"));
        // Robolectric does not pass results between activities by itself: the selector is given
        // the viewer as its caller, and its result intent is handed to the viewer through
        // receiveResult.
        shadowOf(selector).setCallingActivity(flat.getComponentName());
        Screens.tap(selector.findViewById(R.id.common_title_right_btn));
        shadowOf(flat).receiveResult(selector.getIntent(), Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        ((EditText) flat.findViewById(R.id.coment_content_et)).setText("门洞尺寸不对");
        Screens.tap(flat.findViewById(R.id.send_btn));
        settle();
        JsonObject list = ModelViewersTest.call(token, "GET", "api/m/discuss/resource/list", null, "prjId", prj[0], "resId", resId,
                "pageNum", "1", "pageSize", "10").getAsJsonObject();
        // The old mark plus the new one make 2; index 0 is expected to be the new mark, so the
        // list is taken as newest first.
        assertEquals(2, list.get("total").getAsInt());
        JsonObject added = list.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("门洞尺寸不对", added.get("discussContent").getAsString());
        JsonObject at = JsonParser.parseString(added.get("bimData").getAsString()).getAsJsonObject().getAsJsonObject("latlng");
        // The middle of the view is expected at lng 256 and lat -256, the center of a 512-unit
        // span with lat going negative downward; the tolerance 512 / scaled size is one screen
        // pixel in those units, e.g. 0.5 when the scaled width is 1024.
        assertEquals(256.0, at.get("lng").getAsDouble(), 512d / tiles.getScaledWidth());
        assertEquals(-256.0, at.get("lat").getAsDouble(), 512d / tiles.getScaledHeight());
        assertEquals(mate, added.getAsJsonArray("atMemberInfos").get(0).getAsJsonObject().get("userTel").getAsString());
        assertEquals(2, tiles.getMarkerLayout().getChildCount());
        assertEquals("全部标注(2)", ((TextView) flat.findViewById(R.id.tv_unity_show_list)).getText().toString());
        // the new mark tapped: its panel lies within the 120 dp the viewer keeps free under the mark
        Screens.tap(tiles.getMarkerLayout().getChildAt(1));
        Screens.shown(flat.findViewById(R.id.vg_bottom_label_list_root)).getGlobalVisibleRect(box);
        assertTrue(box.toString(), box.top >= flat.getWindow().getDecorView().getHeight() - DimenUtils.dpToPx(120));

        long t = SystemClock.uptimeMillis();
        // Events at t, t + 100, t + 200 and t + 300 alternate DOWN and UP at one point, making two
        // taps 200 ms apart, a double tap that is expected to zoom in past scale 0.5.
        for (int k = 0; k < 4; k++) {
            tiles.dispatchTouchEvent(MotionEvent.obtain(t + 100 * k, t + 100 * k, k % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, tiles.getWidth() / 2f, tiles.getHeight() / 2f, 0));
        }
        settle();
        assertTrue("zoomed to the full-size tiles", tiles.getScale() > 0.5f);
    }

    @Test
    public void anImageTappedInTheListShowsItsServerPreview() throws Exception {
        String token = ModelViewersTest.login();
        String[] prj = project(token);
        // Images skip the preview screen: tapping the row opens the image preview directly.
        String resId = upload(token, prj, "site.png", png(64, 48));
        ImagePreviewActivity image = Screens.next(tapRow("site.png"), ImagePreviewActivity.class);
        settle();
        // The page counter reads "1/1" because the project holds one image.
        assertTrue(LoginJourneyTest.texts(image.getWindow().getDecorView()).contains("1/1"));
        // The server's view/image answer is the preview URL string that the first page's drawee is
        // expected to load.
        String url = ModelViewersTest.call(token, "GET", "api/m/view/image", null, "prjId", prj[0], "resId", resId).getAsString();
        Fragment page = image.getSupportFragmentManager().getFragments().get(0);
        PhotoDraweeView photo = page.getView().findViewById(R.id.image);
        assertNotNull(photo.getController());
        assertTrue(photo.getController().toString(), photo.getController().toString().contains(url));
    }

    @Test
    public void aTextFileIsDownloadedAndShownInTheFileViewer() throws Exception {
        String token = ModelViewersTest.login();
        String[] prj = project(token);
        upload(token, prj, "notes.txt", "三层楼板验收通过".getBytes("UTF-8"));
        FilePreviewActivity preview = tapOpen("notes.txt");
        // The preview's permission requests are granted and its services run, so the text file
        // downloads before the viewer opens.
        LocalServers.allowPermissions(preview);
        ModelViewersTest.runServices();
        FileViewerActivity viewer = Screens.next(preview, FileViewerActivity.class);
        settle();
        View root = viewer.getWindow().getDecorView();
        assertTrue(LoginJourneyTest.texts(root).toString(), LoginJourneyTest.texts(root).contains("notes.txt"));
        // The file name appears somewhere in the window, and the file's UTF-8 text appears inside
        // the file view itself.
        assertTrue(LoginJourneyTest.texts(root).toString(), LoginJourneyTest.texts(viewer.findViewById(R.id.super_fileView)).contains("三层楼板验收通过"));
    }

    @Test
    public void aFileWithNoPreviewOrGoneFromTheServerOpensNoViewerAndSaysWhy() throws Exception {
        String token = ModelViewersTest.login();
        String[] prj = project(token);
        upload(token, prj, "bundle.zip", new byte[]{4, 5, 6});
        String resId = upload(token, prj, "gone.dwg", png(40, 30));

        // The zip has no preview, so tapping open starts nothing and only shows a toast explaining
        // why.
        ProjectDetailHomeActivity home = tapRow("bundle.zip");
        Screens.tap(Screens.next(home, FilePreviewActivity.class).findViewById(R.id.btn_open_file));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("文件预览生成失败，暂时无法查看", ShadowToast.getTextOfLatestToast());

        Screens.tap(Screens.row(home.findViewById(R.id.file_list), "gone.dwg"));
        FilePreviewActivity preview = Screens.next(home, FilePreviewActivity.class);
        // The drawing is deleted on the server after its preview has opened, so the row and
        // preview exist but the open call finds the file gone.
        ModelViewersTest.call(token, "POST", "api/m/project/resource/delete", null, "prjId", prj[0], "resIds", resId);
        Screens.tap(preview.findViewById(R.id.btn_open_file));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLoginScreensAgreementLinkOpensThePageInTheWebViewer() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LocalServers.idle();
        TextView tips = login.findViewById(R.id.tv_law_tips);
        // The agreement tip holds exactly one link span; clicking it directly stands in for a
        // touch on the linked text.
        URLSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.getText().length(), URLSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(tips);
        WebViewActivity web = Screens.next(login, WebViewActivity.class);

        assertTrue(LoginJourneyTest.texts(web.getWindow().getDecorView()).contains(web.getString(R.string.service_law)));
        WebView page = web.findViewById(R.id.bim_webview);
        assertEquals(AboutActivity.AGREEMENT_URL, shadowOf(page).getLastLoadedUrl());
        // The page load carries a device-info header equal to the application's common query
        // string.
        assertEquals(BimApplication.getInstance().getCommonQuery(), shadowOf(page).getLastAdditionalHttpHeaders().get("device-info"));
        View progress = web.findViewById(R.id.web_loading_pb);
        // The chrome client's progress drives the bar: it stays visible at 40 and hides at 100.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }
}
