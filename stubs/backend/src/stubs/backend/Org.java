// Stand-in for the app's backend server: organisations (applications, joining, members, notices, courses), practice banks, exam sheets, ranks, professional verification, hospitals.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.function.Predicate;

import static stubs.backend.Backend.*;
import static stubs.backend.Courses.flag;

final class Org {
    private static final String[] APPLY = {"hospital", "ward", "packageId", "position", "realName", "sex", "jobNum", "jobTitle"};
    private static final String[] PROFILE = {"realName", "sex", "jobNum", "jobTitle", "position", "ward", "level"};

    private Org() {}

    static void register(Backend b) {
        // ---- applications to open an organisation (approved by the platform: status set to ACCEPT in state) ----
        b.on("POST", "app/api/organization/application/package/list", r -> b.t("packages"));
        b.on("POST", "app/api/organization/application/add", r -> {
            String uid = r.uid();
            if (!r.has("hospital") || !r.has("packageId") || !r.has("realName")) throw fail("请完整填写申请信息");
            b.get("packages", r.s("packageId"));
            JsonObject a = o("userId", uid, "status", "WAITING", "remark", null);
            for (String k : APPLY) a.addProperty(k, r.s(k));
            b.add("applications", a);
            return str(a, "id");
        });
        b.on("POST", "app/api/organization/application/set", r -> {
            JsonObject a = myApplication(b, r, r.s("id"));
            if ("ACCEPT".equals(str(a, "status"))) throw fail("申请已通过，不能修改");
            for (String k : APPLY) if (r.has(k)) a.addProperty(k, r.s(k));
            a.addProperty("status", "WAITING");
            return null;
        });
        b.on("POST", "app/api/organization/application/detail/{id}", r -> application(b, myApplication(b, r, r.p("id"))));
        b.on("POST", "app/api/organization/application/list", r -> {
            String uid = r.uid(), status = r.s("status");
            sync(b);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : newest(b.where("applications", a -> uid.equals(str(a, "userId")) && (status == null || status.isEmpty() || status.equals(str(a, "status"))))))
                l.add(application(b, a));
            return l;
        });

