package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.Screens;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.loginapi.server.URSLocalServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J18: a file's marks listed by FileMarkListActivity, then a comment with a mention sent from MarkDetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class MarkJourneyTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    /** What a colleague does outside the app (the web page, another phone): plain calls to the local servers. */
    public static final class Web {
        private Web() {
        }

        public static String login(String phone) throws Exception {
            String urs = System.getProperty("urs.host");
            post(urs + "/v1/api/m/login/sms", "mobile=" + phone);
            JsonObject r = JsonParser.parseString(post(urs + "/v1/api/m/login/smslogin",
                    "mobile=" + phone + "&smsCode=" + URSLocalServer.sentCode(phone))).getAsJsonObject();
            return call(null, "api/m/login/urs", "appId", "web", "appToken", r.get("result").getAsString())
                    .getAsJsonObject().get("accessToken").getAsString();
        }

        /** Logs in and enters the name as the improve-info screen does; returns the token. */
        public static String login(String phone, String name) throws Exception {
            String token = login(phone);
            call(token, "api/m/user/modify", "trueName", name);
            return token;
        }

        /** Calls the app server as the given user; returns "result", or throws with the server's code. */
        public static JsonElement call(String token, String path, String... kv) throws Exception {
            StringBuilder form = new StringBuilder(token == null ? "" : "accessToken=" + token);
            for (int i = 0; i < kv.length; i += 2) {
                form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            JsonObject o = JsonParser.parseString(post(LocalServers.start() + path, form.toString())).getAsJsonObject();
            if (o.get("code").getAsInt() != 200) throw new IllegalStateException(o.toString());
            return o.get("result");
        }

        /** A project owned by the token's user with the given phones as members; returns its id. */
        public static String project(String token, String title, String... phones) throws Exception {
            String prjId = call(token, "api/m/project/create", "prjTitle", title).getAsJsonObject().get("prjId").getAsString();
            for (String phone : phones) call(token, "api/m/project/member/add", "prjId", prjId, "members", phone);
            return prjId;
        }

        /** Uploads a file into the project's root the way the app's upload does; returns the resource. */
        public static JsonObject upload(String token, String prjId, String name, String text) throws Exception {
            return upload(token, prjId, name, text.getBytes(StandardCharsets.UTF_8));
        }

        public static JsonObject upload(String token, String prjId, String name, byte[] data) throws Exception {
            JsonObject t = call(token, "api/m/project/file/single-token", "prjId", prjId, "resName", name,
                    "resSize", String.valueOf(data.length)).getAsJsonObject();
            String object = t.get("objectId").getAsString();
            send("PUT", LocalServers.start() + "nos/bimdesk/" + object, data);
            return call(token, "api/m/project/file/upload", "prjId", prjId, "resName", name, "object", object)
                    .getAsJsonObject();
        }

        private static String post(String url, String form) throws Exception {
            return send("POST", url, form.getBytes(StandardCharsets.UTF_8));
        }

        private static String send(String method, String url, byte[] body) throws Exception {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            }
            return buf.toString("UTF-8");
        }
    }

    /** Signs the phone in through the app's own login screen (see LoginJourneyTest). */
    public static void appLogin(String phone) throws Exception {
        LoginJourneyTest.typeLogin(phone, true, null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(com.chuangji.bimdesktop.R.id.common_center_title_tv)).getText().toString();
    }

    /** The shown row of the list holding the text, the list scrolled down to it as a user scrolls. */
    public static View scrolledTo(RecyclerView list, String text) throws Exception {
        for (int k = 0; !Screens.text(list).contains(text) && k < list.getAdapter().getItemCount(); k++) {
            list.scrollToPosition(k);
            LocalServers.idle();
        }
        return Screens.row(list, text);
    }

    /** How many of the row's texts are the name, each one shown on screen. */
    static int shownNames(View v, String name) {
        if (v instanceof TextView) return name.equals(((TextView) v).getText().toString()) && Screens.shown(v) != null ? 1 : 0;
        int n = 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) n += shownNames(((ViewGroup) v).getChildAt(i), name);
        return n;
    }

    /** The mark's snapshot shows as wide and as high as the image its row asks the server for. */
    static void snapshotFits(View row, String snap) {
        SimpleDraweeView img = (SimpleDraweeView) Screens.shown(row.findViewById(R.id.mark_img));
        String asked = snap + "?imageView&thumbnail=" + img.getWidth() + "z" + img.getHeight();
        assertTrue(asked + " " + img.getController(), String.valueOf(img.getController()).contains(asked));
    }

    @Test
    public void marksOfAFileAreListedAndACommentReachesTheServer() throws Exception {
        appLogin("13800051801");
        String me = AppInfo.getInstance().getUserId();
        Web.login("13800051801", "周航");
        String colleague = Web.login("13800051802", "钱博");
        Web.login("13800051803", "孙丽");
        String prjId = Web.project(colleague, "Marks", "13800051801", "13800051803");
        String resId = Web.upload(colleague, prjId, "plan.dwg", FileViewersTest.png(900, 500)).get("resId").getAsString();
        String snap = LocalServers.start() + "nos/bimdesk/stairs.png";
        Web.send("PUT", snap, FileViewersTest.png(600, 360));
        String discussId = Web.call(colleague, "api/m/discuss/add", "prjId", prjId, "resId", resId, "noteType", "1",
                "discussContent", "check the stairs", "versionId", "1", "atMembers", me, "snapshotImg", snap).getAsJsonObject().get("discussId").getAsString();

        // project home -> the drawing's row -> its preview's open -> the viewer's mark list -> the mark
        FlatViewerActivity flat = markListTapped("Marks", "plan.dwg");
        Activity list = Screens.next(flat, FileMarkListActivity.class);
        assertEquals("全部标注(1)", title(list));
        View mark = Screens.row(list.findViewById(R.id.mark_list), "check the stairs");
        assertEquals(Screens.text(mark), 1, shownNames(mark, "周航")); // the mark mentions the user
        snapshotFits(mark, snap);
        Screens.tap(mark.findViewById(R.id.mark_content)); // its text: the snapshot in the middle opens the photo
        Activity detail = Screens.next(list, MarkDetailActivity.class);
        snapshotFits(Screens.row(detail.findViewById(R.id.data_list), "check the stairs"), snap);

        // the field, tapped, takes the focus and opens the mention row; the two other members are offered, the user picks one
        EditText field = detail.findViewById(R.id.coment_content_et);
        Screens.tap(field);
        field.requestFocus();
        LocalServers.idle();
        Screens.tap(detail.findViewById(R.id.do_remind_tv));
        Intent pick = shadowOf(detail).peekNextStartedActivityForResult().intent;
        Activity people = Screens.next(detail, UserListSelectorActivity.class);
        RecyclerView rows = people.findViewById(R.id.rcv_at_reminders);
        assertFalse(Screens.text(rows), Screens.text(rows).contains("138000518")); // names, not phones
        Screens.row(rows, "孙丽");
        Screens.tap(Screens.row(rows, "钱博"));
        shadowOf(people).setCallingActivity(detail.getComponentName());
        Screens.tap(people.findViewById(R.id.common_title_right_btn));
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(people).getResultIntent());
        field.setText("fixed on site");
        Screens.tap(detail.findViewById(R.id.send_btn));
        JsonObject comment = Web.call(colleague, "api/m/comment/info", "discussId", discussId).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("fixed on site", comment.get("commentContent").getAsString());
        assertTrue(comment.toString(), comment.toString().contains("13800051802") && !comment.toString().contains("13800051803"));
        scrolledTo(detail.findViewById(R.id.data_list), "fixed on site"); // below the mark
        // a second comment reloads the list, its rows bound again: each mention shows once
        field.setText("second look");
        Screens.tap(detail.findViewById(R.id.send_btn));
        RecyclerView thread = detail.findViewById(R.id.data_list);
        assertEquals(Screens.text(thread), 1, shownNames(Screens.row(thread, "check the stairs"), "周航"));
        assertEquals(Screens.text(thread), 1, shownNames(scrolledTo(thread, "fixed on site"), "钱博"));
    }

    @Test
    public void marksLeftBeforeTheyArriveShowOnReturn() throws Exception {
        appLogin("13800051804");
        String colleague = Web.login("13800051805");
        String prjId = Web.project(colleague, "Marks away", "13800051804");
        String resId = Web.upload(colleague, prjId, "hall.dwg", FileViewersTest.png(900, 500)).get("resId").getAsString();
        Web.call(colleague, "api/m/discuss/add", "prjId", prjId, "resId", resId, "noteType", "1",
                "discussContent", "check the doors", "versionId", "1");

        FlatViewerActivity flat = markListTapped("Marks away", "hall.dwg");
        FileMarkListActivity screen = Screens.awayAndBack(flat, FileMarkListActivity.class);
        assertEquals("全部标注(1)", title(screen));
        Screens.row(screen.findViewById(R.id.mark_list), "check the doors");
    }

    /** Project home -> the drawing's row -> its preview's open -> the viewer, whose mark list is tapped. */
    private static FlatViewerActivity markListTapped(String projectTitle, String drawing) throws Exception {
        ProjectDetailHomeActivity project = Screens.projectHome(projectTitle);
        Screens.tap(Screens.row(project.findViewById(R.id.file_list), drawing));
        FilePreviewActivity preview = Screens.next(project, FilePreviewActivity.class);
        Screens.tap(preview.findViewById(R.id.btn_open_file));
        FlatViewerActivity flat = Screens.next(preview, FlatViewerActivity.class);
        Screens.tap(flat.findViewById(R.id.tv_unity_show_list));
        return flat;
    }
}
