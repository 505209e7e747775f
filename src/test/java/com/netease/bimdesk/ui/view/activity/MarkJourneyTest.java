package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.ResourcesDTO;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J18: a file's marks listed by FileMarkListActivity, then a comment sent from MarkDetailActivity. */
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
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            JsonObject t = call(token, "api/m/project/file/single-token", "prjId", prjId, "resName", name,
                    "resSize", String.valueOf(data.length)).getAsJsonObject();
            String object = t.get("objectId").getAsString();
            send("PUT", LocalServers.start() + "nos/bimdesk/" + object, data);
            return call(token, "api/m/project/file/upload", "prjId", prjId, "resName", name, "object", object)
                    .getAsJsonObject();
        }

        public static ResourcesDTO resource(JsonObject res) {
            return new Gson().fromJson(res, ResourcesDTO.class);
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

    @Test
    public void marksOfAFileAreListedAndACommentReachesTheServer() throws Exception {
        appLogin("13800051801");
        String colleague = Web.login("13800051802");
        Web.login("13800051803");
        String prjId = Web.project(colleague, "Marks", "13800051801", "13800051803");
        JsonObject file = Web.upload(colleague, prjId, "plan.txt", "ground floor");
        String resId = file.get("resId").getAsString();
        String discussId = Web.call(colleague, "api/m/discuss/add", "prjId", prjId, "resId", resId, "noteType", "1",
                "discussContent", "check the stairs", "versionId", "1").getAsJsonObject().get("discussId").getAsString();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), FileMarkListActivity.class);
        open.putExtra("resFileInfoDTO", Web.resource(file));
        Activity list = Robolectric.buildActivity(FileMarkListActivity.class, open).setup().get();
        LocalServers.idle();
        assertEquals("全部标注(1)", title(list));
        RecyclerView rows = list.findViewById(R.id.mark_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(MarkDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(MarkDetailActivity.class, detailIntent).setup().get();
        LocalServers.idle();
        // the two other members, offered to mention
        assertTrue(detail.findViewById(R.id.do_remind_tv).isShown());
        detail.findViewById(R.id.do_remind_tv).performClick();
        Activity people = LoginJourneyTest.next(detail, UserListSelectorActivity.class);
        String shown = ProjectFilesTest.texts((RecyclerView) people.findViewById(R.id.rcv_at_reminders)).toString();
        assertTrue(shown, shown.contains("13800051802") && shown.contains("13800051803"));
        ((EditText) detail.findViewById(R.id.coment_content_et)).setText("fixed on site");
        detail.findViewById(R.id.send_btn).performClick();
        LocalServers.idle();
        JsonObject comments = Web.call(colleague, "api/m/comment/info", "discussId", discussId).getAsJsonObject();
        assertEquals(1, comments.get("total").getAsInt());
        assertEquals("fixed on site",
                comments.getAsJsonArray("list").get(0).getAsJsonObject().get("commentContent").getAsString());
        assertTrue(((RecyclerView) detail.findViewById(R.id.data_list)).getAdapter().getItemCount() >= 2);
    }
}