        // ---- joining an organisation ----
        Handler search = r -> {
            String uid = r.uid(), hosp = r.s("hospital");
            sync(b);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : b.where("organizations", g -> contains(g, "hospital", hosp) || contains(g, "name", hosp))) {
                JsonObject v = org(b, g);
                JsonObject req = lastEnter(b, uid, str(g, "id"));
                flag(v, "entered", member(b, str(g, "id"), uid) != null);
                v.addProperty("status", req == null ? "" : str(req, "status"));
                l.add(v);
            }
            return page(l, r);
        };
        b.on("POST", "app/api/organization/enter/org/search", search);
        b.on("POST", "app/api/organization/enter/info/{organizationId}", r -> {
            String uid = r.uid(), oid = r.p("organizationId");
            JsonObject v = org(b, orgOf(b, oid)), m = member(b, oid, uid), req = lastEnter(b, uid, oid), from = m != null ? m : req;
            for (String k : PROFILE) v.addProperty(k, from == null ? null : str(from, k));
            v.addProperty("organizationId", oid);
            v.addProperty("status", m != null ? "ACCEPT" : req == null ? "" : str(req, "status"));
            flag(v, "entered", m != null);
            return v;
        });
        b.on("POST", "app/api/organization/enter/enter", r -> {
            String uid = r.uid(), oid = r.s("organizationId");
            orgOf(b, oid);
            if (member(b, oid, uid) != null) throw fail("您已是该专区成员");
            if (!r.has("realName")) throw fail("请填写真实姓名");
            JsonObject e = lastEnter(b, uid, oid);
            if (e == null || !"WAITING".equals(str(e, "status"))) e = b.add("enters", o("organizationId", oid, "userId", uid, "status", "WAITING"));
            e.addProperty("submitTime", now());
            for (String k : PROFILE) e.addProperty(k, r.s(k));
            return str(e, "id");
        });
        b.on("POST", "app/api/organization/member/enter/search", r -> {
            String oid = r.s("organizationId");
            me(b, r, oid); // MemberRequestFragment lists the requests for every member
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : newest(b.where("enters", e -> oid.equals(str(e, "organizationId")) && "WAITING".equals(str(e, "status"))))) {
                JsonObject v = copy(e);
                v.addProperty("avatar", Users.avatar(b, str(e, "userId")));
                l.add(v);
            }
            return page(l, r);
        });
        b.on("POST", "app/api/organization/member/verify", r -> {
            JsonObject e = b.get("enters", r.s("id"));
            admin(b, r, str(e, "organizationId"));
            if (!"WAITING".equals(str(e, "status"))) throw fail("该申请已处理");
            boolean ok = bool(r.b, "verify");
            e.addProperty("status", ok ? "ACCEPT" : "REJECT");
            JsonObject g = orgOf(b, str(e, "organizationId"));
            if (ok) {
                JsonObject m = o("organizationId", str(g, "id"), "userId", str(e, "userId"), "role", "MEMBER", "isAvailable", true);
                for (String k : PROFILE) m.addProperty(k, str(e, k));
                b.add("members", m);
            }
            b.message(str(e, "userId"), "专区申请结果", "您加入「" + str(g, "name") + "」的申请" + (ok ? "已通过" : "未通过"));
            return null;
        });

        // ---- membership ----
        b.on("POST", "app/api/my/organization/list", r -> {
            String uid = r.uid();
            sync(b);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : b.where("members", m -> uid.equals(str(m, "userId")) && bool(m, "isAvailable"))) {
                JsonObject g = b.byId("organizations", str(m, "organizationId"));
                if (g == null) continue;
                JsonObject v = org(b, g);
                flag(v, "admin", "ADMIN".equals(str(m, "role")));
                v.addProperty("status", "ACCEPT");
                v.addProperty("memberId", str(m, "id"));
                l.add(v);
            }
            return l;
        });
        b.on("POST", "app/api/my/organization/info/{organizationId}", r -> memberView(b, me(b, r, r.p("organizationId"))));
        b.on("POST", "app/api/my/organization/set/info", r -> {
            JsonObject m = me(b, r, r.s("organizationId"));
            for (String k : new String[]{"jobTitle", "level", "position", "ward"}) if (r.has(k)) m.addProperty(k, r.s(k));
            return null;
        });
        b.on("POST", "app/api/my/organization/exit/{organizationId}", r -> {
            JsonObject m = me(b, r, r.p("organizationId"));
            if ("ADMIN".equals(str(m, "role")) && b.where("members", x -> str(m, "organizationId").equals(str(x, "organizationId")) && "ADMIN".equals(str(x, "role"))).size() == 1)
                throw fail("您是唯一管理员，不能退出专区");
            b.remove("members", x -> x == m);
            return null;
        });
        b.on("POST", "app/api/my/organization/avatar/{organizationId}", r -> {
            me(b, r, r.p("organizationId"));
            List<String> l = new ArrayList<>();
            for (JsonObject m : members(b, r.p("organizationId"))) { String a = Users.avatar(b, str(m, "userId")); if (a != null) l.add(a); }
            return l;
        });
        b.on("POST", "app/api/organization/member/search", r -> {
            String oid = r.s("organizationId");
            me(b, r, oid);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : b.where("members", m -> oid.equals(str(m, "organizationId")))) l.add(memberView(b, m));
            return page(l, r);
        });
        b.on("POST", "app/api/organization/member/admin/set/{memberId}", r -> {
            JsonObject m = b.get("members", r.p("memberId"));
            admin(b, r, str(m, "organizationId"));
            m.addProperty("role", "ADMIN".equals(str(m, "role")) ? "MEMBER" : "ADMIN");
            return null;
        });
        b.on("POST", "app/api/organization/member/disable/{memberId}", r -> {
            JsonObject m = b.get("members", r.p("memberId"));
            admin(b, r, str(m, "organizationId"));
            if (r.uid().equals(str(m, "userId"))) throw fail("不能禁用自己");
            m.addProperty("isAvailable", !bool(m, "isAvailable"));
            return null;
        });
        b.on("POST", "app/api/organization/member/score/rank/detail/{organizationId}", r -> {
            JsonObject m = me(b, r, r.p("organizationId"));
            return newest(b.where("scoreEvents", e -> str(m, "organizationId").equals(str(e, "organizationId")) && str(m, "userId").equals(str(e, "userId"))));
        });
        b.on("POST", "app/api/organization/member/score/rank/today/{organizationId}", r -> rank(b, r, now().substring(0, 10)));
        b.on("POST", "app/api/organization/member/score/rank/total/{organizationId}", r -> rank(b, r, ""));

        // ---- notices ----
        b.on("POST", "app/api/organization/notice/banner/upload/{organizationId}", r -> { admin(b, r, r.p("organizationId")); return b.storeFile(r); });
        b.on("POST", "app/api/organization/notice/add", r -> {
            String oid = r.s("organizationId");
            JsonObject admin = admin(b, r, oid);
            if (!r.has("title")) throw fail("请输入公告标题");
            JsonObject n = b.add("notices", o("organizationId", oid, "userId", str(admin, "userId"), "title", r.s("title"), "content", r.s("content"),
                    "fileList", r.b.has("fileList") ? r.b.get("fileList") : new JsonArray(), "allMember", bool(r.b, "allMember"),
                    "memberIdList", r.b.has("memberIdList") ? r.b.get("memberIdList") : new JsonArray(),
                    "publishTime", r.has("publishTime") ? r.s("publishTime") : now(), "isAvailable", true));
            List<String> ids = strs(n, "memberIdList");
            for (JsonObject m : members(b, oid)) if (bool(n, "allMember") || ids.contains(str(m, "id")) || ids.contains(str(m, "userId"))) {
                b.add("receipts", o("noticeId", str(n, "id"), "organizationId", oid, "memberId", str(m, "id"), "userId", str(m, "userId"), "isRead", false, "readTime", null));
                b.message(str(m, "userId"), "专区公告", str(n, "title"));
            }
            return str(n, "id");
        });
        b.on("POST", "app/api/organization/notice/set", r -> {
            JsonObject n = b.get("notices", r.s("id"));
            admin(b, r, str(n, "organizationId"));
            for (String k : new String[]{"title", "content"}) if (r.has(k)) n.addProperty(k, r.s(k));
            if (r.b.has("fileList")) n.add("fileList", r.b.get("fileList"));
            return null;
        });
        b.on("POST", "app/api/organization/notice/disable/{id}", r -> {
            JsonObject n = b.get("notices", r.p("id"));
            admin(b, r, str(n, "organizationId"));
            n.addProperty("isAvailable", !bool(n, "isAvailable"));
            return null;
        });
        b.on("POST", "app/api/organization/notice/search", r -> {
            String oid = r.s("organizationId");
            admin(b, r, oid);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : newest(b.where("notices", n -> oid.equals(str(n, "organizationId"))))) l.add(notice(b, n, null));
            return page(l, r);
        });
        b.on("POST", "app/api/organization/notice/my", r -> {
            String uid = r.uid(), oid = r.s("organizationId");
            Boolean read = r.has("read") ? bool(r.b, "read") : null;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject rc : newest(b.where("receipts", x -> uid.equals(str(x, "userId")) && (oid == null || oid.equals(str(x, "organizationId")))
                    && (read == null || read == bool(x, "isRead"))))) {
                JsonObject n = b.byId("notices", str(rc, "noticeId"));
                if (n != null && bool(n, "isAvailable")) l.add(notice(b, n, rc));
            }
            return page(l, r);
        });
        b.on("POST", "app/api/organization/notice/read/{receiptId}", r -> {
            String uid = r.uid();
            JsonObject rc = b.get("receipts", r.p("receiptId"));
            if (!uid.equals(str(rc, "userId"))) throw fail("无权操作");
            if (!bool(rc, "isRead")) { rc.addProperty("isRead", true); rc.addProperty("readTime", now()); }
            return null;
        });
        b.on("POST", "app/api/organization/notice/receipt", r -> {
            JsonObject n = b.get("notices", r.s("noticeId"));
            admin(b, r, str(n, "organizationId"));
            Boolean read = r.has("read") ? bool(r.b, "read") : null;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject rc : b.where("receipts", x -> str(n, "id").equals(str(x, "noticeId")) && (read == null || read == bool(x, "isRead")))) {
                JsonObject v = copy(rc), m = b.byId("members", str(rc, "memberId"));
                v.addProperty("receiptId", str(rc, "id"));
                flag(v, "read", bool(rc, "isRead"));
                v.addProperty("realName", m == null ? null : str(m, "realName"));
                v.addProperty("ward", m == null ? null : str(m, "ward"));
                v.addProperty("avatar", Users.avatar(b, str(rc, "userId")));
                l.add(v);
            }
            return page(l, r);
        });

        // ---- organisation courses ----
        b.on("POST", "app/api/organization/course/study/search", r -> {
            String oid = r.s("organizationId"), name = r.s("name"), uid = r.uid();
            me(b, r, oid);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : b.where("orgCourses", c -> strs(c, "organizationIds").contains(oid) && contains(c, "name", name))) l.add(orgCourse(b, c, uid));
            return page(l, r);
        });
        b.on("POST", "app/api/organization/course/study/learning", r -> {
            String oid = r.s("organizationId"), uid = r.uid();
            me(b, r, oid);
            List<JsonObject> l = new ArrayList<>();
            List<JsonObject> rows = b.where("orgProgress", p -> uid.equals(str(p, "userId")));
            rows.sort(Comparator.comparing((JsonObject p) -> String.valueOf(str(p, "lastLearningTime"))).reversed());
            for (JsonObject p : rows) {
                JsonObject c = b.byId("orgCourses", str(p, "courseId"));
                if (c != null && strs(c, "organizationIds").contains(oid)) l.add(orgCourse(b, c, uid));
            }
            return page(l, r);
        });
        b.on("POST", "app/api/organization/course/study/detail/{id}", r -> {
            JsonObject c = orgCourseFor(b, r, r.p("id")), v = orgCourse(b, c, r.uid());
            v.remove("chapters");
            v.addProperty("courseName", str(c, "name"));
            return v;
        });
        b.on("POST", "app/api/organization/course/study/chapter/{courseId}", r -> {
            String uid = r.uid();
            JsonObject c = orgCourseFor(b, r, r.p("courseId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement ch : c.getAsJsonArray("chapters")) {
                JsonObject v = ch.getAsJsonObject().deepCopy();
                for (JsonElement le : v.getAsJsonArray("lessons")) {
                    JsonObject l = le.getAsJsonObject();
                    JsonObject p = b.find("lessonProgress", x -> uid.equals(str(x, "userId")) && str(l, "id").equals(str(x, "lessonId")));
                    l.addProperty("lessonProgress", p == null ? 0 : num(p, "seconds", 0));
                    l.addProperty("playUrl", b.baseUrl() + "files/" + str(l, "videoId") + ".mp4");
                }
                out.add(v);
            }
            return out;
        });
        b.on("POST", "app/api/organization/course/study/pullLiveUrl", r -> {
            r.uid();
            String vid = r.s("videoId");
            for (JsonObject c : b.t("orgCourses")) for (JsonObject l : lessons(c)) if (Objects.equals(vid, str(l, "videoId"))) {
                orgCourseFor(b, r, str(c, "id"));
                return o("videoId", vid, "playInfoList", List.of(o("playURL", b.baseUrl() + "files/" + vid + ".mp4", "definition", "FD", "format", "mp4")));
            }
            throw fail("视频不存在");
        });
        b.on("POST", "app/api/organization/course/study/courseProgress", r -> {
            String uid = r.uid(), cid = str(orgCourseFor(b, r, r.s("courseId")), "id");
            JsonObject p = b.find("orgProgress", x -> uid.equals(str(x, "userId")) && cid.equals(str(x, "courseId")));
            if (p == null) p = b.add("orgProgress", o("userId", uid, "courseId", cid));
            p.addProperty("progress", Math.max(p.has("progress") ? p.get("progress").getAsDouble() : 0, r.has("progress") ? r.b.get("progress").getAsDouble() : 0)); // a fraction
            p.addProperty("lastLearningTime", now());
            return true;
        });
        b.on("POST", "app/api/organization/course/study/lessonProgress", r -> {
            String uid = r.uid(), lid = r.s("lessonId");
            JsonObject course = b.find("orgCourses", c -> lessons(c).stream().anyMatch(l -> Objects.equals(lid, str(l, "id"))));
            if (course == null) throw fail("课时不存在");
            JsonObject p = b.find("lessonProgress", x -> uid.equals(str(x, "userId")) && lid.equals(str(x, "lessonId")));
            if (p == null) p = b.add("lessonProgress", o("userId", uid, "lessonId", lid, "courseId", str(course, "id")));
            p.addProperty("seconds", r.i("seconds", 0));
            JsonObject cp = b.find("orgProgress", x -> uid.equals(str(x, "userId")) && str(course, "id").equals(str(x, "courseId")));
            if (cp == null) cp = b.add("orgProgress", o("userId", uid, "courseId", str(course, "id"), "progress", 0));
            cp.addProperty("lastLearningTime", now());
            return true;
        });
        b.on("POST", "app/api/organization/course/study/note/add", r -> {
            String uid = r.uid();
            JsonObject c = orgCourseFor(b, r, r.s("courseId"));
            if (!r.has("content")) throw fail("请输入笔记内容");
            JsonObject l = lessons(c).stream().filter(x -> Objects.equals(r.s("lessonId"), str(x, "id"))).findFirst().orElse(new JsonObject());
            b.add("orgNotes", o("userId", uid, "courseId", r.s("courseId"), "lessonId", r.s("lessonId"), "note", r.s("content"), "isOpen", bool(r.b, "isOpen"),
                    "courseName", str(c, "name"), "lessonName", str(l, "name")));
            return true;
        });
        b.on("POST", "app/api/organization/course/study/note/search/my", r -> {
            String uid = r.uid(), cid = r.s("courseId");
            return orgList(b, r, "orgNotes", x -> uid.equals(str(x, "userId")) && (cid == null || cid.equals(str(x, "courseId"))));
        });
        b.on("POST", "app/api/organization/course/study/note/search", r -> {
            String uid = r.uid(), cid = r.s("courseId");
            return orgList(b, r, "orgNotes", x -> Objects.equals(cid, str(x, "courseId")) && (bool(x, "isOpen") || uid.equals(str(x, "userId"))));
        });
        b.on("POST", "app/api/organization/course/study/comment/add", r -> {
            String uid = r.uid();
            orgCourseFor(b, r, r.s("courseId"));
            if (!r.has("content")) throw fail("请输入评价内容");
            b.add("orgComments", o("userId", uid, "courseId", r.s("courseId"), "comment", r.s("content"), "score", r.i("score", 5)));
            return true;
        });
        b.on("POST", "app/api/organization/course/study/comment/search", r -> {
            r.uid();
            String cid = r.s("courseId");
            return orgList(b, r, "orgComments", x -> Objects.equals(cid, str(x, "courseId")));
        });

        // ---- practice banks ----
        b.on("POST", "app/api/organization/exam/practise/bank/{organizationId}", r -> {
            String uid = me(b, r, r.p("organizationId")).get("userId").getAsString();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject k : b.where("banks", k -> r.p("organizationId").equals(str(k, "organizationId")))) l.add(bank(b, k, uid));
            return l;
        });
        b.on("POST", "app/api/organization/exam/practise/practise/bank/{organizationId}", r -> {
            String uid = me(b, r, r.p("organizationId")).get("userId").getAsString();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject k : b.where("banks", k -> r.p("organizationId").equals(str(k, "organizationId")))) {
                JsonObject v = bank(b, k, uid);
                if (num(v, "practiseNum", 0) > 0) l.add(v);
            }
            l.sort(Comparator.comparing((JsonObject v) -> String.valueOf(str(v, "lastPractiseTime"))).reversed());
            return l;
        });
        b.on("POST", "app/api/organization/exam/practise/bank/question/{bankId}", r -> {
            JsonObject k = bankFor(b, r, r.p("bankId"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject q : b.where("bankQuestions", q -> str(k, "id").equals(str(q, "bankId")))) l.add(copy(q));
            return l;
        });
        b.on("POST", "app/api/organization/exam/practise/practise/question/add/{questionId}", r -> {
            String uid = r.uid();
            JsonObject q = b.get("bankQuestions", r.p("questionId"));
            bankFor(b, r, str(q, "bankId"));
            b.add("practice", o("userId", uid, "bankId", str(q, "bankId"), "questionId", str(q, "id")));
            return null;
        });
        b.on("POST", "app/api/organization/exam/practise/practise/question/latest/{bankId}", r -> {
            String uid = r.uid(), bid = str(bankFor(b, r, r.p("bankId")), "id");
            List<JsonObject> l = b.where("practice", x -> uid.equals(str(x, "userId")) && bid.equals(str(x, "bankId")));
            return l.isEmpty() ? "" : str(l.get(l.size() - 1), "questionId");
        });
        b.on("POST", "app/api/organization/exam/practise/practise/question/report", r -> {
            String uid = r.uid();
            b.get("bankQuestions", r.s("questionId"));
            if (!r.has("content")) throw fail("请填写纠错内容");
            b.add("questionReports", o("userId", uid, "questionId", r.s("questionId"), "content", r.s("content")));
            return null;
        });
        b.on("POST", "app/api/organization/exam/practise/wrong/question/add", r -> {
            String uid = r.uid(), bid = r.s("bankId"), qid = r.s("questionId");
            bankFor(b, r, bid);
            b.get("bankQuestions", qid);
            if (b.find("wrongBook", x -> uid.equals(str(x, "userId")) && qid.equals(str(x, "questionId"))) == null)
                b.add("wrongBook", o("userId", uid, "bankId", bid, "questionId", qid));
            return null;
        });
        b.on("POST", "app/api/organization/exam/practise/wrong/question/remove", r -> {
            String uid = r.uid(), qid = r.s("questionId");
            b.remove("wrongBook", x -> uid.equals(str(x, "userId")) && Objects.equals(qid, str(x, "questionId")));
            return null;
        });
        b.on("POST", "app/api/organization/exam/practise/wrong/question/list", r -> {
            String uid = r.uid(), bid = r.s("bankId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : b.where("wrongBook", x -> uid.equals(str(x, "userId")) && (bid == null || bid.equals(str(x, "bankId"))))) {
                JsonObject q = b.byId("bankQuestions", str(w, "questionId"));
                if (q != null) l.add(copy(q));
            }
            return l;
        });

        // ---- exam sheets ----
        b.on("POST", "app/api/organization/examination/sheet/search", r -> {
            String oid = r.s("organizationId"), uid = me(b, r, oid).get("userId").getAsString();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : b.where("sheets", s -> oid.equals(str(s, "organizationId")))) l.add(sheet(b, s, uid));
            return page(l, r);
        });
        b.on("POST", "app/api/organization/examination/sheet/start/{answerSheetId}", r -> {
            JsonObject s = sheetFor(b, r, r.p("answerSheetId"));
            String uid = r.uid();
            JsonObject a = attempt(b, uid, str(s, "id"));
            if (a != null && "SUBMITTED".equals(str(a, "status"))) throw fail("您已提交过该考试");
            if (now().compareTo(String.valueOf(str(s, "startTime"))) < 0) throw fail("考试尚未开始");
            if (a == null) b.add("attempts", o("userId", uid, "sheetId", str(s, "id"), "status", "STARTED", "startTime", now()));
            return null;
        });
        b.on("POST", "app/api/organization/examination/sheet/detail/{answerSheetId}", r -> {
            JsonObject s = sheetFor(b, r, r.p("answerSheetId"));
            JsonObject a = attempt(b, r.uid(), str(s, "id")), v = sheet(b, s, r.uid());
            boolean done = a != null && "SUBMITTED".equals(str(a, "status"));
            JsonObject answers = a != null && a.has("answers") ? a.getAsJsonObject("answers") : new JsonObject();
            Map<String, List<JsonObject>> byType = new LinkedHashMap<>();
            for (String t : new String[]{"RADIO", "CHECKBOX", "JUDGE"}) byType.put(t, new ArrayList<>());
            for (String qid : strs(s, "questionIds")) {
                JsonObject q = b.byId("bankQuestions", qid);
                if (q == null) continue;
                JsonObject c = copy(q);
                if (!done) c.remove("answer");
                c.addProperty("currentAnswer", str(answers, qid));
                byType.computeIfAbsent(str(q, "questionType"), k -> new ArrayList<>()).add(c);
            }
            v.add("radioQuestionList", arr(byType.get("RADIO")));
            v.add("checkboxQuestionList", arr(byType.get("CHECKBOX")));
            v.add("judgeQuestionList", arr(byType.get("JUDGE")));
            return v;
        });
        b.on("POST", "app/api/organization/examination/sheet/commit/{answerSheetId}", r -> {
            JsonObject s = sheetFor(b, r, r.p("answerSheetId"));
            String uid = r.uid();
            JsonObject a = attempt(b, uid, str(s, "id"));
            if (a == null) throw fail("请先开始考试");
            if ("SUBMITTED".equals(str(a, "status"))) throw fail("您已提交过该考试");
            JsonObject answers = r.b.has("answers") && r.b.get("answers").isJsonObject() ? r.b.getAsJsonObject("answers") : new JsonObject();
            int right = 0, total = 0;
            for (String qid : strs(s, "questionIds")) {
                JsonObject q = b.byId("bankQuestions", qid);
                if (q == null) continue;
                total++;
                if (sorted(str(q, "answer")).equals(sorted(str(answers, qid)))) right++;
            }
            int score = total == 0 ? 0 : Math.round(right * (float) num(s, "totalScore", 100) / total);
            a.add("answers", answers);
            a.addProperty("status", "SUBMITTED");
            a.addProperty("commitTime", now());
            a.addProperty("score", score);
            a.addProperty("rightNum", right);
            b.add("scoreEvents", o("organizationId", str(s, "organizationId"), "userId", uid, "score", score, "sourceType", "EXAM", "name", str(s, "name"), "remark", "考试得分"));
            return String.valueOf(score);
        });
        b.on("POST", "app/api/organization/examination/sheet/report/{id}", r -> {
            JsonObject s = sheetFor(b, r, r.p("id")), a = attempt(b, r.uid(), str(s, "id"));
            if (a == null) throw fail("请先开始考试");
            if (!"SUBMITTED".equals(str(a, "status"))) { a.addProperty("cheatNum", num(a, "cheatNum", 0) + 1); return null; } // leaving a running exam
            return String.valueOf(num(a, "score", 0));
        });

        // ---- professional verification, hospitals ----
        b.on("POST", "app//api/app/verify/upload", r -> { r.user(); return b.storeFile(r); });
        b.on("POST", "app/api/app/verify/info", r -> {
            String uid = r.uid();
            JsonObject v = b.find("verifications", x -> uid.equals(str(x, "userId")));
            return v == null ? new JsonObject() : v; // not yet verified: no status
        });
        b.on("POST", "app/api/app/verify/set", r -> {
            String uid = r.uid();
            if (!r.has("realName") || !r.has("hospital")) throw fail("请完整填写认证信息");
            JsonObject v = b.find("verifications", x -> uid.equals(str(x, "userId")));
            if (v != null && "ACCEPT".equals(str(v, "verifyStatus"))) throw fail("已通过认证");
            b.remove("verifications", x -> uid.equals(str(x, "userId")));
            JsonObject n = r.b.deepCopy();
            n.addProperty("userId", uid);
            n.addProperty("verifyStatus", "WAITING");
            for (String k : new String[]{"verifyFile", "idCardFront", "idCardBack"}) n.add(k + "Url", n.get(k));
            b.add("verifications", n);
            return null;
        });
        b.on("POST", "app/api/app/verify/hospital", r -> {
            String name = r.s("name");
            return page(b.where("hospitals", h -> contains(h, "name", name)).stream().map(h -> h.get("name")).toList(), r); // the app reads names
        });
    }

    // ---- helpers ----

    /** Accepted applications become organisations with the applicant as admin. */
    private static void sync(Backend b) {
        for (JsonObject a : b.where("applications", a -> "ACCEPT".equals(str(a, "status")))) {
            if (b.find("organizations", g -> str(a, "id").equals(str(g, "applicationId"))) != null) continue;
            JsonObject p = b.byId("packages", str(a, "packageId"));
            JsonObject g = o("name", str(a, "hospital") + (str(a, "ward") == null ? "" : str(a, "ward")), "hospital", str(a, "hospital"), "ward", str(a, "ward"),
                    "packageId", str(a, "packageId"), "applicationId", str(a, "id"));
            for (String k : new String[]{"isCourse", "isExam", "isExercise", "isNotice"}) g.addProperty(k, p == null || bool(p, k));
            b.add("organizations", g);
            JsonObject m = o("organizationId", str(g, "id"), "userId", str(a, "userId"), "role", "ADMIN", "isAvailable", true);
            for (String k : PROFILE) m.addProperty(k, str(a, k));
            b.add("members", m);
            b.message(str(a, "userId"), "专区申请结果", "您申请开通的专区「" + str(g, "name") + "」已通过");
        }
    }

    private static JsonObject application(Backend b, JsonObject a) {
        JsonObject v = copy(a), p = b.byId("packages", str(a, "packageId"));
        v.addProperty("packageName", p == null ? null : str(p, "name"));
        v.add("package", p);
        return v;
    }

    private static JsonObject myApplication(Backend b, Backend.Req r, String id) {
        String uid = r.uid();
        JsonObject a = b.get("applications", id);
        if (!uid.equals(str(a, "userId"))) throw fail("无权查看该申请");
        return a;
    }

    private static JsonObject org(Backend b, JsonObject g) {
        JsonObject v = copy(g);
        v.addProperty("memberNum", members(b, str(g, "id")).size());
        for (String k : new String[]{"course", "exam", "exercise", "notice"}) flag(v, k, bool(g, "is" + Character.toUpperCase(k.charAt(0)) + k.substring(1)));
        return v;
    }

    private static JsonObject orgOf(Backend b, String id) {
        sync(b);
        return b.get("organizations", id);
    }

    private static List<JsonObject> members(Backend b, String oid) {
        return b.where("members", m -> Objects.equals(oid, str(m, "organizationId")) && bool(m, "isAvailable"));
    }

    private static JsonObject member(Backend b, String oid, String uid) {
        return b.find("members", m -> Objects.equals(oid, str(m, "organizationId")) && Objects.equals(uid, str(m, "userId")));
    }

    /** The caller's active membership in an organisation. */
    private static JsonObject me(Backend b, Backend.Req r, String oid) {
        String uid = r.uid();
        orgOf(b, oid);
        JsonObject m = member(b, oid, uid);
        if (m == null) throw fail("您不是该专区成员");
        if (!bool(m, "isAvailable")) throw fail("您已被管理员禁用");
        return m;
    }

    private static JsonObject admin(Backend b, Backend.Req r, String oid) {
        JsonObject m = me(b, r, oid);
        if (!"ADMIN".equals(str(m, "role"))) throw fail("仅管理员可操作");
        return m;
    }

    private static JsonObject lastEnter(Backend b, String uid, String oid) {
        List<JsonObject> l = newest(b.where("enters", e -> uid.equals(str(e, "userId")) && Objects.equals(oid, str(e, "organizationId"))));
        return l.isEmpty() ? null : l.get(0);
    }

    private static JsonObject memberView(Backend b, JsonObject m) {
        JsonObject v = copy(m);
        flag(v, "admin", "ADMIN".equals(str(m, "role")));
        flag(v, "available", bool(m, "isAvailable"));
        v.addProperty("avatar", Users.avatar(b, str(m, "userId")));
        List<JsonObject> events = b.where("scoreEvents", e -> str(m, "organizationId").equals(str(e, "organizationId")) && str(m, "userId").equals(str(e, "userId")));
        v.addProperty("score", events.stream().mapToInt(e -> num(e, "score", 0)).sum());
        v.addProperty("todayScore", events.stream().filter(e -> str(e, "createTime").startsWith(now().substring(0, 10))).mapToInt(e -> num(e, "score", 0)).sum());
        return v;
    }

    private static List<JsonObject> rank(Backend b, Backend.Req r, String day) {
        String oid = r.p("organizationId");
        me(b, r, oid);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : members(b, oid)) {
            int score = b.where("scoreEvents", e -> oid.equals(str(e, "organizationId")) && str(m, "userId").equals(str(e, "userId")) && str(e, "createTime").startsWith(day))
                    .stream().mapToInt(e -> num(e, "score", 0)).sum();
            l.add(o("memberId", str(m, "id"), "userId", str(m, "userId"), "realName", str(m, "realName"), "ward", str(m, "ward"), "score", score, "avatar", Users.avatar(b, str(m, "userId"))));
        }
        l.sort(Comparator.comparingInt((JsonObject x) -> num(x, "score", 0)).reversed());
        for (int i = 0; i < l.size(); i++) l.get(i).addProperty("rank", i + 1);
        return l;
    }

    private static JsonObject notice(Backend b, JsonObject n, JsonObject receipt) {
        JsonObject v = copy(n);
        String id = str(n, "id");
        flag(v, "available", bool(n, "isAvailable"));
        flag(v, "publish", now().compareTo(String.valueOf(str(n, "publishTime"))) >= 0);
        v.addProperty("readNum", b.where("receipts", x -> id.equals(str(x, "noticeId")) && bool(x, "isRead")).size());
        v.addProperty("receiptNum", b.where("receipts", x -> id.equals(str(x, "noticeId"))).size());
        if (receipt != null) {
            v.addProperty("receiptId", str(receipt, "id"));
            flag(v, "read", bool(receipt, "isRead"));
            flag(v, "check", bool(receipt, "isRead"));
            v.addProperty("readTime", str(receipt, "readTime"));
        }
        return v;
    }

    static List<JsonObject> lessons(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        if (c.has("chapters")) for (JsonElement ch : c.getAsJsonArray("chapters"))
            for (JsonElement l : ch.getAsJsonObject().getAsJsonArray("lessons")) out.add(l.getAsJsonObject());
        return out;
    }

    private static JsonObject orgCourse(Backend b, JsonObject c, String uid) {
        JsonObject v = copy(c);
        String id = str(c, "id");
        JsonObject p = b.find("orgProgress", x -> uid.equals(str(x, "userId")) && id.equals(str(x, "courseId")));
        v.addProperty("progress", p == null || !p.has("progress") ? 0 : p.get("progress").getAsDouble());
        v.addProperty("lastLearningTime", p == null ? null : str(p, "lastLearningTime"));
        flag(v, "publicSource", bool(c, "isPublicSource"));
        v.addProperty("commentNum", b.where("orgComments", x -> id.equals(str(x, "courseId"))).size());
        return v;
    }

    /** An organisation course the caller may study (member of one of its organisations). */
    static JsonObject orgCourseFor(Backend b, Backend.Req r, String id) {
        String uid = r.uid();
        JsonObject c = b.get("orgCourses", id);
        for (String oid : strs(c, "organizationIds")) {
            JsonObject m = member(b, oid, uid);
            if (m != null && bool(m, "isAvailable")) return c;
        }
        throw fail("您不是该专区成员");
    }

    private static JsonObject orgList(Backend b, Backend.Req r, String table, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : newest(b.where(table, p))) {
            JsonObject v = copy(x);
            v.addProperty("nickname", Users.nick(b, str(x, "userId")));
            v.addProperty("avatar", Users.avatar(b, str(x, "userId")));
            l.add(v);
        }
        return page(l, r);
    }

    private static JsonObject bank(Backend b, JsonObject k, String uid) {
        JsonObject v = copy(k);
        String id = str(k, "id");
        List<JsonObject> done = b.where("practice", x -> uid.equals(str(x, "userId")) && id.equals(str(x, "bankId")));
        v.addProperty("totalNum", b.where("bankQuestions", q -> id.equals(str(q, "bankId"))).size());
        v.addProperty("practiseNum", done.stream().map(x -> str(x, "questionId")).distinct().count());
        v.addProperty("lastPractiseTime", done.isEmpty() ? null : str(done.get(done.size() - 1), "createTime"));
        v.addProperty("wrongNum", b.where("wrongBook", x -> uid.equals(str(x, "userId")) && id.equals(str(x, "bankId"))).size());
        return v;
    }

    private static JsonObject bankFor(Backend b, Backend.Req r, String id) {
        JsonObject k = b.get("banks", id);
        me(b, r, str(k, "organizationId"));
        return k;
    }

    private static JsonObject sheet(Backend b, JsonObject s, String uid) {
        JsonObject v = copy(s), a = attempt(b, uid, str(s, "id"));
        flag(v, "start", a != null);
        flag(v, "commit", a != null && "SUBMITTED".equals(str(a, "status")));
        v.addProperty("score", a == null ? null : a.has("score") ? num(a, "score", 0) : null);
        v.addProperty("questionNum", strs(s, "questionIds").size());
        return v;
    }

    private static JsonObject sheetFor(Backend b, Backend.Req r, String id) {
        JsonObject s = b.get("sheets", id);
        me(b, r, str(s, "organizationId"));
        return s;
    }

    private static JsonObject attempt(Backend b, String uid, String sheetId) {
        return b.find("attempts", a -> Objects.equals(uid, str(a, "userId")) && sheetId.equals(str(a, "sheetId")));
    }

    private static String sorted(String s) {
        if (s == null) return "";
        char[] c = s.replaceAll("[^A-Za-z]", "").toUpperCase().toCharArray();
        Arrays.sort(c);
        return new String(c);
    }
}
