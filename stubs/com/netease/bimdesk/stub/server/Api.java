// Local stand-in for the app's server: the BimDeskApi endpoints over an in-memory store.
package com.netease.bimdesk.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonStreamParser;
import com.netease.bimdesk.stub.server.LocalServer.Fail;
import com.netease.bimdesk.stub.server.LocalServer.Req;
import com.netease.loginapi.server.URSLocalServer;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Routes by path (any method). Every entity lives in memory; list answers are built from it.
 * Codes: 20404 no/unknown token, 15012 access token expired (refresh token still accepted),
 * 20403 forbidden or frozen, 20601 no such project/member, 20400 bad input or name taken,
 * 21302 member limit, 22301 capacity full, 404 unknown path.
 */
public final class Api {
    interface H {
        Object call(Req r) throws Exception;
    }

    static final int FOLDER = 3, FILE = 4;
    static final long DAY = 24L * 3600 * 1000;
    /** prjTypeId -> {memberLimit, capacityLimit bytes}; 0 is the trial type. */
    public final Map<Integer, long[]> projectTypes = new HashMap<>();
    public long accessTokenLife = 7 * DAY;
    public long trialDays = 30;

    final String base;
    /** Short links are on the app's short-link host (QrScanActivity takes only those); nothing fetches them. */
    static final String SHORT = "https://company.example/s/";
    BimStream bim;
    final Map<String, H> routes = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final Map<String, byte[]> blobs = new ConcurrentHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> accounts = new HashMap<>();
    final Map<String, String[]> tokens = new HashMap<>(); // token -> {userId, expiry, kind}
    final Map<String, Enterprise> enterprises = new LinkedHashMap<>();
    final Map<String, Project> projects = new LinkedHashMap<>();
    final Map<String, Res> res = new LinkedHashMap<>();
    final Map<String, Discuss> discusses = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Process> processes = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Map<String, Object>> records = new ArrayList<>();
    final Map<String, String[]> shorts = new HashMap<>(); // shortId -> {type, prjId, resId, signature}
    final Map<String, String> uploads = new HashMap<>(); // object -> userId
    final List<String[]> releases = new ArrayList<>(); // {version, forced, description, link}
    final List<Object> flowReports = new ArrayList<>();
    final List<JsonElement> events = new ArrayList<>(); // usage-statistics records posted to da/receiver
    private long seq = 1000, lastTs;

    // ------------------------------------------------------------------ model

    static final class User {
        String userId, userTel, userName, trueName, postTitle, qualification, companyName, address, userPhoto, userPhotoThum;
        Boolean finishInfo = false;
        long createTs, modifyTs, lastLoginTs;
        transient int hiddenStatus; // 1 hides the sample project (PrjHideStatusDTO.isHidden)
        transient List<String[]> configRes = new ArrayList<>();
    }

    static final class Enterprise {
        String enpId, enpNm, authorId, remark, stkId;
        long createTs, modifyTs;
        transient boolean frozen;
        transient int prjTypeId;
        transient long typeEndTs;
    }

    static final class Member {
        String userId, prjId, nickName;
        int roleCd, memStatus, starYn;
        long applicationTs, approvalTs, leaveTs, starTs;
    }

    static final class Project {
        String prjId, prjTitle, prjNotice, prjImg, enpId, authorId, teamId;
        int prjStatus = 1, isSample;
        long createTs, modifyTs, archiveTs, deleteTs;
        transient String rootId, shortId;
        transient boolean deleted;
        transient Map<String, Member> members = new LinkedHashMap<>();
    }

    static final class Ver {
        int versionId;
        String object, md5, authorId;
        long size, ts;
    }

    static final class Res {
        String resId, prjId, pResId, resName, resExtension, authorId, lastOpt, shortId, jobId;
        int resType;
        long createTs, modifyTs, deleteTs;
        boolean deleted;
        List<Ver> versions = new ArrayList<>();
        Map<String, Integer> rights = new LinkedHashMap<>();
    }

    static final class Discuss {
        String discussId, discussContent, userId, resId, prjId, noteType, bimData, snapshotImg;
        int discussIndex, versionId;
        long createTs, modifyTs;
        boolean deleted;
        List<String> at = new ArrayList<>();
    }

    static final class Comment {
        String commentId, discussId, prjId, resId, commentContent, userId, replyCommentId, replyMember;
        int versionId;
        long createTs;
        List<String> at = new ArrayList<>();
    }

    static final class Node {
        String taskId, userId, comment;
        int approveStatus = -1;
        long createTime, approvalTs;
    }

    static final class Process {
        String prsId, prjId, prsTitle, prsExp, startUserId, apvId, drawUserId, signatureUrl;
        int prsStatus, cur, drawStatus, apvType;
        long createTs, modifyTs;
        List<String> resIds = new ArrayList<>();
        List<Node> nodes = new ArrayList<>();
        Set<String> seenBy = new HashSet<>();
        Map<String, String> signatures = new HashMap<>(); // resId -> signature code
    }

    static final class Notice {
        String eventId, prjId, userId, content;
        int eventType, readYn;
        long createTs;
    }

    // ------------------------------------------------------------------ routing

    Api(String base) {
        this.base = base;
        projectTypes.put(0, new long[]{10, 1L << 30});
        projectTypes.put(1, new long[]{100, 100L << 30});
        routes();
    }

    synchronized Object call(Req r) throws Exception {
        H h = routes.get(r.path);
        if (h == null) throw new Fail(404, "接口不存在 " + r.path);
        if (!open.contains(r.path)) r.user = caller(r.token);
        else if (r.token != null && tokens.containsKey(r.token)) r.user = users.get(tokens.get(r.token)[0]); // a signed-in caller on an open path
        return h.call(r);
    }

    private void on(String path, H h) {
        routes.put(path, h);
    }

    private User caller(String token) throws Fail {
        String[] t = token == null ? null : tokens.get(token);
        if (t == null) throw new Fail(20404, "未登录");
        if (Long.parseLong(t[1]) < System.currentTimeMillis()) throw new Fail(15012, "token 已过期");
        return users.get(t[0]);
    }

    synchronized long now() {
        lastTs = Math.max(System.currentTimeMillis(), lastTs + 1);
        return lastTs;
    }

