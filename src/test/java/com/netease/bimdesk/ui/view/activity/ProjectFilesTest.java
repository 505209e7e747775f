/*
 * Tests of a project's files: browsing, creating folders, deleting, moving onto a taken name, file
 * info, and the rights screen. Each test logs a fresh phone in through the app, then builds
 * projects, folders, uploads and roles with direct HTTP calls that carry that token, and drives
 * the screens through Screens. send makes every direct call and returns the JSON envelope. result
 * also asserts code 200, and the builders newProject, rootOf, folder and upload sit on top of it.
 * rows, row, dialog, menu and pick find views and tap through lists, dialog fragments and the
 * member selector. The app's signed-in user is whoever logged in last, which matters in the tests
 * with two logins.
 */
package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.data.cache.PrefsCache;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Project files (browse, create folder, ...) through FileListActivity against the local server. */
@RunWith(RobolectricTestRunner.class)
public class ProjectFilesTest {
    /**
     * Counts logins in this class, so two logins in the same microsecond still get different
     * phones.
     */
    private static int phones;

    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    /** Logs a fresh phone in through the login screen; returns the access token the app stored. */
    static String login() throws Exception {
        // Takes microseconds from nanoTime, adds the counter, keeps 7 digits with % 10000000 and
        // zero-pads them. For example, 42 gives "13850000042", eleven digits in all.
        String phone = "1385" + String.format("%07d", (System.nanoTime() / 1000 + ++phones) % 10000000);
        LoginJourneyTest.typeLogin(phone, true, null);
        // Returns the token the login left in the app's prefs, so direct calls act as that user.
        return PrefsCache.getString("access-token");
    }

    /** Calls the local server as the user holding token; returns the envelope. */
    static JsonObject call(String token, String path, String... kv) throws Exception {
        // call always uses POST with no body.
        return send(token, "POST", path, null, kv);
    }