    synchronized String id() {
        return Long.toString(++seq);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<String> ids(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        String t = s.trim();
        if (t.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(t).getAsJsonArray()) {
                out.add(e.isJsonObject() ? e.getAsJsonObject().get("userId").getAsString() : e.getAsString());
            }
            return out;
        }
        for (String x : t.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    private void routes() {
        open.addAll(Arrays.asList("api/m/login/urs", "api/m/version", "api/m/s/info", "api/m/process/signature",
                "stub/version/publish", "stub/enterprise/freeze", "stub/enterprise/type", "stub/token/expire", "da/receiver"));
        // ---- session
        on("api/m/login/urs", this::login);
        on("api/m/acount/logout", r -> {
            tokens.values().removeIf(t -> t[0].equals(r.user.userId));
            return true;
        });
        on("api/m/im/get-token", r -> m("account", r.user.userId, "token", r.token));
        on("api/m/user/pwd-state", r -> m("passSet", false, "secuEmail", m("active", false)));
        on("api/m/version", this::version);
        // The temperature comes from the latitude alone, not from weather data: 30 minus half its
        // absolute value, rounded, so lat 40 gives 10℃ and a missing lat gives 30℃.
        on("api/m/weather", r -> m("data", m("weather", Math.round(30 - Math.abs(Double.parseDouble(r.s("lat") == null ? "0" : r.s("lat"))) / 2) + "℃")));
        on("api/m/flow/external/flow-statics", r -> flowReports.add(r.need("externalFlowModels")));
        on("da/receiver", r -> { // body: JSON records joined with no separator; HTTP 200 is success
            List<JsonElement> got = new ArrayList<>();
            new JsonStreamParser(new String(r.body, java.nio.charset.StandardCharsets.UTF_8)).forEachRemaining(got::add);
            events.addAll(got);
            return got.size();
        });
        // ---- user
        on("api/m/user", r -> user(r.user, null));
        on("api/m/user/modify", r -> modifyUser(r, true));
        on("api/m/user/single-modify", r -> modifyUser(r, false));
        on("api/m/user/post-titles", r -> codes("post", "项目经理", "设计师", "工程师", "施工员", "其他"));
        on("api/m/user/qualifications", r -> {
            List<Map<String, Object>> l = codes("q", "建筑师", "结构工程师", "建造师", "其他");
            for (Map<String, Object> q : l) q.put("children", Collections.singletonList(m("code", q.get("code") + "-1", "value", q.get("value"))));
            return l;
        });
        on("api/m/user/get-config-resource", r -> {
            List<Object> out = new ArrayList<>();
            for (String[] c : r.user.configRes) {
                Res x = res.get(c[1]);
                if (x != null && !x.deleted && isMember(projects.get(c[0]), r.user)) out.add(res(x, r.user, 0, true));
            }
            return out;
        });
        on("api/m/user/set-config-resource", r -> {
            String prjId = r.need("prjId"), resId = r.need("resId");
            folder(member(prjId, r.user), resId);
            r.user.configRes.removeIf(c -> c[1].equals(resId));
            r.user.configRes.add(0, new String[]{prjId, resId});
            return true;
        });
        // ---- enterprise
        on("api/m/enterprise/all", r -> {
            List<Object> out = new ArrayList<>();
            boolean owner = r.b("isOwner");
            for (Enterprise e : enterprises.values()) {
                boolean mine = e.authorId.equals(r.user.userId);
                if (mine || !owner && inEnterprise(e, r.user)) out.add(m("role", mine ? "owner" : "member", "enpInfo", e));
            }
            return out;
        });
        on("api/m/enterprise/info", r -> {
            Enterprise e = enterprises.get(r.need("enpId"));
            if (e == null) throw new Fail(20601, "机构不存在");
            return e;
        });
        on("api/m/enterprise/member", r -> {
            Project p = member(r.need("prjId"), r.user);
            Set<String> seen = new java.util.LinkedHashSet<>();
            for (Project q : projects.values()) {
                if (!q.deleted && p.enpId != null && p.enpId.equals(q.enpId)) seen.addAll(joined(q));
            }
            List<Object> out = new ArrayList<>();
            for (String u : seen) {
                Map<String, Object> d = user(users.get(u), null);
                d.put("isInProject", joined(p).contains(u));
                out.add(d);
            }
            return out;
        });
        // ---- projects
        on("api/m/project/all", r -> {
            Integer status = r.s("prjStatus") == null ? null : r.i("prjStatus", 1);
            List<Project> l = new ArrayList<>();
            for (Project p : projects.values()) {
                if (p.deleted || !isMember(p, r.user)) continue;
                if (status != null && p.prjStatus != status) continue;
                if (r.s("prjId") != null && !p.prjId.equals(r.s("prjId"))) continue;
                if (p.isSample == 1 && r.user.hiddenStatus == 1) continue;
                l.add(p);
            }
            l.sort(Comparator.comparingLong((Project p) -> -p.createTs));
            List<Object> out = new ArrayList<>();
            for (Project p : l) out.add(project(p, r.user));
            return out;
        });
        on("api/m/project/info", r -> project(member(r.need("prjId"), r.user), r.user));
        on("api/m/project/create/check", r -> mayCreate(r.user, null));
        on("api/m/project/create", this::createProject);
        on("api/m/project/modify", r -> {
            Project p = writable(r.need("prjId"), r.user, 2);
            String t = r.s("prjTitle"), n = r.p.get("prjNotice");
            if (t != null && !t.equals(p.prjTitle)) {
                p.prjTitle = t;
                res.get(p.rootId).resName = t;
                event(p, r.user, 100302, null, null, null, t, others(p, r.user));
            }
            if (n != null && !n.equals(p.prjNotice)) {
                p.prjNotice = n;
                event(p, r.user, 100301, null, null, null, n, others(p, r.user));
            }
            p.modifyTs = now();
            return project(p, r.user);
        });
        on("api/m/project/hint", r -> {
            long unread = 0;
            for (Notice n : notices) if (n.userId.equals(r.user.userId) && n.readYn == 0) unread++;
            return m("hintContent", unread == 0 ? "" : "你有" + unread + "条未读消息");
        });
        on("api/m/project/hide/status", r -> m("hiddenStatus", r.user.hiddenStatus));
        on("api/m/project/hide/switch", r -> {
            r.user.hiddenStatus = r.i("hiddenStatus", 0);
            return m("hiddenStatus", r.user.hiddenStatus);
        });
        on("api/m/project/archive", r -> {
            Project p = owned(r.need("prjId"), r.user);
            p.prjStatus = p.prjStatus == 2 ? 1 : 2;
            p.archiveTs = p.prjStatus == 2 ? now() : 0;
            event(p, r.user, p.prjStatus == 2 ? 100203 : 100204, null, null, null, null, others(p, r.user));
            return m("result", true);
        });
        on("api/m/project/delete", r -> {
            Project p = owned(r.need("prjId"), r.user);
            p.deleted = true;
            p.deleteTs = now();
            event(p, r.user, 100202, snap(res.get(p.rootId)), null, null, null, others(p, r.user));
            return m("result", true);
        });
        on("api/m/project/quit", r -> {
            Project p = member(r.need("prjId"), r.user);
            if (p.members.get(r.user.userId).roleCd == 1) throw new Fail(20403, "项目所有者需先转让项目");
            leave(p, r.user.userId, 100103, r.user);
            return m("result", true);
        });
        on("api/m/project/transfer", r -> {
            Project p = owned(r.need("prjId"), r.user);
            Member to = p.members.get(r.need("userId"));
            if (to == null || to.memStatus != 2) throw new Fail(20601, "成员不存在");
            to.roleCd = 1;
            p.authorId = to.userId;
            p.members.get(r.user.userId).roleCd = 2;
            event(p, r.user, 100106, null, null, null, to.userId, Collections.singletonList(to.userId));
            if (r.b("quitYn")) leave(p, r.user.userId, 100103, r.user);
            return m("result", true);
        });
        // ---- members
        on("api/m/project/member/all", r -> {
            Project p = member(r.need("prjId"), r.user);
            List<Object> out = new ArrayList<>();
            for (String u : joined(p)) if (r.b("self") || !u.equals(r.user.userId)) out.add(user(users.get(u), p));
            return out;
        });
        on("api/m/project/member/info", r -> {
            Project p = member(r.need("prjId"), r.user);
            Member mb = p.members.get(r.need("userId"));
            if (mb == null) throw new Fail(20601, "成员不存在");
            return mb;
        });
        on("api/m/project/member/add", r -> {
            Project p = writable(r.need("prjId"), r.user, 2);
            List<Object> out = new ArrayList<>();
            for (String u : ids(r.need("members"))) {
                User who = users.get(u) != null ? users.get(u) : users.get(accounts.get(u));
                if (who == null) throw new Fail(20601, "用户不存在 " + u);
                join(p, who, 3, r.user);
                out.add(user(who, p));
            }
            return out;
        });
        on("api/m/project/member/remove", r -> {
            Project p = writable(r.need("prjId"), r.user, 2);
            for (String u : ids(r.need("userIds"))) {
                Member mb = p.members.get(u);
                if (mb == null || mb.roleCd == 1) throw new Fail(20403, "不能移除该成员");
                leave(p, u, 100104, r.user);
            }
            return m("result", true);
        });
        on("api/m/project/member/authorize", r -> {
            Project p = owned(r.need("prjId"), r.user);
            Member mb = p.members.get(r.need("userId"));
            int role = r.i("roleCd", 3);
            if (mb == null || mb.memStatus != 2 || mb.roleCd == 1 || role < 2 || role > 3) throw new Fail(20403, "不能修改该成员角色");
            mb.roleCd = role;
            if (role == 2) event(p, r.user, 100105, null, null, null, mb.userId, Collections.singletonList(mb.userId));
            return true;
        });
        on("api/m/project/member/apply", r -> {
            Project p = live(r.need("prjId"));
            Member mb = p.members.get(r.user.userId);
            if (mb != null && mb.memStatus == 2) return true;
            checkFrozen(p);
            if (joined(p).size() >= limits(p)[0]) throw new Fail(21302, "项目人数已满");
            mb = new Member();
            mb.userId = r.user.userId;
            mb.prjId = p.prjId;
            mb.roleCd = 3;
            mb.memStatus = 1;
            mb.applicationTs = now();
            p.members.put(mb.userId, mb);
            List<String> admins = new ArrayList<>();
            for (Member a : p.members.values()) if (a.memStatus == 2 && a.roleCd <= 2) admins.add(a.userId);
            for (String a : admins) notice(a, p, 100101, m("operator", user(r.user, null)));
            return true;
        });
        on("api/m/project/member/approval", r -> {
            Project p = writable(r.need("prjId"), r.user, 2);
            Member mb = p.members.get(r.need("userId"));
            if (mb == null || mb.memStatus != 1) throw new Fail(20601, "没有该申请");
            if (r.i("operateState", -1) == 2) {
                p.members.remove(mb.userId);
                join(p, users.get(mb.userId), 3, r.user);
                p.members.get(mb.userId).applicationTs = mb.applicationTs;
            } else {
                p.members.remove(mb.userId);
                notice(mb.userId, p, 100111, m("operator", user(r.user, null)));
            }
            return true;
        });
        on("api/m/project/member/check", r -> {
            Project p = projects.get(r.need("prjId"));
            Member mb = p == null ? null : p.members.get(r.s("userId") == null ? r.user.userId : r.s("userId"));
            return mb != null && mb.memStatus == 2;
        });
        // ---- short links
        on("api/m/s/info", r -> {
            String[] s = shorts.get(r.need("shortId"));
            if (s == null) throw new Fail(20601, "链接不存在");
            return m("shortId", r.s("shortId"), "shortType", Integer.parseInt(s[0]),
                    "message", m("prjId", s[1], "resId", s[2], "signature", s[3]));
        });
        on("api/m/s/invite", r -> {
            String[] s = shorts.get(r.need("shortId"));
            if (s == null || !"1".equals(s[0])) throw new Fail(20601, "邀请不存在");
            return project(live(s[1]), r.user);
        });
        on("api/m/s/share", r -> {
            String[] s = shorts.get(r.need("shortId"));
            if (s == null || !"2".equals(s[0])) throw new Fail(20601, "分享不存在");
            Res x = res.get(s[2]);
            if (x == null || x.deleted) throw new Fail(20601, "文件已删除");
            return res(x, r.user, 0, true);
        });
        on("api/m/project/resource/share", r -> {
            Res x = resource(member(r.need("prjId"), r.user), r.need("resId"));
            if (x.shortId == null) {
                x.shortId = shortId(new String[]{"2", x.prjId, x.resId, null});
            }
            return SHORT + x.shortId;
        });
        // ---- resources
        on("api/m/project/resource", r -> {
            Project p = member(r.need("prjId"), r.user);
            Res x = r.s("resId") == null ? res.get(p.rootId) : resource(p, r.s("resId"));
            return res(x, r.user, Math.max(1, r.i("deep", 1)), r.s("needFiles") == null || r.b("needFiles"));
        });
        on("api/m/project/search", r -> {
            Project p = member(r.need("prjId"), r.user);
            String k = r.need("keyword").toLowerCase();
            List<Object> l = new ArrayList<>();
            for (Res x : res.values()) {
                if (!x.deleted && x.prjId.equals(p.prjId) && x.pResId != null && x.resName.toLowerCase().contains(k)) l.add(res(x, r.user, 0, true));
            }
            return m("limit", l.size(), "start", 0, "total", l.size(), "list", l);
        });
        on("api/m/project/resource/create", r -> {
            Project p = writable(r.need("prjId"), r.user, 0);
            Res parent = folder(p, r.s("pResId") == null ? p.rootId : r.s("pResId"));
            need(parent, r.user, 4);
            String name = r.need("resName");
            if (taken(parent, name, null)) {
                if (!r.b("forceRename")) throw new Fail(20400, "名称已存在", Collections.singletonList(m("resName", freeName(parent, name))));
                name = freeName(parent, name);
            }
            Res x = newRes(p, parent, name, FOLDER, r.user);
            event(p, r.user, r.b("uploadFolder") ? 110401 : 110402, snap(x), snap(parent), null, null, others(p, r.user));
            return res(x, r.user, 0, true);
        });
        on("api/m/project/resource/rename", r -> {
            Project p = writable(r.need("prjId"), r.user, 0);
            Res x = resource(p, r.need("resId"));
            need(x, r.user, 4);
            String name = r.need("resName");
            if (x.pResId == null) throw new Fail(20403, "不能重命名根目录");
            if (taken(res.get(x.pResId), name, x)) throw new Fail(20400, "名称已存在", Collections.singletonList(m("resName", freeName(res.get(x.pResId), name), "resId", x.resId)));
            Map<String, Object> before = snap(x);
            x.resName = name;
            x.resExtension = ext(name, x.resType);
            touch(x, r.user);
            event(p, r.user, x.resType == FOLDER ? 110407 : 110307, before, null, null, name, others(p, r.user));
            return res(x, r.user, 0, true);
        });
        on("api/m/project/resource/move", r -> moveCopy(r, false));
        on("api/m/project/resource/copy", r -> moveCopy(r, true));
        on("api/m/project/resource/delete", r -> {
            Project p = writable(r.need("prjId"), r.user, 0);
            for (String id : ids(r.need("resIds"))) {
                Res x = resource(p, id);
                if (x.pResId == null) throw new Fail(20403, "不能删除根目录");
                need(x, r.user, 4);
                for (Res d : subtree(x)) {
                    d.deleted = true;
                    d.deleteTs = now();
                }
                event(p, r.user, x.resType == FOLDER ? 110403 : 110303, snap(x), snap(res.get(x.pResId)), null, null, others(p, r.user));
            }
            return "ok";
        });
        on("api/m/project/resource/batch-query-resource", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(r.need("param")).getAsJsonArray()) {
                Res x = res.get(e.getAsJsonObject().get("resId").getAsString());
                if (x != null && !x.deleted && isMember(projects.get(x.prjId), r.user)) out.add(res(x, r.user, 0, true));
            }
            return out;
        });
        on("api/m/project/file/download", r -> {
            Project p = member(r.need("prjId"), r.user);
            Res x = resource(p, ids(r.need("resIds")).get(0));
            need(x, r.user, 3);
            return url(version(x, r.s("versionId") == null ? null : r.i("versionId", 0)));
        });
        on("api/m/project/file/single-token", r -> {
            Project p = writable(r.need("prjId"), r.user, 0);
            Res parent = folder(p, r.s("pResId") == null ? p.rootId : r.s("pResId"));
            need(parent, r.user, 4);
            long size = r.l("resSize", 0);
            if (used(p) + size > limits(p)[1]) throw new Fail(22301, "项目空间不足");
            String object = p.prjId + "/" + UUID.randomUUID();
            uploads.put(object, r.user.userId);
            String name = r.need("resName");
            return m("resName", taken(parent, name, null) ? freeName(parent, name) : name, "token", "up-" + UUID.randomUUID(),
                    "bucketName", "bimdesk", "Object", object, "objectId", object);
        });
        on("api/m/project/file/upload", this::upload);
        // ---- rights
        on("api/m/project/auth/role/infos", r -> {
            Project p = member(r.need("prjId"), r.user);
            Res x = resource(p, r.need("resId"));
            List<Object> out = new ArrayList<>();
            for (String u : joined(p)) out.add(m("user", user(users.get(u), p), "role", role(x, users.get(u))));
            return out;
        });
        on("api/m/project/auth/role/add", r -> {
            Project p = writable(r.need("prjId"), r.user, 0);
            Res x = resource(p, r.need("resId"));
            need(x, r.user, 5);
            int role = r.i("roleId", 2);
            List<Object> out = new ArrayList<>();
            for (String u : ids(r.need("operateIds"))) {
                if (!joined(p).contains(u)) throw new Fail(20601, "成员不存在 " + u);
                x.rights.put(u, role);
                out.add(user(users.get(u), p));
            }
            return out;
        });
        on("api/m/project/auth/role/delete", r -> {
            Project p = writable(r.need("prjId"), r.user, 0);
            Res x = resource(p, r.need("resId"));
            need(x, r.user, 5);
            for (String u : ids(r.need("operateIds"))) x.rights.remove(u);
            return true;
        });
        // ---- preview
        on("api/m/view/image", r -> url(viewed(r)));
        on("api/m/view/pdf", r -> url(viewed(r)));
        on("api/m/view/office", r -> m("mobileView", true, "previewAddr", url(viewed(r))));
        on("api/view/dwg", r -> {
            Res x = byJob(r.need("jobId"), r.user);
            Ver v = x.versions.get(x.versions.size() - 1);
            String u = url(v);
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(blobs.get(v.object)));
            int w = img == null ? 0 : img.getWidth(), h = img == null ? 0 : img.getHeight(), size = r.i("tileSize", 512), levels = 1;
            while (Math.max(w, h) > size << (levels - 1)) levels++;
            // Level l is the drawing at 1/2^(levels-1-l), cut into tiles of tileSize px, each kept as
            // "<object>@<tile>" and read back by its url's "tile" param; the app looks a tile up by (row, column) as (x, y).
            List<Object> levelTiles = new ArrayList<>();
            for (int l = 0; l < levels; l++) {
                int lw = (int) Math.ceil(w / (double) (1 << (levels - 1 - l))), lh = (int) Math.ceil(h / (double) (1 << (levels - 1 - l)));
                java.awt.image.BufferedImage level = new java.awt.image.BufferedImage(Math.max(lw, 1), Math.max(lh, 1), java.awt.image.BufferedImage.TYPE_INT_ARGB);
                java.awt.Graphics2D g = level.createGraphics();
                g.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION, java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g.drawImage(img, 0, 0, lw, lh, null);
                g.dispose();
                List<Object> tiles = new ArrayList<>();
                for (int row = 0; row * size < lh; row++) {
                    for (int col = 0; col * size < lw; col++) {
                        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                        javax.imageio.ImageIO.write(level.getSubimage(col * size, row * size, Math.min(size, lw - col * size), Math.min(size, lh - row * size)), "png", png);
                        String tile = l + "-" + row + "-" + col;
                        blobs.put(v.object + "@" + tile, png.toByteArray());
                        tiles.add(m("x", row, "y", col, "param", "tile=" + tile));
                    }
                }
                levelTiles.add(tiles);
            }
            return m("originImage", u, "width", w, "height", h, "parentId", x.resId, "totalLevel", levels, "levelTiles", levelTiles);
        });
        on("api/view/ifc", r -> {
            Res x = byJob(r.need("jobId"), r.user);
            return bim.serve(x, r.user);
        });
        // ---- marks and comments
        on("api/m/discuss/add", this::addDiscuss);
        on("api/m/discuss/count", r -> discussions(r).size());
        on("api/m/discuss/delete", r -> {
            Discuss d = discuss(r.need("discussId"), r.user);
            if (!d.userId.equals(r.user.userId) && role(projects.get(d.prjId), r.user) > 2) throw new Fail(20403, "无权删除");
            d.deleted = true;
            return true;
        });
        on("api/m/discuss/info", r -> discuss(discuss(r.need("discussId"), r.user)));
        on("api/m/discuss/resource/list", r -> page(discussions(r), r, d -> discuss((Discuss) d)));
        on("api/m/discuss/project/list", r -> page(discussions(r), r, d -> discuss((Discuss) d)));
        on("api/m/comment/add", this::addComment);
        on("api/m/comment/delete", r -> {
            Comment c = comments.get(r.need("commentId"));
            if (c == null) throw new Fail(20601, "评论不存在");
            if (!c.userId.equals(r.user.userId)) throw new Fail(20403, "无权删除");
            comments.remove(c.commentId);
            return true;
        });
        on("api/m/comment/info", r -> {
            discuss(r.need("discussId"), r.user);
            List<Object> l = new ArrayList<>();
            for (Comment c : comments.values()) if (c.discussId.equals(r.s("discussId"))) l.add(c);
            if (r.i("order", 0) == 1) Collections.reverse(l);
            return page(l, r, c -> comment((Comment) c));
        });
        // ---- approvals
        on("api/m/process/create", this::createProcess);
        on("api/m/process/info", r -> {
            Process s = process(r);
            s.seenBy.add(r.user.userId);
            Node n = mine(s, r.user);
            boolean curMe = s.prsStatus == 0 && s.nodes.get(s.cur).userId.equals(r.user.userId);
            return m("prsInfo", prs(s), "prjInfo", m("prjTitle", projects.get(s.prjId).prjTitle),
                    "myOpt", m("approveStatus", s.prsStatus == 3 && n != null ? 3 : n == null ? -1 : Math.max(0, n.approveStatus),
                            "allowOpt", curMe, "allowCancel", s.prsStatus == 0 && s.startUserId.equals(r.user.userId),
                            "isApprovalUser", n != null));
        });
        on("api/m/process/speed", r -> {
            Process s = process(r);
            List<Object> speeds = new ArrayList<>();
            for (Node n : s.nodes) speeds.add(m("userInfo", user(users.get(n.userId), null), "approveStatus", n.approveStatus, "regUser", true, "comment", n.comment));
            User d = users.get(s.drawUserId);
            return m("speeds", speeds, "prsInfo", prs(s), "apvDrawInfo", d == null ? null
                    : m("memStatus", s.drawStatus, "userId", d.userId, "trueName", d.trueName, "userPhoto", d.userPhoto, "userTel", d.userTel));
        });
        on("api/m/process/files", r -> {
            Process s = process(r);
            List<Object> out = new ArrayList<>();
            for (String id : s.resIds) {
                Map<String, Object> d = res(res.get(id), r.user, 0, true);
                d.put("signature", s.signatures.get(id));
                d.put("prsId", s.prsId);
                d.put("prsTitle", s.prsTitle);
                if (r.s("resId") == null || id.equals(r.s("resId"))) out.add(d);
            }
            return out;
        });
        on("api/m/process/deal", this::dealProcess);
        on("api/m/process/cancel", r -> {
            Process s = process(r);
            if (!s.startUserId.equals(r.user.userId) || s.prsStatus != 0) throw new Fail(20403, "不能撤回");
            s.prsStatus = 3;
            s.modifyTs = now();
            for (Node n : s.nodes) if (n.approveStatus == 0) n.approveStatus = 3;
            return true;
        });
        on("api/m/approval/task/list", this::tasks);
        on("api/m/approval/tab/remind/info", r -> {
            Project p = member(r.need("prjId"), r.user);
            long todo = 0;
            boolean my = false;
            for (Process s : processes.values()) {
                if (!s.prjId.equals(p.prjId)) continue;
                if (s.prsStatus == 0 && s.nodes.get(s.cur).userId.equals(r.user.userId) && !s.seenBy.contains(r.user.userId)) todo++;
                if (s.startUserId.equals(r.user.userId) && s.prsStatus != 0 && !s.seenBy.contains(r.user.userId)) my = true;
            }
            return m("userId", r.user.userId, "prjId", p.prjId, "todoCount", todo, "todoFlag", todo > 0, "myFlag", my);
        });
        on("api/m/process/my/remind/update", r -> process(r).seenBy.add(r.user.userId));
        on("api/m/process/node/remind/update", r -> {
            for (Process s : processes.values()) for (Node n : s.nodes) if (n.taskId.equals(r.s("taskId"))) return s.seenBy.add(r.user.userId) || true;
            throw new Fail(20601, "节点不存在");
        });
        on("api/m/process/signature", r -> {
            String code = r.need("signature");
            for (Process s : processes.values()) {
                for (Map.Entry<String, String> e : s.signatures.entrySet()) {
                    if (e.getValue().equals(code)) {
                        Project p = projects.get(s.prjId);
                        return m("prjInfo", project(p, r.user), "prsInfo", prs(s), "resInfo", res(res.get(e.getKey()), r.user, 0, true));
                    }
                }
            }
            throw new Fail(20601, "签章文件不存在");
        });
        on("api/m/signature/info", r -> { // none while the approval waits for this user's signature: the app opens its signing page
            Process s = process(r);
            return r.user.userId.equals(s.drawUserId) && s.drawStatus != 2 ? null : signature(s);
        });
        on("api/m/signature/add", r -> {
            Process s = process(r);
            if (!r.user.userId.equals(s.drawUserId)) throw new Fail(20403, "不是签章人");
            if (s.prsStatus != 1) throw new Fail(20403, "审批未通过");
            s.signatureUrl = r.need("snapshotImg");
            s.drawStatus = 2;
            s.modifyTs = now();
            return signature(s);
        });
        // ---- notices and records
        on("api/m/notice", r -> {
            List<Object> l = new ArrayList<>();
            for (int k = notices.size() - 1; k >= 0; k--) {
                Notice n = notices.get(k);
                if (!n.userId.equals(r.user.userId)) continue;
                if (r.s("eventType") != null && !prefixed(n.eventType, r.s("eventType"))) continue;
                if (r.s("prjId") != null && !r.s("prjId").equals(n.prjId) && !prefixed(n.eventType, r.s("prjId"))) continue;
                l.add(n);
            }
            return page(l, r, n -> current(n));
        });
        on("api/m/notice/cnt", r -> {
            List<Object> out = new ArrayList<>();
            for (String t : new String[]{"10", "11", "12", "13"}) {
                int c = 0;
                for (Notice n : notices) {
                    if (n.userId.equals(r.user.userId) && n.readYn == 0 && prefixed(n.eventType, t) && n.createTs > r.l("start", 0)) c++;
                }
                if (r.s("eventType") == null || prefixed(Integer.parseInt(t + "0000"), r.s("eventType"))) {
                    out.add(m("eventType", t, "message", Collections.singletonList(m("receiveYn", 0, "cnt", c))));
                }
            }
            return out;
        });
        on("api/m/notice/get", r -> current(noticeOf(r)));
        on("api/m/notice/set-read", r -> {
            noticeOf(r).readYn = 1;
            return true;
        });
        on("api/m/project/record", r -> {
            Project p = member(r.need("prjId"), r.user);
            List<Object> l = new ArrayList<>();
            for (int k = records.size() - 1; k >= 0; k--) {
                Map<String, Object> e = records.get(k);
                if (!p.prjId.equals(e.get("prjId"))) continue;
                if (r.s("eventType") != null && !prefixed((Integer) e.get("eventType"), r.s("eventType"))) continue;
                if (r.s("resId") != null && !r.s("resId").equals(e.get("tResId"))) continue;
                l.add(e);
            }
            Map<String, Object> pg = page(l, r, e -> current(e));
            pg.put("start", String.valueOf(pg.get("start")));
            return pg;
        });
        // ---- rules the server decides, set from outside the app (tests, README)
        on("stub/version/publish", r -> { // the release's apk is the raw body, served at files/app/<version>.apk
            if (r.body.length > 0) blobs.put("app/" + r.need("version") + ".apk", r.body);
            return releases.add(new String[]{r.need("version"), r.b("forced") ? "1" : "0", r.s("description"), r.s("link")});
        });
        on("stub/enterprise/freeze", r -> freeze(r.need("enpId"), r.b("frozen")));
        on("stub/enterprise/type", r -> {
            Enterprise e = enterprises.get(r.need("enpId"));
            if (e == null) throw new Fail(20601, "机构不存在");
            e.prjTypeId = r.i("prjTypeId", e.prjTypeId);
            e.typeEndTs = r.l("endTs", e.typeEndTs);
            return e.typeEndTs;
        });
        on("stub/token/expire", r -> {
            String[] t = tokens.get(r.need("token"));
            if (t != null) t[1] = "0";
            return t != null;
        });
    }

    /** The usage-statistics records received so far, in order. */
    public synchronized List<JsonElement> events() {
        return new ArrayList<>(events);
    }

    // ------------------------------------------------------------------ session and users

    private Object login(Req r) throws Fail {
        String account = r.s("appToken");
        if (account == null) throw new Fail(20403, "登录凭证无效");
        String mobile = URSLocalServer.mobileOf(account); // the phone the URS token was issued for
        String key = mobile != null ? mobile : (r.s("appId") == null ? "" : r.s("appId") + ":") + account;
        User u = users.get(accounts.get(key));
        long t = now();
        if (u == null) {
            u = new User();
            u.userId = id();
            String tel = mobile != null ? mobile : account.replaceAll("^\\D*(\\d{5,15}).*$", "$1");
            u.userTel = tel.matches("\\d+") ? tel : null;
            u.createTs = t;
            users.put(u.userId, u);
            accounts.put(key, u.userId);
            if (u.userTel != null) accounts.put(u.userTel, u.userId);
            Enterprise e = new Enterprise();
            e.enpId = id();
            e.enpNm = u.userTel != null ? u.userTel : account;
            e.authorId = u.userId;
            e.createTs = e.modifyTs = t;
            e.typeEndTs = t + trialDays * DAY;
            enterprises.put(e.enpId, e);
            Project sample = newProject(u, "示例项目", "", null, null);
            sample.isSample = 1;
        }
        u.lastLoginTs = t;
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        tokens.put(access, new String[]{u.userId, String.valueOf(t + accessTokenLife), "access"});
        tokens.put(refresh, new String[]{u.userId, String.valueOf(t + 30 * DAY), "refresh"});
        Map<String, Object> d = user(u, null);
        d.put("accessToken", access);
        d.put("tokenInfo", m("accessToken", access, "refreshToken", refresh, "expireTs", String.valueOf(t + accessTokenLife)));
        return d;
    }

    private Object version(Req r) {
        String cur = r.s("version") == null ? "0" : r.s("version");
        String[] latest = null;
        boolean forced = false;
        for (String[] v : releases) {
            if (cmp(v[0], cur) > 0) {
                forced |= "1".equals(v[1]);
                if (latest == null || cmp(v[0], latest[0]) > 0) latest = v;
            }
        }
        if (latest == null) return null;
        return m("id", latest[0], "platform", r.s("platform"), "version", latest[0], "description", latest[2],
                "link", latest[3] != null ? latest[3] : base + "files/app/" + latest[0] + ".apk", "forced", forced ? 1 : 0);
    }

    static int cmp(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private Object modifyUser(Req r, boolean all) throws Fail {
        User u = r.user;
        for (String k : new String[]{"trueName", "postTitle", "qualification", "address", "companyName", "photo"}) {
            String v = r.p.get(k);
            if (v == null || all && v.isEmpty() && !k.equals("address")) continue;
            switch (k) {
                case "trueName": u.trueName = v; break;
                case "postTitle": u.postTitle = v; break;
                case "qualification": u.qualification = v; break;
                case "address": u.address = v; break;
                case "companyName": u.companyName = v; break;
                default: // the photo comes as Base64 image data: keep it in the upload store, hand out its address
                    String object = "avatar/" + u.userId + "/" + UUID.randomUUID();
                    blobs.put(object, java.util.Base64.getMimeDecoder().decode(v));
                    u.userPhoto = u.userPhotoThum = base + "files/" + object;
            }
        }
        if (all && (u.trueName == null || u.trueName.isEmpty())) throw new Fail(20400, "请填写姓名");
        u.finishInfo = u.trueName != null && !u.trueName.isEmpty();
        u.modifyTs = now();
        return user(u, null);
    }

    private static List<Map<String, Object>> codes(String prefix, String... values) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int i = 0; i < values.length; i++) l.add(m("code", prefix + (i + 1), "value", values[i]));
        return l;
    }

    Map<String, Object> user(User u, Project p) {
        if (u == null) return null;
        Map<String, Object> d = m("userId", u.userId, "userTel", u.userTel, "userName", u.userName, "trueName", u.trueName,
                "postTitle", u.postTitle, "qualification", u.qualification, "companyName", u.companyName, "address", u.address,
                "userPhoto", u.userPhoto, "userPhotoThum", u.userPhotoThum, "finishInfo", u.finishInfo, "createTs", u.createTs,
                "modifyTs", u.modifyTs, "lastLoginTs", u.lastLoginTs, "userStatus", 1, "active", true,
                "namePinyin", pinyin(u.trueName == null || u.trueName.isEmpty() ? u.userName : u.trueName));
        if (p != null && p.members.get(u.userId) != null) {
            d.put("roleCd", p.members.get(u.userId).roleCd);
            d.put("isOwner", p.members.get(u.userId).roleCd == 1);
            d.put("isInProject", p.members.get(u.userId).memStatus == 2);
        }
        return d;
    }

    /** A name with its Chinese characters in pinyin without tones, as the member lists sort and index people by it. */
    private static String pinyin(String name) {
        StringBuilder s = new StringBuilder();
        for (char c : (name == null ? "" : name).toCharArray()) {
            String[] py = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c);
            s.append(py == null || py.length == 0 ? String.valueOf(c) : py[0].replaceAll("[^a-z]", ""));
        }
        return s.toString();
    }

    // ------------------------------------------------------------------ projects, enterprises, rules

    private boolean inEnterprise(Enterprise e, User u) {
        for (Project p : projects.values()) if (!p.deleted && e.enpId.equals(p.enpId) && isMember(p, u)) return true;
        return false;
    }

    private Enterprise ownEnterprise(User u) {
        for (Enterprise e : enterprises.values()) if (e.authorId.equals(u.userId)) return e;
        return null;
    }

    boolean frozen(Project p) {
        Enterprise e = p.enpId == null ? null : enterprises.get(p.enpId);
        return e != null && (e.frozen || e.typeEndTs > 0 && e.typeEndTs < System.currentTimeMillis());
    }

    long[] limits(Project p) {
        Enterprise e = p.enpId == null ? null : enterprises.get(p.enpId);
        long[] l = projectTypes.get(e == null ? 0 : e.prjTypeId);
        return l == null ? projectTypes.get(0) : l;
    }

    private boolean mayCreate(User u, String enpId) {
        Enterprise e = enpId != null ? enterprises.get(enpId) : ownEnterprise(u);
        if (e == null || e.frozen || e.typeEndTs > 0 && e.typeEndTs < System.currentTimeMillis()) return false;
        return e.authorId.equals(u.userId) || inEnterprise(e, u);
    }

    private Object createProject(Req r) throws Fail {
        String enpId = r.s("enpId");
        if (enpId == null && ownEnterprise(r.user) != null) enpId = ownEnterprise(r.user).enpId;
        if (!mayCreate(r.user, enpId)) throw new Fail(20403, "机构已冻结或试用已到期，不能创建项目");
        String title = r.need("prjTitle");
        Project p = newProject(r.user, title, r.p.get("prjNotice"), r.s("prjImg"), enpId);
        return project(p, r.user);
    }

    private Project newProject(User u, String title, String notice, String img, String enpId) {
        Project p = new Project();
        p.prjId = id();
        p.prjTitle = title;
        p.prjNotice = notice;
        p.prjImg = img;
        p.authorId = u.userId;
        p.enpId = enpId != null ? enpId : ownEnterprise(u) == null ? null : ownEnterprise(u).enpId;
        p.createTs = p.modifyTs = now();
        p.shortId = shortId(new String[]{"1", p.prjId, null, null});
        projects.put(p.prjId, p);
        Res root = new Res();
        root.resId = p.rootId = id();
        root.prjId = p.prjId;
        root.resName = title;
        root.resType = FOLDER;
        root.authorId = u.userId;
        root.createTs = root.modifyTs = p.createTs;
        res.put(root.resId, root);
        Member mb = new Member();
        mb.userId = u.userId;
        mb.prjId = p.prjId;
        mb.roleCd = 1;
        mb.memStatus = 2;
        mb.applicationTs = mb.approvalTs = p.createTs;
        p.members.put(u.userId, mb);
        event(p, u, 100201, null, null, null, title, Collections.<String>emptyList());
        if (notice != null && !notice.isEmpty()) event(p, u, 100301, null, null, null, notice, Collections.<String>emptyList());
        return p;
    }

    Map<String, Object> project(Project p, User me) {
        Map<String, Object> d = m("prjId", p.prjId, "prjTitle", p.prjTitle, "prjNotice", p.prjNotice, "prjImg", p.prjImg,
                "prjImgThum", p.prjImg, "enpId", p.enpId, "authorId", p.authorId, "prjStatus", p.prjStatus, "isSample", p.isSample,
                "freezeStatus", frozen(p) ? 1 : 0, "createTs", p.createTs, "modifyTs", p.modifyTs, "archiveTs", p.archiveTs,
                "deleteTs", p.deleteTs, "capacity", used(p), "memberCount", (long) joined(p).size(),
                "shortUrl", SHORT + p.shortId, "qrCodeUrl", SHORT + p.shortId);
        Enterprise e = p.enpId == null ? null : enterprises.get(p.enpId);
        d.put("prjTypeId", e == null ? 0 : e.prjTypeId);
        d.put("prjType", e == null ? 0 : e.prjTypeId);
        d.put("prjTypeEndTs", e == null ? 0 : e.typeEndTs);
        User a = users.get(p.authorId);
        d.put("author", m("userId", a.userId, "trueName", a.trueName, "userTel", a.userTel, "userPhoto", a.userPhoto));
        if (me != null && p.members.get(me.userId) != null) d.put("memberInfo", p.members.get(me.userId));
        return d;
    }

    private Object freeze(String enpId, boolean on) throws Fail {
        Enterprise e = enterprises.get(enpId);
        if (e == null) throw new Fail(20601, "机构不存在");
        if (e.frozen != on) {
            e.frozen = on;
            for (Project p : projects.values()) {
                if (!p.deleted && enpId.equals(p.enpId)) event(p, users.get(e.authorId), on ? 100206 : 100207, null, null, null, null, joined(p));
            }
        }
        return on;
    }

    List<String> joined(Project p) {
        List<String> l = new ArrayList<>();
        for (Member mb : p.members.values()) if (mb.memStatus == 2) l.add(mb.userId);
        return l;
    }

    private List<String> others(Project p, User u) {
        List<String> l = joined(p);
        l.remove(u.userId);
        return l;
    }

    boolean isMember(Project p, User u) {
        return p != null && !p.deleted && p.members.get(u.userId) != null && p.members.get(u.userId).memStatus == 2;
    }

    private Project live(String prjId) throws Fail {
        Project p = projects.get(prjId);
        if (p == null || p.deleted) throw new Fail(20601, "项目不存在");
        return p;
    }

    Project member(String prjId, User u) throws Fail {
        Project p = live(prjId);
        if (!isMember(p, u)) throw new Fail(20601, "不是项目成员");
        return p;
    }

    private int role(Project p, User u) {
        Member mb = p.members.get(u.userId);
        return mb == null ? 9 : mb.roleCd;
    }

    private void checkFrozen(Project p) throws Fail {
        if (frozen(p)) throw new Fail(20403, "项目已冻结");
    }

    /** A member who may change the project: not archived, not frozen, and role at most maxRole (0 = any). */
    private Project writable(String prjId, User u, int maxRole) throws Fail {
        Project p = member(prjId, u);
        checkFrozen(p);
        if (p.prjStatus == 2) throw new Fail(20403, "项目已归档");
        if (maxRole > 0 && role(p, u) > maxRole) throw new Fail(20403, "没有权限");
        return p;
    }

    private Project owned(String prjId, User u) throws Fail {
        Project p = member(prjId, u);
        checkFrozen(p);
        if (role(p, u) != 1) throw new Fail(20403, "只有项目所有者可以操作");
        return p;
    }

    private void join(Project p, User who, int roleCd, User by) throws Fail {
        Member mb = p.members.get(who.userId);
        if (mb != null && mb.memStatus == 2) return;
        if (joined(p).size() >= limits(p)[0]) throw new Fail(21302, "项目人数已满");
        mb = new Member();
        mb.userId = who.userId;
        mb.prjId = p.prjId;
        mb.roleCd = roleCd;
        mb.memStatus = 2;
        mb.applicationTs = mb.approvalTs = now();
        p.members.put(who.userId, mb);
        // the record list reads 100101/100102 as "joined"; of the notices, 100102 tells the one added, 100110 the others
        event(p, by, by == who ? 100102 : 100101, null, null, null, who.userId, Collections.emptyList());
        if (by != who) notice(who.userId, p, 100102, m("operator", user(by, null)));
        for (String u : others(p, who)) if (!u.equals(by.userId)) notice(u, p, 100110, m("operator", user(who, null)));
    }

    private void leave(Project p, String userId, int type, User by) {
        List<String> to = others(p, by);
        p.members.remove(userId);
        for (Res x : res.values()) if (x.prjId.equals(p.prjId)) x.rights.remove(userId);
        event(p, by, type, null, null, null, userId, to);
    }

    private String shortId(String[] target) {
        String s = Long.toString(Math.abs(UUID.randomUUID().getMostSignificantBits()), 36).substring(0, 8);
        shorts.put(s, target);
        return s;
    }

    // ------------------------------------------------------------------ resources

    private Res resource(Project p, String resId) throws Fail {
        Res x = res.get(resId);
        if (x == null || x.deleted || !x.prjId.equals(p.prjId)) throw new Fail(20601, "文件不存在");
        return x;
    }

    private Res folder(Project p, String resId) throws Fail {
        Res x = resource(p, resId);
        if (x.resType != FOLDER) throw new Fail(20400, "不是文件夹");
        return x;
    }

    /** Effective right of a user on a resource: 5 manage, 4 edit, 3 download, 2 read (nearest explicit right wins). */
    int right(Res x, User u) {
        Project p = projects.get(x.prjId);
        if (role(p, u) <= 2) return 5;
        for (Res y = x; y != null; y = y.pResId == null ? null : res.get(y.pResId)) {
            Integer r = y.rights.get(u.userId);
            if (r != null) return r;
        }
        return 4;
    }

    private void need(Res x, User u, int right) throws Fail {
        if (right(x, u) < right) throw new Fail(20403, "没有操作权限");
    }

    Map<String, Object> role(Res x, User u) {
        int r = right(x, u);
        boolean edit = r >= 4;
        // StatusFlags bits: 3 download, 4 preview, 5 upload, 6 create, 7 delete, 8 move, 9 rename, 10 manage, 13 edit
        int cd = 1 << 4 | (r >= 3 ? 1 << 3 : 0) | (edit ? 31 << 5 | 1 << 13 : 0) | (r >= 5 ? 1 << 10 : 0);
        return m("roleId", r, "roleCd", cd, "operationAuth", m("copy", r >= 3, "move", edit, "delete", edit));
    }

    private static String ext(String name, int type) {
        int dot = name.lastIndexOf('.');
        return type == FOLDER || dot < 0 ? null : name.substring(dot + 1).toLowerCase();
    }

    static int previewType(String ext) {
        if (ext == null) return -1;
        for (Object[] t : new Object[][]{{0, "ifc,rvt,nwd,skp"}, {1, "dwg,dxf"}, {2, "jpg,jpeg,png,gif,bmp,webp"}, {3, "pdf"},
                {4, "doc,docx,xls,xlsx,ppt,pptx"}, {5, "txt"}}) {
            if (Arrays.asList(((String) t[1]).split(",")).contains(ext)) return (Integer) t[0];
        }
        return -1;
    }

    private String path(Res x) {
        StringBuilder b = new StringBuilder();
        for (Res y = x; y != null && y.pResId != null; y = res.get(y.pResId)) b.insert(0, b.length() == 0 ? y.resName : y.resName + "/");
        return b.toString();
    }

    private List<Res> children(Res x) {
        List<Res> l = new ArrayList<>();
        for (Res y : res.values()) if (!y.deleted && x.resId.equals(y.pResId)) l.add(y);
        l.sort(Comparator.comparingInt((Res y) -> y.resType == FOLDER ? 0 : 1).thenComparing(y -> y.resName));
        return l;
    }

    private List<Res> subtree(Res x) {
        List<Res> l = new ArrayList<>();
        l.add(x);
        for (int i = 0; i < l.size(); i++) l.addAll(children(l.get(i)));
        return l;
    }

    private boolean taken(Res folder, String name, Res self) {
        for (Res y : children(folder)) if (y != self && y.resName.equalsIgnoreCase(name)) return true;
        return false;
    }

    private String freeName(Res folder, String name) {
        int dot = name.lastIndexOf('.');
        String stem = dot > 0 ? name.substring(0, dot) : name, ext = dot > 0 ? name.substring(dot) : "";
        for (int n = 1; ; n++) if (!taken(folder, stem + "(" + n + ")" + ext, null)) return stem + "(" + n + ")" + ext;
    }

    private Res newRes(Project p, Res parent, String name, int type, User u) {
        Res x = new Res();
        x.resId = id();
        x.prjId = p.prjId;
        x.pResId = parent.resId;
        x.resName = name;
        x.resType = type;
        x.resExtension = ext(name, type);
        x.authorId = x.lastOpt = u.userId;
        x.createTs = x.modifyTs = now();
        x.jobId = "job-" + x.resId;
        res.put(x.resId, x);
        return x;
    }

    private void touch(Res x, User u) {
        x.modifyTs = now();
        x.lastOpt = u.userId;
    }

    long size(Res x) {
        if (x.resType != FOLDER) return x.versions.isEmpty() ? 0 : x.versions.get(x.versions.size() - 1).size;
        long s = 0;
        for (Res y : children(x)) s += size(y);
        return s;
    }

    private long used(Project p) {
        long s = 0;
        for (Res x : res.values()) if (x.prjId.equals(p.prjId) && !x.deleted) for (Ver v : x.versions) s += v.size;
        return s;
    }

    Map<String, Object> res(Res x, User u, int deep, boolean files) {
        Project p = projects.get(x.prjId);
        Res parent = x.pResId == null ? null : res.get(x.pResId);
        Ver v = x.versions.isEmpty() ? null : x.versions.get(x.versions.size() - 1);
        int files0 = 0, folders0 = 0;
        for (Res c : children(x)) if (c.resType == FOLDER) folders0++; else files0++;
        Map<String, Object> d = m("prjId", x.prjId, "resId", x.resId, "pResId", x.pResId, "pResName", parent == null ? null : parent.resName,
                "resName", x.resName, "resType", x.resType, "resExtension", x.resExtension, "resSize", (double) size(x),
                "versionId", v == null ? null : v.versionId, "localCreateTs", x.createTs, "localModifyTs", x.modifyTs,
                "createTs", x.createTs, "modifyTs", x.modifyTs, "authorId", x.authorId, "lastOptUser", user(users.get(x.lastOpt), null),
                "rootResId", p.rootId, "path", path(x), "prjTitle", p.prjTitle, "resStatus", x.deleted ? 2 : 1,
                "isShared", x.shortId != null, "childFileCnt", files0, "childFolderCnt", folders0,
                "previewType", previewType(x.resExtension), "previewStatus", previewType(x.resExtension) >= 0 ? 1 : 0,
                "jobId", x.resType == FOLDER ? null : x.jobId, "resRole", role(x, u), "_prjStatus", p.prjStatus);
        List<Object> paths = new ArrayList<>();
        for (Res y = parent; y != null; y = y.pResId == null ? null : res.get(y.pResId)) {
            paths.add(0, m("resId", y.resId, "resName", y.resName, "resType", FOLDER, "prjId", y.prjId));
        }
        d.put("paths", paths);
        d.put("deep", paths.size());
        if (deep > 0) {
            List<Object> l = new ArrayList<>();
            // a listed child carries no paths: the app stores listed children by key with their own children, and
            // the entry for a folder on a child's path is that folder's row, which would then link back to the child
            for (Res c : children(x)) if (files || c.resType == FOLDER) {
                Map<String, Object> child = res(c, u, deep - 1, files);
                child.remove("paths");
                l.add(child);
            }
            d.put("childrenResources", l);
        }
        return d;
    }

    private Object moveCopy(Req r, boolean copy) throws Fail {
        Project p = writable(r.need("prjId"), r.user, 0);
        Res target = folder(p, r.need("targetPResId"));
        need(target, r.user, 4);
        List<String> srcIds = ids(r.need("resIds"));
        List<String> names = r.s("targetResNames") == null ? new ArrayList<String>() : ids(r.s("targetResNames"));
        List<Object> conflicts = new ArrayList<>(), out = new ArrayList<>();
        List<Res> src = new ArrayList<>();
        for (int i = 0; i < srcIds.size(); i++) {
            Res x = resource(p, srcIds.get(i));
            need(x, r.user, copy ? 3 : 4);
            if (x.pResId == null || subtree(x).contains(target)) throw new Fail(20403, "不能移动到自身或子目录");
            src.add(x);
            String name = i < names.size() ? names.get(i) : x.resName;
            if (taken(target, name, copy ? null : x)) conflicts.add(m("resId", x.resId, "resName", freeName(target, name)));
        }
        if (!conflicts.isEmpty()) throw new Fail(20400, "目标文件夹存在同名文件", conflicts);
        for (int i = 0; i < src.size(); i++) {
            Res x = src.get(i);
            String name = i < names.size() ? names.get(i) : x.resName;
            Res from = res.get(x.pResId);
            Res y = copy ? copyTree(p, x, target, name, r.user) : x;
            if (!copy) {
                x.pResId = target.resId;
                x.resName = name;
                touch(x, r.user);
            }
            out.add(m("resId", y.resId, "resName", y.resName, "versionId", y.versions.isEmpty() ? null : String.valueOf(y.versions.get(y.versions.size() - 1).versionId)));
            int type = x.resType == FOLDER ? (copy ? 110406 : 110405) : (copy ? 110306 : 110305);
            event(p, r.user, type, snap(y), snap(from), snap(target), null, others(p, r.user));
        }
        return copy ? out : "ok";
    }

    private Res copyTree(Project p, Res x, Res into, String name, User u) {
        Res y = newRes(p, into, name, x.resType, u);
        y.versions.addAll(x.versions);
        for (Res c : children(x)) copyTree(p, c, y, c.resName, u);
        return y;
    }

    private Object upload(Req r) throws Fail {
        Project p = writable(r.need("prjId"), r.user, 0);
        Res parent = folder(p, r.s("pResId") == null ? p.rootId : r.s("pResId"));
        need(parent, r.user, 4);
        String object = r.need("object");
        byte[] data = blobs.get(object);
        if (data == null || !r.user.userId.equals(uploads.get(object))) throw new Fail(20400, "文件未上传");
        String md5 = md5(data);
        if (r.s("md5") != null && !r.s("md5").equalsIgnoreCase(md5)) throw new Fail(20400, "文件校验失败");
        if (used(p) + data.length > limits(p)[1]) throw new Fail(22301, "项目空间不足");
        String name = r.need("resName");
        Res x = null;
        for (Res c : children(parent)) if (c.resType != FOLDER && c.resName.equalsIgnoreCase(name)) x = c;
        boolean fresh = x == null;
        if (fresh) x = newRes(p, parent, name, FILE, r.user);
        Ver v = new Ver();
        v.versionId = x.versions.size() + 1;
        v.object = object;
        v.md5 = md5;
        v.size = data.length;
        v.ts = now();
        v.authorId = r.user.userId;
        x.versions.add(v);
        touch(x, r.user);
        uploads.remove(object);
        event(p, r.user, fresh ? 110301 : 110302, snap(x), snap(parent), null, null, others(p, r.user));
        return res(x, r.user, 0, true);
    }

    static String md5(byte[] b) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) s.append(String.format("%02x", x));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Ver version(Res x, Integer versionId) throws Fail {
        if (x.resType == FOLDER || x.versions.isEmpty()) throw new Fail(20400, "不是文件");
        for (Ver v : x.versions) if (versionId != null && v.versionId == versionId) return v;
        return x.versions.get(x.versions.size() - 1);
    }

    String url(Ver v) {
        return base + "files/" + v.object;
    }

    private Ver viewed(Req r) throws Fail {
        Res x = resource(member(r.need("prjId"), r.user), r.need("resId"));
        return version(x, r.s("versionId") == null ? null : r.i("versionId", 0));
    }

    private Res byJob(String jobId, User u) throws Fail {
        for (Res x : res.values()) {
            if (jobId.equals(x.jobId) && !x.deleted && isMember(projects.get(x.prjId), u) && !x.versions.isEmpty()) return x;
        }
        throw new Fail(20601, "文件不存在");
    }

    // ------------------------------------------------------------------ marks and comments

    private Object addDiscuss(Req r) throws Fail {
        Project p = writable(r.need("prjId"), r.user, 0);
        Res x = resource(p, r.need("resId"));
        Discuss d = new Discuss();
        d.discussId = id();
        d.prjId = p.prjId;
        d.resId = x.resId;
        d.userId = r.user.userId;
        d.discussContent = r.p.get("discussContent");
        d.noteType = r.s("noteType");
        d.bimData = r.s("bimData");
        d.snapshotImg = r.s("snapshotImg");
        d.versionId = r.i("versionId", x.versions.size());
        d.at = ids(r.s("atMembers"));
        int n = 0;
        for (Discuss o : discusses.values()) if (o.resId.equals(x.resId)) n++;
        d.discussIndex = n + 1;
        d.createTs = d.modifyTs = now();
        discusses.put(d.discussId, d);
        Map<String, Object> c = m("resource", snap(x), "discuss", discuss(d), "operator", user(r.user, null));
        for (String u : others(p, r.user)) notice(u, p, d.at.contains(u) ? 120104 : 120101, c);
        return discuss(d);
    }

    private List<Object> discussions(Req r) throws Fail {
        Project p = member(r.need("prjId"), r.user);
        List<Object> l = new ArrayList<>();
        int relate = r.i("relateType", 1); // the app's lists: 1 all marks, 0 those related to me
        for (Discuss d : discusses.values()) {
            if (d.deleted || !d.prjId.equals(p.prjId) || res.get(d.resId).deleted) continue;
            if (r.s("resId") != null && !d.resId.equals(r.s("resId"))) continue;
            if (r.s("noteType") != null && !r.s("noteType").equals(d.noteType)) continue;
            if (r.path.contains("resource/") && r.s("versionId") != null && d.versionId != r.i("versionId", 0)) continue;
            if (relate == 0 && !d.userId.equals(r.user.userId) && !d.at.contains(r.user.userId)) continue;
            l.add(d);
        }
        if (r.i("orderType", 0) != 1) Collections.reverse(l);
        return l;
    }

    private Discuss discuss(String id, User u) throws Fail {
        Discuss d = discusses.get(id);
        if (d == null || d.deleted) throw new Fail(20601, "标注不存在");
        member(d.prjId, u);
        return d;
    }

    private Map<String, Object> discuss(Discuss d) {
        int n = 0;
        for (Comment c : comments.values()) if (c.discussId.equals(d.discussId)) n++;
        List<Object> at = new ArrayList<>();
        for (String u : d.at) at.add(user(users.get(u), null));
        Res x = res.get(d.resId);
        return m("discussId", d.discussId, "discussIndex", d.discussIndex, "discussContent", d.discussContent,
                "commitUser", user(users.get(d.userId), null), "resource", snap(x), "createTs", d.createTs, "modifyTs", d.modifyTs,
                "noteType", d.noteType, "atMemberInfos", at, "prjId", d.prjId, "resId", d.resId, "versionId", d.versionId,
                "snapshotImg", d.snapshotImg, "bimData", d.bimData, "commentCount", n,
                "projectInfo", m("prjId", d.prjId, "prjTitle", projects.get(d.prjId).prjTitle));
    }

    private Object addComment(Req r) throws Fail {
        Discuss d = discuss(r.need("discussId"), r.user);
        checkFrozen(projects.get(d.prjId));
        Comment c = new Comment();
        c.commentId = id();
        c.discussId = d.discussId;
        c.prjId = d.prjId;
        c.resId = d.resId;
        c.versionId = d.versionId;
        c.commentContent = r.need("commentContent");
        c.userId = r.user.userId;
        c.replyCommentId = r.s("replyCommentId");
        c.replyMember = r.s("replyMember");
        c.at = ids(r.s("atMembers"));
        c.createTs = now();
        comments.put(c.commentId, c);
        Project p = projects.get(d.prjId);
        Comment reply = c.replyCommentId == null ? null : comments.get(c.replyCommentId);
        Map<String, Object> content = m("resource", snap(res.get(d.resId)), "discuss", discuss(d), "comment", comment(c),
                "replyComment", reply == null ? null : comment(reply), "operator", user(r.user, null));
        Set<String> told = new HashSet<>(Collections.singleton(r.user.userId));
        for (String u : c.at) if (told.add(u)) notice(u, p, 120104, content);
        if (reply != null && told.add(reply.userId)) notice(reply.userId, p, 120103, content);
        if (told.add(d.userId)) notice(d.userId, p, 120102, content);
        return c.commentId;
    }

    private Map<String, Object> comment(Comment c) {
        List<Object> at = new ArrayList<>();
        for (String u : c.at) at.add(user(users.get(u), null));
        Comment reply = c.replyCommentId == null ? null : comments.get(c.replyCommentId);
        return m("discussId", c.discussId, "commentId", c.commentId, "commitId", c.userId, "prjId", c.prjId, "versionId", c.versionId,
                "resId", c.resId, "commentContent", c.commentContent, "content", c.commentContent, "createTs", c.createTs,
                "modifyTs", c.createTs, "commitUser", user(users.get(c.userId), null), "replyCommentId", c.replyCommentId,
                "replyUser", reply == null ? null : user(users.get(reply.userId), null), "replyMember", c.replyMember, "atMemberInfos", at);
    }

    // ------------------------------------------------------------------ approvals

    /** Starts an approval (the app starts them from a web page; tests call this path). */
    private Object createProcess(Req r) throws Fail {
        Project p = writable(r.need("prjId"), r.user, 0);
        Process s = new Process();
        s.prsId = id();
        s.prjId = p.prjId;
        s.prsTitle = r.need("prsTitle");
        s.prsExp = r.s("prsExp");
        s.startUserId = r.user.userId;
        s.apvId = "apv-" + s.prsId;
        s.createTs = s.modifyTs = now();
        for (String id : ids(r.s("resIds"))) s.resIds.add(resource(p, id).resId);
        for (String u : ids(r.need("assignees"))) {
            if (!joined(p).contains(u)) throw new Fail(20601, "审批人不是项目成员");
            Node n = new Node();
            n.taskId = id();
            n.userId = u;
            s.nodes.add(n);
        }
        s.drawUserId = r.s("drawUserId");
        s.apvType = r.i("apvType", 1);
        processes.put(s.prsId, s);
        arrive(s, r.user);
        return prs(s);
    }

    private void arrive(Process s, User by) {
        Node n = s.nodes.get(s.cur);
        n.approveStatus = 0;
        n.createTime = now();
        s.seenBy.remove(n.userId);
        approveNotice(s, n.userId, 130101, by);
    }

    private void approveNotice(Process s, String to, int type, User by) {
        Project p = projects.get(s.prjId);
        notice(to, p, type, m("prsId", s.prsId, "prsTitle", s.prsTitle, "operator", by == null ? null : user(by, null)));
    }

    private Process process(Req r) throws Fail {
        Process s = processes.get(r.need("prsId"));
        if (s == null) throw new Fail(20601, "审批不存在");
        member(s.prjId, r.user);
        return s;
    }

    private Node mine(Process s, User u) {
        for (Node n : s.nodes) if (n.userId.equals(u.userId)) return n;
        return null;
    }

    private Object dealProcess(Req r) throws Fail {
        Process s = process(r);
        checkFrozen(projects.get(s.prjId));
        Node n = s.prsStatus == 0 ? s.nodes.get(s.cur) : null;
        if (n == null || !n.userId.equals(r.user.userId)) throw new Fail(20403, "不是当前审批人");
        if (r.s("taskId") != null && !r.s("taskId").equals(n.taskId)) throw new Fail(20400, "任务已处理");
        boolean pass = r.b("prsResult");
        n.approveStatus = pass ? 1 : 2;
        n.comment = r.s("comment");
        n.approvalTs = now();
        s.modifyTs = n.approvalTs;
        s.seenBy.remove(s.startUserId);
        if (!pass) {
            s.prsStatus = 2;
            approveNotice(s, s.startUserId, 130103, r.user);
        } else if (s.cur + 1 < s.nodes.size()) {
            s.cur++;
            arrive(s, r.user);
        } else {
            s.prsStatus = 1;
            for (String id : s.resIds) s.signatures.put(id, shortId(new String[]{"3", s.prjId, id, null}));
            for (Map.Entry<String, String> e : s.signatures.entrySet()) shorts.get(e.getValue())[3] = e.getValue();
            approveNotice(s, s.startUserId, 130102, r.user);
            if (s.drawUserId != null) {
                s.drawStatus = 1;
                approveNotice(s, s.drawUserId, 130105, r.user);
            }
        }
        return true;
    }

    private Map<String, Object> prs(Process s) {
        Node n = s.nodes.get(s.cur);
        Map<String, Object> task = m("taskId", n.taskId, "assignee", n.userId, "createTime", n.createTime, "dueDate", 0L,
                "taskName", users.get(n.userId).trueName, "processInstanceId", s.prsId, "approveStatus", n.approveStatus,
                "approvalTs", n.approvalTs, "taskVariables", m("comment", n.comment, "approveOperate", n.approveStatus), "comment", n.comment);
        return m("prsId", s.prsId, "prsTitle", s.prsTitle, "prsExp", s.prsExp, "prsStatus", s.prsStatus,
                "startUser", user(users.get(s.startUserId), null), "apvTypeInfo", m("apvId", s.apvId, "apvType", s.apvType), "apvId", s.apvId,
                "prjId", s.prjId, "createTs", s.createTs, "modifyTs", s.modifyTs, "currentTask", task, "totalFileCnt", s.resIds.size(),
                "drawUser", s.drawUserId == null ? null : user(users.get(s.drawUserId), null), "drawStatus", s.drawStatus,
                "finishCheckFlag", s.seenBy.isEmpty() ? 0 : 1);
    }

    private Object tasks(Req r) throws Fail {
        String prjId = r.s("prjId");
        if (prjId != null) member(prjId, r.user);
        int type = r.i("type", 0), stage = r.i("prsStatus", 0); // type 1/2: my tasks, 3: my own; stage 0 open, 1 finished
        List<Object> l = new ArrayList<>();
        List<Process> all = new ArrayList<>(processes.values());
        Collections.reverse(all);
        for (Process s : all) {
            if (prjId != null && !s.prjId.equals(prjId) || !isMember(projects.get(s.prjId), r.user)) continue;
            Node me = mine(s, r.user);
            boolean ok;
            if (type == 1 || type == 2) ok = stage == 0 ? s.prsStatus == 0 && s.nodes.get(s.cur).userId.equals(r.user.userId) : me != null && me.approveStatus > 0;
            else if (type == 3) ok = s.startUserId.equals(r.user.userId) && (stage == 0) == (s.prsStatus == 0);
            else ok = prjId != null || me != null || s.startUserId.equals(r.user.userId);
            if (ok) l.add(s);
        }
        Map<String, Object> pg = page(l, r, s -> prs((Process) s));
        // the app's approval lists take start 0 as no next page: a page ending the list says so
        if (l.isEmpty() || pg.get("start").equals(cursor(l.get(l.size() - 1)))) pg.put("start", 0L);
        return pg;
    }

    private Object signature(Process s) {
        return m("userId", s.startUserId, "drawUserId", s.drawUserId, "bucketName", "bimdesk", "bucketId", s.prsId,
                "createTs", s.createTs, "modifyTs", s.modifyTs, "signatureUrl", s.signatureUrl);
    }

    // ------------------------------------------------------------------ notices, records, paging

    private void notice(String to, Project p, int type, Map<String, Object> content) {
        Notice n = new Notice();
        n.eventId = id();
        n.eventType = type;
        n.prjId = p.prjId;
        n.userId = to;
        n.createTs = now();
        content.put("eventId", n.eventId);
        content.put("eventType", type);
        content.put("createTs", n.createTs);
        content.put("prjId", p.prjId);
        content.put("prjTitle", p.prjTitle);
        content.put("link", base + "?action=" + (type / 10000 == 13 ? 402 : 101) + "&prjId=" + p.prjId);
        n.content = LocalServer.GSON.toJson(content);
        notices.add(n);
    }

    private Notice noticeOf(Req r) throws Fail {
        for (Notice n : notices) if (n.eventId.equals(r.s("eventId")) && n.userId.equals(r.user.userId)) return n;
        throw new Fail(20601, "消息不存在");
    }

    /** A record or notice as given out: its operator and operatorObj from the users as they are now, by the stored userId. */
    private JsonObject current(Object stored) {
        JsonObject o = LocalServer.GSON.toJsonTree(stored).getAsJsonObject();
        if (stored instanceof Notice) o.addProperty("content", LocalServer.GSON.toJson(current(JsonParser.parseString(((Notice) stored).content))));
        for (String k : new String[]{"operator", "operatorObj"}) {
            if (o.has(k)) o.add(k, LocalServer.GSON.toJsonTree(user(users.get(o.getAsJsonObject(k).get("userId").getAsString()), null)));
        }
        return o;
    }

    private static boolean prefixed(int type, String filter) {
        for (String f : filter.split(",")) if (!f.isEmpty() && String.valueOf(type).startsWith(f.trim())) return true;
        return false;
    }

    private Map<String, Object> snap(Res x) {
        return x == null ? null : m("resId", x.resId, "resName", x.resName, "resType", x.resType, "prjId", x.prjId,
                "pResId", x.pResId, "resExtension", x.resExtension, "path", path(x), "versionId", x.versions.size(),
                "previewType", previewType(x.resExtension));
    }

    /** Records an operation in the project's record list and tells the given users. */
    private void event(Project p, User by, int type, Map<String, Object> resource, Map<String, Object> parent,
                       Map<String, Object> target, String newValue, List<String> tell) {
        long t = now();
        User obj = newValue == null ? null : users.get(newValue);
        Map<String, Object> e = m("eventId", id(), "eventType", type, "prjId", p.prjId, "prjTitle", p.prjTitle,
                "tResId", resource == null ? null : resource.get("resId"), "operator", user(by, null), "operatorObj", user(obj, null),
                "resource", resource == null ? m("resName", p.prjTitle) : resource, "parentResource", parent,
                "targetResource", target, "newValue", obj != null ? obj.trueName : newValue, "createTs", String.valueOf(t), "modifyTs", t);
        records.add(e);
        for (String u : tell) {
            Map<String, Object> c = new LinkedHashMap<>(e);
            c.remove("createTs");
            notice(u, p, type, c);
        }
    }

    /** Cursor paging, newest first: start is the sequence of the last item sent, limit the page size. */
    private Map<String, Object> page(List<?> l, Req r, java.util.function.Function<Object, Object> out) {
        long start = r.l("start", -1);
        int limit = r.i("limit", 20);
        int from = 0;
        if (start > 0) {
            for (int i = 0; i < l.size(); i++) if (cursor(l.get(i)) == start) from = i + 1;
        }
        List<Object> page = new ArrayList<>();
        for (int i = from; i < l.size() && page.size() < limit; i++) page.add(out.apply(l.get(i)));
        long next = page.isEmpty() ? start : cursor(l.get(from + page.size() - 1));
        return m("limit", limit, "start", next, "total", (long) l.size(), "list", page);
    }

    private static long cursor(Object o) {
        if (o instanceof Notice) return ((Notice) o).createTs;
        if (o instanceof Discuss) return ((Discuss) o).createTs;
        if (o instanceof Comment) return ((Comment) o).createTs;
        if (o instanceof Process) return ((Process) o).createTs;
        if (o instanceof Map) return Long.parseLong(String.valueOf(((Map<?, ?>) o).get("createTs")));
        return 0;
    }
}