    static JsonObject send(String token, String method, String path, byte[] body, String... kv) throws Exception {
        // The URL is the servers' base, then path, '?' and each key=value pair with its value
        // URL-encoded, each followed by '&'. A trailing key without a value is dropped by the loop
        // bound. For example, kv {"prjId","7","resName","a b"} gives "?prjId=7&resName=a+b&".
        StringBuilder q = new StringBuilder(LocalServers.start()).append(path).append('?');
        for (int i = 0; i + 1 < kv.length; i += 2) {
            q.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        }
        HttpURLConnection c = (HttpURLConnection) new URL(q.toString()).openConnection();
        c.setRequestMethod(method);
        // The server reads the user from the access-token header, so every call is made as the
        // token's owner.
        c.setRequestProperty("access-token", token);
        if (body != null) {
            // setDoOutput must be set before getOutputStream. The body is written only when one is
            // given.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // getInputStream throws for an HTTP error status, so such a call fails the test. The body
        // is decoded as UTF-8 only once it is complete, so multi-byte characters are not split.
        try (InputStream in = c.getInputStream()) {
            for (int n; (n = in.read()) >= 0; ) b.write(n);
        }
        return JsonParser.parseString(b.toString("UTF-8")).getAsJsonObject();
    }

    static JsonElement result(String token, String path, String... kv) throws Exception {
        JsonObject o = call(token, path, kv);
        // The whole envelope is the failure message. On success, only its result member is
        // returned.
        assertEquals(o.toString(), 200, o.get("code").getAsInt());
        return o.get("result");
    }

    static String newProject(String token, String title) throws Exception {
        return result(token, "api/m/project/create", "prjTitle", title).getAsJsonObject().get("prjId").getAsString();
    }

    static String rootOf(String token, String prjId) throws Exception {
        // Without a resId, the resource call returns the project's root folder, whose resId is the
        // parent for top-level items.
        return result(token, "api/m/project/resource", "prjId", prjId).getAsJsonObject().get("resId").getAsString();
    }

    static String folder(String token, String prjId, String parent, String name) throws Exception {
        return result(token, "api/m/project/resource/create", "prjId", prjId, "pResId", parent, "resName", name)
                .getAsJsonObject().get("resId").getAsString();
    }

    /** Puts a file into a folder the way an upload does: token, upload store, then file/upload. */
    static String upload(String token, String prjId, String parent, String name, String content) throws Exception {
        byte[] data = content.getBytes("UTF-8");
        // resSize is the byte length of the UTF-8 content, not its character count. For example,
        // "a" gives "1". The server answers with the object id the upload store expects.
        String object = result(token, "api/m/project/file/single-token", "prjId", prjId, "pResId", parent,
                "resName", name, "resSize", String.valueOf(data.length)).getAsJsonObject().get("objectId").getAsString();
        // The raw bytes go to the upload store on the same local server. The registration below
        // then refers to this object.
        send(token, "PUT", "nos/bimdesk/" + object, data);
        return result(token, "api/m/project/file/upload", "prjId", prjId, "pResId", parent, "object", object,
                "resName", name).getAsJsonObject().get("resId").getAsString();
    }

    /** A folder's screen as the signed-in user opens it: home, the project's row, then each folder's row on its path. */
    static FileListActivity openFolder(String name, String prjId, String resId) throws Exception {
        // The resource's prjTitle picks the project on home, and its path gives the folders to tap
        // through.
        JsonObject res = result(PrefsCache.getString("access-token"), "api/m/project/resource", "prjId", prjId, "resId", resId).getAsJsonObject();
        Activity at = Screens.projectHome(res.get("prjTitle").getAsString());
        // Each segment of path is tapped in the current screen's list and opens the next
        // FileListActivity. The last screen is returned.
        for (String folder : res.get("path").getAsString().split("/")) {
            Screens.tap(Screens.row(at.findViewById(R.id.file_list), folder));
            at = Screens.next(at, FileListActivity.class);
        }
        return (FileListActivity) at;
    }

    /** Each row of a list as it shows on screen (scrolled into view in turn). */
    public static List<View> rows(RecyclerView list) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to, and then measured and laid out at 480x800 by hand, so
            // its holder is bound. Positions whose holder still cannot be found are skipped, and
            // the rest are returned in adapter order.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null) out.add(h.itemView);
        }
        return out;
    }

    static String text(View v) {
        return Screens.text(v);
    }

    static View row(RecyclerView list, String name) {
        // Matching is by substring on the row's whole text, so "Site" would also match a row named
        // "Site2". A miss lists every row's trimmed text in the failure.
        for (View v : rows(list)) if (text(v).contains(name)) return v;
        throw new AssertionError("no row " + name + " in " + texts(list));
    }

    public static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View v : rows(list)) out.add(text(v).trim());
        return out;
    }

    /** The dialog shown under tag on the activity, with its view. */
    static View dialog(FragmentActivity a, String tag) {
        // The fragment under tag must be a DialogFragment, and the assertion fails if none is
        // there. Its view is where the tests find their buttons.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, d);
        return d.getView();
    }

    static JsonObject child(String token, String prjId, String parent, String name) throws Exception {
        // Only the parent's direct children are searched, for an exact name. null means the item
        // is absent, which the delete and move tests assert.
        for (JsonElement e : result(token, "api/m/project/resource", "prjId", prjId, "resId", parent)
                .getAsJsonObject().getAsJsonArray("childrenResources")) {
            if (e.getAsJsonObject().get("resName").getAsString().equals(name)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void createFolderInASubfolderAndATakenNameShowsTheServersMessage() throws Exception {
        String token = login();
        String prj = newProject(token, "Depot");
        String dir = folder(token, prj, rootOf(token, prj), "Site");
        upload(token, prj, dir, "a.txt", "a");
        FileListActivity list = openFolder("Site", prj, dir);
        RecyclerView rv = list.findViewById(R.id.file_list);

        // The same name is entered twice: the first creates the folder and the second is refused.
        // The create dialog then stays open showing the server's message.
        for (String name : new String[]{"Plans", "Plans"}) {
            Screens.tap(Screens.row(rv, "新建文件夹"));
            View d = dialog(list, "create");
            ((EditText) d.findViewById(R.id.edt_folder_name)).setText(name);
            Screens.tap(d.findViewById(R.id.tv_create));
        }
        assertNotNull(child(token, prj, dir, "Plans"));
        Screens.shown(Screens.row(rv, "Plans"));
        assertEquals("名称已存在", Screens.text(Screens.shown(dialog(list, "create").findViewById(R.id.tv_error_tip))));
    }

    @Test
    public void ownerDeletesAFileFromItsActionMenu() throws Exception {
        String token = login();
        String prj = newProject(token, "Yard");
        String root = rootOf(token, prj);
        upload(token, prj, root, "old.txt", "x");
        upload(token, prj, root, "kept.txt", "k");
        ProjectDetailHomeActivity home = Screens.projectHome("Yard");
        ViewGroup state = home.findViewById(R.id.bim_load_state_view);
        // Every dialog shown so far must be dismissed, so the first load has ended before the menu
        // is used.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse("the first load ends", d.isShowing());

        menu(home, "old.txt", R.id.tv_action_delete);
        // The delete action opens a ConfirmDialog, whose own delete button sends the request.
        Screens.tap(dialog(home, "ConfirmDialog").findViewById(R.id.tv_action_delete));
        assertEquals(null, child(token, prj, root, "old.txt"));
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse("the delete's loading ends", d.isShowing());
        // After the delete, the load-state view must be either hidden or empty, so it does not
        // cover the list.
        assertFalse("a loading panel covers the list", state.isShown() && state.getChildCount() > 0);
        RecyclerView files = home.findViewById(R.id.file_list);
        Screens.row(files, "kept.txt");
        assertFalse(Screens.text(files), Screens.text(files).contains("old.txt"));
    }

    @Test
    public void moveOntoATakenNameOffersTheServersSuggestedName() throws Exception {
        String token = login();
        String prj = newProject(token, "Pier");
        String root = rootOf(token, prj);
        String dest = folder(token, prj, root, "Archive");
        // Both the target folder and the root hold plan.txt, so the move lands on a taken name.
        upload(token, prj, dest, "plan.txt", "old");
        upload(token, prj, root, "plan.txt", "new");
        ProjectDetailHomeActivity home = Screens.projectHome("Pier");
        menu(home, "plan.txt", R.id.tv_action_move);

        ChooseFolderActivity choose = Screens.next(home, ChooseFolderActivity.class);
        Screens.tap(Screens.row(choose.findViewById(R.id.file_list), "Archive").findViewById(R.id.btn_choose));
        // The popup's tv_item confirms Archive as the target. The rename dialog then offers the
        // server's suggested name, plan(1).txt.
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_item));
        Screens.tap(dialog(choose, "Move&Copy-Rename").findViewById(R.id.tv_action_confirm));
        assertNotNull(child(token, prj, dest, "plan(1).txt"));
        assertEquals(null, child(token, prj, root, "plan.txt"));
    }

    @Test
    public void aMoveTargetLeftBeforeItsFoldersArriveShowsThemOnReturn() throws Exception {
        String token = login();
        String prj = newProject(token, "Quay");
        String root = rootOf(token, prj);
        folder(token, prj, root, "Archive");
        upload(token, prj, root, "plan.txt", "p");
        ProjectDetailHomeActivity home = Screens.projectHome("Quay");
        menu(home, "plan.txt", R.id.tv_action_move);
        ChooseFolderActivity screen = Screens.awayAndBack(home, ChooseFolderActivity.class);
        Screens.shown(Screens.row(screen.findViewById(R.id.file_list), "Archive"));
    }

    /** The last start of screen cls the app made (other starts are passed over). */
    static Intent started(Activity a, Class<?> cls) {
        Intent last = null;
        // Drains all of a's recorded starts and keeps the last one for cls. Starts without a
        // component are passed over. The other starts are consumed too, so later calls will not
        // see them.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) last = i;
        }
        assertNotNull("not started: " + cls.getSimpleName(), last);
        return last;
    }

    /** Taps the ⋯ of the shown row holding name in the screen's file list, then one action of the menu it opens. */
    static void menu(FragmentActivity a, String name, int action) throws Exception {
        // btn_file_info is the row's ⋯. Its menu is the dialog fragment tagged "Dialog", and
        // action is a view id in that menu.
        Screens.tap(Screens.row(a.findViewById(R.id.file_list), name).findViewById(R.id.btn_file_info));
        Screens.tap(dialog(a, "Dialog").findViewById(action));
    }

    @Test
    public void fileInfoShowsTheFilesNameAndVersion() throws Exception {
        String token = login();
        String prj = newProject(token, "Dock");
        String root = rootOf(token, prj);
        upload(token, prj, root, "spec.pdf", "v1");
        // A second upload of the same name makes a second version of the file, which is why 第2版 is
        // expected.
        upload(token, prj, root, "spec.pdf", "v2");
        ProjectDetailHomeActivity home = Screens.projectHome("Dock");
        menu(home, "spec.pdf", R.id.tv_action_info);

        FileInfoActivity a = Screens.next(home, FileInfoActivity.class);
        assertEquals("spec.pdf", Screens.text(Screens.shown(a.findViewById(R.id.tv_filename))));
        assertEquals("第2版", Screens.text(Screens.shown(a.findViewById(R.id.tv_current_version))));
    }

    @Test
    public void readersMenuHidesChangesAndTheRightsScreenGroupsMembersByRight() throws Exception {
        String owner = login();
        String prj = newProject(owner, "Quay");
        String root = rootOf(owner, prj);
        String dir = folder(owner, prj, root, "Site");
        upload(owner, prj, root, "memo.txt", "m");
        // The second login makes the member the app's signed-in user, so the screens below show
        // his view.
        String member = login();
        org.junit.Assert.assertNotEquals(owner, member);
        String memberTel = result(member, "api/m/user").getAsJsonObject().get("userTel").getAsString();
        // The member is added by his phone, and the first entry of the answer gives his userId.
        String memberId = result(owner, "api/m/project/member/add", "prjId", prj, "members", memberTel)
                .getAsJsonArray().get(0).getAsJsonObject().get("userId").getAsString();
        // The member gets role 4 on the folder and role 2 on memo.txt. The checks below pin what
        // he is offered under each.
        result(owner, "api/m/project/auth/role/add", "prjId", prj, "resId", dir, "roleId", "4", "operateIds", memberId);
        String memo = child(owner, prj, root, "memo.txt").get("resId").getAsString();
        result(owner, "api/m/project/auth/role/add", "prjId", prj, "resId", memo, "roleId", "2", "operateIds", memberId);

        // the member (now logged in) may only read the file: its menu offers no move, copy or delete
        ProjectDetailHomeActivity home = Screens.projectHome("Quay");
        Screens.tap(Screens.row(home.findViewById(R.id.file_list), "memo.txt").findViewById(R.id.btn_file_info));
        View menu = dialog(home, "Dialog");
        // For memo.txt, the move, copy and delete actions must all be hidden, not just disabled.
        for (int id : new int[]{R.id.tv_action_move, R.id.tv_action_copy, R.id.tv_action_delete}) {
            assertEquals(View.GONE, menu.findViewById(id).getVisibility());
        }
        Screens.tap(menu.findViewById(R.id.tv_cancel));

        // the folder's rights (the member edits there, so its ⋯ shows), from the folder's menu
        menu(home, "Site", R.id.tv_action_permission);
        ResRightEditActivity rights = Screens.next(home, ResRightEditActivity.class);
        List<String> tips = new ArrayList<>();
        // The four section headers are read in order: 负责人, 编辑者, 下载者, 只读者.
        for (int id : new int[]{R.id.tv_tip_header, R.id.tv_tip_editer, R.id.tv_tip_downloader, R.id.tv_tip_reader}) {
            tips.add(((TextView) rights.findViewById(id)).getText().toString());
        }
        assertEquals(java.util.Arrays.asList("负责人(1人):", "编辑者(1人):", "下载者(0人):", "只读者(0人):"), tips);
    }

    @Test
    public void theOwnerGivesAndTakesRightsThroughThePlusAndMinusItems() throws Exception {
        String owner = login();
        String prj = newProject(owner, "Pier");
        String dir = folder(owner, prj, rootOf(owner, prj), "Site");
        String[] a = MembersJourneyTest.otherUser(MembersJourneyTest.phone());
        String[] b = MembersJourneyTest.otherUser(MembersJourneyTest.phone());
        // Names are set, so the selector's rows can be found by them.
        result(a[1], "api/m/user/modify", "trueName", "钱博");
        result(b[1], "api/m/user/modify", "trueName", "孙丽");
        result(owner, "api/m/project/member/add", "prjId", prj, "members", a[0] + "," + b[0]);
        // Role 3 on Site puts a under 下载者, which the minus removes below.
        result(owner, "api/m/project/auth/role/add", "prjId", prj, "resId", dir, "roleId", "3", "operateIds", a[0]);

        ProjectDetailHomeActivity home = Screens.projectHome("Pier");
        menu(home, "Site", R.id.tv_action_permission);
        ResRightEditActivity rights = Screens.next(home, ResRightEditActivity.class);
        // 只读者 has no one yet (b edits, as a member with no right of their own): its only item, the +, adds b; 下载者's − takes a off
        pick(rights, R.id.reader_list, R.drawable.circle_1px_cccccc_add, "孙丽", false);
        pick(rights, R.id.downloader_list, R.drawable.circle_1px_cccccc_minus, "钱博", false);
        assertEquals("只读者(1人):", ((TextView) rights.findViewById(R.id.tv_tip_reader)).getText().toString());
        assertEquals("下载者(0人):", ((TextView) rights.findViewById(R.id.tv_tip_downloader)).getText().toString());

        // a 负责人 of the folder (not the owner, whom the selector never lists) takes it off himself: the app asks first, and its 确定 goes on
        String[] me = MembersJourneyTest.appLogin(MembersJourneyTest.phone());
        result(me[1], "api/m/user/modify", "trueName", "周航");
        result(owner, "api/m/project/member/add", "prjId", prj, "members", me[0]);
        result(owner, "api/m/project/auth/role/add", "prjId", prj, "resId", dir, "roleId", "5", "operateIds", me[0]);
        home = Screens.projectHome("Pier");
        menu(home, "Site", R.id.tv_action_permission);
        rights = Screens.next(home, ResRightEditActivity.class);
        // asked is true, because removing himself brings up a popup whose 确定 must be tapped.
        pick(rights, R.id.header_list, R.drawable.circle_1px_cccccc_minus, "周航", true);
        assertEquals("负责人(1人):", ((TextView) rights.findViewById(R.id.tv_tip_header)).getText().toString());
        for (JsonElement e : result(owner, "api/m/project/auth/role/infos", "prjId", prj, "resId", dir).getAsJsonArray()) {
            // Once he is off, the server must list him on the folder with role 4. Only his own
            // entry is checked.
            if (e.getAsJsonObject().getAsJsonObject("user").get("userId").getAsString().equals(me[0])) assertEquals(4, e.getAsJsonObject().getAsJsonObject("role").get("roleId").getAsInt());
        }
    }

    /**
     * Taps the section's item drawn with icon, picks the member shown with the name in the selector it opens and confirms
     * (when asked, also with the 确定 of the popup the selector shows then).
     */
    private static void pick(ResRightEditActivity rights, int section, int icon, String name, boolean asked) throws Exception {
        RecyclerView items = rights.findViewById(section);
        View item = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            // An item is chosen by the drawable resource its iv_cicle background was created from.
            // If several match, the last one wins.
            View c = items.getChildAt(i).findViewById(R.id.iv_cicle);
            if (c != null && shadowOf(c.getBackground()).getCreatedFromResId() == icon) item = items.getChildAt(i);
        }
        assertNotNull("no item drawn with " + icon, item);
        item.requestRectangleOnScreen(new android.graphics.Rect(0, 0, item.getWidth(), item.getHeight()), true); // the user scrolls to it
        Screens.tap(item);
        UserListSelectorActivity selector = Screens.next(rights, UserListSelectorActivity.class);
        Screens.tap(Screens.row(selector.findViewById(R.id.rcv_at_reminders), name));
        // The selector opened by the tap has no caller set, so rights is set as its calling
        // activity before it returns its result.
        shadowOf(selector).setCallingActivity(rights.getComponentName());
        Screens.tap(selector.findViewById(R.id.common_title_right_btn));
        if (asked) Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_action));
        assertTrue("the selector stays open", selector.isFinishing());
        // Robolectric does not deliver the selector's result, so it is handed to rights here. idle
        // lets the rights change and the reload finish.
        shadowOf(rights).receiveResult(selector.getIntent(), Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        LocalServers.idle();
    }

    /**
     * A folder and a file on the project home; the folder, seen there while empty, then given two files (by the web page or another member), opened
     * from its row on the project home when it is opened again: the folder's screen shows its files.
     */
    private static void folderFilledLaterShowsItsFiles(String token, String prj, String project) throws Exception {
        String root = rootOf(token, prj);
        String dir = folder(token, prj, root, "现场照片");
        upload(token, prj, root, "总图.txt", "r");
        // The folder is first seen on project home while still empty. This lets the reopen below
        // check that files added afterwards are shown.
        RecyclerView top = Screens.projectHome(project).findViewById(R.id.file_list);
        Screens.shown(Screens.row(top, "现场照片"));
        Screens.shown(Screens.row(top, "总图.txt"));
        upload(token, prj, dir, "外墙.txt", "a");
        upload(token, prj, dir, "屋面.txt", "b");
        // Project home is opened again after the uploads, and the folder is entered from its row
        // there.
        ProjectDetailHomeActivity detail = Screens.projectHome(project);
        Screens.tap(Screens.row(detail.findViewById(R.id.file_list), "现场照片"));
        RecyclerView files = Screens.next(detail, FileListActivity.class).findViewById(R.id.file_list);
        Screens.shown(Screens.row(files, "外墙.txt"));
        Screens.shown(Screens.row(files, "屋面.txt"));
    }

    @Test
    public void aFolderLeftBeforeItsFilesArriveShowsThemOnReturn() throws Exception {
        String token = login();
        String prj = newProject(token, "Shed");
        String dir = folder(token, prj, rootOf(token, prj), "Roof");
        upload(token, prj, dir, "tiles.txt", "t");
        ProjectDetailHomeActivity home = Screens.projectHome("Shed");
        Screens.tap(Screens.row(home.findViewById(R.id.file_list), "Roof"));
        // The folder's screen, opened from the row, is left and returned to through
        // Screens.awayAndBack, and must then list the file.
        FileListActivity screen = Screens.awayAndBack(home, FileListActivity.class);
        Screens.shown(Screens.row(screen.findViewById(R.id.file_list), "tiles.txt"));
    }

    @Test
    public void aProjectLeftBeforeItsFilesArriveShowsThemOnReturn() throws Exception {
        String token = login();
        String prj = newProject(token, "Porch");
        upload(token, prj, rootOf(token, prj), "steps.txt", "s");
        HomeActivity list = Screens.home();
        Screens.tap(Screens.row(list.findViewById(R.id.recyclerview_myproject), "Porch"));
        ProjectDetailHomeActivity screen = Screens.awayAndBack(list, ProjectDetailHomeActivity.class);
        Screens.shown(Screens.row(screen.findViewById(R.id.file_list), "steps.txt"));
    }

    @Test
    public void rightsLeftBeforeTheyArriveShowOnReturn() throws Exception {
        String owner = login();
        String prj = newProject(owner, "Barn");
        String dir = folder(owner, prj, rootOf(owner, prj), "Loft");
        String[] a = MembersJourneyTest.otherUser(MembersJourneyTest.phone());
        result(owner, "api/m/project/member/add", "prjId", prj, "members", a[0]);
        result(owner, "api/m/project/auth/role/add", "prjId", prj, "resId", dir, "roleId", "3", "operateIds", a[0]);
        ProjectDetailHomeActivity home = Screens.projectHome("Barn");
        menu(home, "Loft", R.id.tv_action_permission);
        ResRightEditActivity screen = Screens.awayAndBack(home, ResRightEditActivity.class);
        assertEquals("下载者(1人):", ((TextView) screen.findViewById(R.id.tv_tip_downloader)).getText().toString());
    }

    @Test
    public void theOwnerOpensASubfolderFromTheProjectHome() throws Exception {
        // A fixed phone logs in, and the token the app stored is used to build the data.
        PhotoUploadJourneyTest.login("13830300001");
        String token = PrefsCache.getString("access-token");
        folderFilledLaterShowsItsFiles(token, newProject(token, "Plaza"), "Plaza");
    }

    /** A member added by phone, after his login through the app; returns the owner's token and the project. */
    private static String[] memberOf(String phone, String project) throws Exception {
        // The phone first logs in through the app, so adding it by phone finds an existing user. A
        // new owner then creates the project. The method returns the owner's token and the project
        // id.
        PhotoUploadJourneyTest.login(phone);
        String owner = MembersJourneyTest.otherUser(MembersJourneyTest.phone())[1];
        String prj = newProject(owner, project);
        result(owner, "api/m/project/member/add", "prjId", prj, "members", phone);
        return new String[]{owner, prj};
    }

    /** A member added by phone, made a reader of the project's memo.txt. */
    private static void readerOfMemo(String phone, String project) throws Exception {
        String[] s = memberOf(phone, project);
        String memo = upload(s[0], s[1], rootOf(s[0], s[1]), "memo.txt", "m");
        // The first entry of the project's member list gets role 2 on memo.txt.
        String me = result(s[0], "api/m/project/member/all", "prjId", s[1]).getAsJsonArray().get(0).getAsJsonObject().get("userId").getAsString();
        result(s[0], "api/m/project/auth/role/add", "prjId", s[1], "resId", memo, "roleId", "2", "operateIds", me);
    }

    @Test
    public void aMemberOpensASubfolderFromTheProjectHome() throws Exception {
        String[] s = memberOf("13830300002", "Arcade");
        folderFilledLaterShowsItsFiles(s[0], s[1], "Arcade");
    }

    @Test
    public void aReaderIsNotOfferedTheFilesRename() throws Exception {
        readerOfMemo("13830300004", "Kiosk");

        // a reader may preview the file but not rename it (the server refuses it): the file's menu offers no rename
        ProjectDetailHomeActivity home = Screens.projectHome("Kiosk");
        Screens.tap(Screens.row(home.findViewById(R.id.file_list), "memo.txt").findViewById(R.id.btn_file_info));
        // Only the rename action is checked, and it must be hidden.
        assertEquals(View.GONE, dialog(home, "Dialog").findViewById(R.id.tv_action_rename).getVisibility());
    }

    @Test
    public void theAppRefusesAReaderTheFilesDownload() throws Exception {
        readerOfMemo("13830300003", "Vault");

        ProjectDetailHomeActivity detail = Screens.projectHome("Vault");
        Screens.tap(Screens.row(detail.findViewById(R.id.file_list), "memo.txt"));
        // Tapping the file's row opens its preview, and the preview's right title button opens its
        // info screen.
        FilePreviewActivity preview = Screens.next(detail, FilePreviewActivity.class);
        Screens.tap(preview.findViewById(R.id.common_title_right_btn)); // 文件信息
        FileInfoActivity info = Screens.next(preview, FileInfoActivity.class);
        // its offline switch, the download, is locked for a reader (scrolled to): the app does not ask the server
        View offline = info.findViewById(R.id.switch_savefile_offline);
        // The switch is scrolled into view first, so Screens.shown checks it as the user would see
        // it.
        offline.requestRectangleOnScreen(new android.graphics.Rect(0, 0, offline.getWidth(), offline.getHeight()), true);
        assertFalse(Screens.shown(offline).isEnabled());
    }
}
