// Stand-in for the app's backend server: home, categories, teachers, courses, spike offers, lives, learning progress, notes, evaluations, orders and payment, search.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.*;
import java.util.function.Predicate;

import static stubs.backend.Backend.*;

/**
 * Serves the course side of the app from the Backend's in-memory tables: home and catalogue
 * listings, course and spike detail, video play links, learning progress and study time, notes,
 * evaluations, lives with sign-up and whitelists, orders with payment, and search. Each handler
 * reads or changes table rows through b.get, find, where and add. It then shapes the rows into
 * responses with card, detail, teacher and live, which copy a row and add counts such as learners,
 * likes and appointments. Access to paid content goes through owns and ownsLive, which look for a
 * PAID order, a FREE selling type or a whitelist pass. An order is stored as WAITING by
 * createOrder and becomes PAID in paid, either when the user pays in study currency or at once
 * when no cash is left after points.
 */
final class Courses {
    private Courses() {}

    static void register(Backend b) {
        // ---- home and catalogue ----
        b.on("POST", "app/api/app/home/getCullingHome", r -> {
            String uid = r.myId();
            List<JsonObject> blocks = new ArrayList<>();
            for (JsonObject rec : b.t("recommends")) blocks.add(block(b, rec, uid));
            List<JsonObject> dyn = new ArrayList<>();
            for (JsonObject d : b.t("dynamics").subList(0, Math.min(3, b.t("dynamics").size()))) dyn.add(Social.dynamic(b, d, uid));
            return o("courseBannerList", b.t("banners"), "recommendList", blocks, "dynamicList", dyn);
        });
        b.on("POST", "app/api/app/home/recommend/detail", r -> {
            JsonObject rec = b.get("recommends", r.s("recommendId"));
            List<JsonObject> l = new ArrayList<>();
            for (String id : strs(rec, "courseIds")) { JsonObject c = b.byId("courses", id); if (c != null) l.add(card(b, c)); }
            return page(l, r);
        });
        b.on("POST", "app/api/app/home/getAllCourse", r -> {
            String cat = r.s("categoryId"), kw = r.s("keywords");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : b.where("courses", c -> inCategory(b, c, cat) && contains(c, "courseName", kw))) l.add(card(b, c));
            Comparator<JsonObject> cmp = "HOTTEST".equals(r.s("type"))
                    ? Comparator.comparingInt(c -> num(c, "learningNum", 0))
                    : Comparator.comparing(c -> String.valueOf(str(c, "startTime")));
            l.sort("ASC".equals(r.s("sort")) ? cmp : cmp.reversed());
            return page(l, r);
        });
        b.on("POST", "app/api/app/home/getClassification", r -> {
            String cat = r.s("categoryId"), type = String.valueOf(r.s("type"));
            List<JsonObject> courses = new ArrayList<>();
            for (JsonObject c : b.where("courses", c -> inCategory(b, c, cat))) courses.add(card(b, c));
            String key = switch (type) { case "BEST_SELLER" -> "learningNum"; case "POP_VALUE" -> "viewsNumber"; case "PRAISE" -> "likeNumber"; default -> null; };
            if (key != null) courses.sort(Comparator.comparingInt((JsonObject c) -> num(c, key, 0)).reversed());
            List<JsonObject> lives = new ArrayList<>();
            for (JsonObject l : b.where("lives", l -> cat == null || cat.isEmpty() || cat.equals(str(l, "categoryId")))) lives.add(live(b, l, r.myId()));
            Set<String> tids = new LinkedHashSet<>();
            courses.forEach(c -> tids.add(str(c, "teacherId")));
            List<JsonObject> teachers = new ArrayList<>();
            for (String t : tids) { JsonObject x = b.byId("teachers", t); if (x != null) teachers.add(teacher(b, x)); }
            return o("courseList", courses, "liveBroadcastList", lives, "teacherList", teachers);
        });
        b.on("POST", "app//api/app/course/category/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject top : Users.categoryTree(b)) {
                List<JsonObject> cs = new ArrayList<>();
                for (JsonObject c : b.where("courses", c -> inCategory(b, c, str(top, "id")))) cs.add(card(b, c));
                top.add("courseList", arr(cs));
                out.add(top);
            }
            return out;
        });
        b.on("POST", "app/api/app/course/teacher/{teacherId}", r -> teacher(b, b.get("teachers", r.p("teacherId"))));
        b.on("POST", "app/api/app/course/teacher/course", r -> {
            String tid = r.s("teacherId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : b.where("courses", c -> Objects.equals(tid, str(c, "teacherId")))) l.add(card(b, c));
            l.sort("HOT".equals(r.s("type")) ? Comparator.comparingInt((JsonObject c) -> num(c, "learningNum", 0)).reversed()
                    : Comparator.comparing((JsonObject c) -> String.valueOf(str(c, "startTime"))).reversed());
            return page(l, r);
        });

        // ---- course detail, access and play ----
        b.on("POST", "app/api/app/course/detail/{id}", r -> {
            JsonObject c = b.get("courses", r.p("id"));
            c.addProperty("viewsNumber", num(c, "viewsNumber", 0) + 1);
            return detail(b, c, r.myId());
        });
        b.on("POST", "app/api/app/spike/detail/{spikeCourseId}", r -> {
            JsonObject s = spike(b, r.p("spikeCourseId"));
            JsonObject d = detail(b, b.get("courses", str(s, "courseId")), r.myId());
            for (String k : new String[]{"spikePrice", "stock", "total", "startTime", "endTime", "stageId"}) d.add(k, s.get(k));
            d.addProperty("spikeId", str(s, "id"));
            return d;
        });
        b.on("POST", "app/api/app/course/checkSource/{courseId}", r -> { // a free course is the user's once joined
            JsonObject c = b.get("courses", r.p("courseId"));
            return "FREE".equals(str(c, "sellingType")) ? b.find("learning", x -> r.myId().equals(str(x, "userId")) && str(c, "id").equals(str(x, "courseId"))) != null : owns(b, r.myId(), c);
        });
        b.on("POST", "app/api/app/course/playInfo/{videoId}", r -> {
            String vid = r.p("videoId");
            for (JsonObject c : b.t("courses")) for (JsonObject s : sections(c)) if (vid.equals(str(s, "videoId"))) {
                if (!bool(s, "isFree") && !owns(b, r.myId(), c)) {
                    if (r.me() == null) r.user();
                    throw fail("请先购买课程");
                }
                return play(b, vid, num(s, "duration", 0));
            }
            for (JsonObject c : b.t("orgCourses")) for (JsonObject l : Org.lessons(c)) if (vid.equals(str(l, "videoId"))) { // an organisation course lesson
                Org.orgCourseFor(b, r, str(c, "id"));
                return play(b, vid, num(l, "duration", 0));
            }
            throw fail("视频不存在");
        });
        b.on("POST", "app/api/app/course/addLearning/{courseId}", r -> {
            String uid = r.uid(), cid = str(b.get("courses", r.p("courseId")), "id");
            if (b.find("learning", x -> uid.equals(str(x, "userId")) && cid.equals(str(x, "courseId"))) == null)
                b.add("learning", o("userId", uid, "courseId", cid, "lastLearningTime", now()));
            return true;
        });
        b.on("POST", "app/api/app/study/learningProgress", r -> {
            String uid = r.uid();
            List<JsonObject> l = new ArrayList<>();
            List<JsonObject> rows = b.where("learning", x -> uid.equals(str(x, "userId")));
            rows.sort(Comparator.comparing((JsonObject x) -> String.valueOf(str(x, "lastLearningTime"))).reversed());
            for (JsonObject x : rows) {
                JsonObject c = b.byId("courses", str(x, "courseId"));
                if (c == null) continue;
                JsonObject v = card(b, c);
                JsonObject p = b.find("progress", y -> uid.equals(str(y, "userId")) && str(c, "id").equals(str(y, "courseId")));
                v.addProperty("courseId", str(c, "id"));
                v.addProperty("progress", p == null ? 0 : num(p, "progress", 0));
                v.addProperty("sectionId", p == null ? null : str(p, "sectionId"));
                v.addProperty("duration", p == null ? 0 : num(p, "duration", 0));
                v.addProperty("lastLearningTime", str(x, "lastLearningTime"));
                l.add(v);
            }
            return page(l, r);
        });
        b.on("POST", "app/api/app/course/progress/set", r -> progress(b, r, "progress"));
        b.on("POST", "app/api/app/course/sectionProgress/set", r -> progress(b, r, "sectionProgress"));
        b.on("POST", "app/api/app/study/studyDuration", r -> {
            String uid = r.uid();
            int secs = Math.max(0, r.i("duration", 0));
            String day = LocalDate.now().toString();
            JsonObject d = b.find("studyTime", x -> uid.equals(str(x, "userId")) && day.equals(str(x, "date")));
            if (d == null) d = b.add("studyTime", o("userId", uid, "date", day, "seconds", 0));
            d.addProperty("seconds", num(d, "seconds", 0) + secs);
            if (r.has("courseId")) progress(b, r, "progress");
            return null;
        });
        b.on("GET", "app/api/app/study/studyDuration", r -> {
            String uid = r.uid();
            Map<String, Integer> secs = new HashMap<>();
            for (JsonObject d : b.where("studyTime", x -> uid.equals(str(x, "userId")))) secs.merge(str(d, "date"), num(d, "seconds", 0), Integer::sum);
            List<JsonObject> charts = new ArrayList<>();
            LocalDate today = LocalDate.now();
            for (int i = 6; i >= 0; i--) {
                String day = today.minusDays(i).toString();
                charts.add(o("date", day, "studyDuration", secs.getOrDefault(day, 0) / 60));
            }
            int streak = 0;
            while (secs.getOrDefault(today.minusDays(streak).toString(), 0) > 0) streak++;
            int total = secs.values().stream().mapToInt(Integer::intValue).sum() / 60;
            return o("charts", charts, "continueStudy", streak, "totalStudy", total, "todayStudy", secs.getOrDefault(today.toString(), 0) / 60);
        });

        // ---- notes ----
        b.on("POST", "app/api/app/course/notes/add", r -> {
            String uid = r.uid();
            b.get("courses", r.s("courseId"));
            if (!r.has("note")) throw fail("请输入笔记内容");
            b.add("notes", o("userId", uid, "courseId", r.s("courseId"), "stageName", r.s("stageName"), "sectionName", r.s("sectionName"),
                    "note", r.s("note"), "open", bool(r.b, "open")));
            return true;
        });
        b.on("POST", "app/api/app/course/notes/delete/{noteId}", r -> {
            String uid = r.uid();
            JsonObject n = b.get("notes", r.p("noteId"));
            if (!uid.equals(str(n, "userId"))) throw fail("只能删除自己的笔记");
            b.remove("notes", x -> x == n);
            return true;
        });
        b.on("POST", "app/api/app/course/notes/my", r -> {
            String uid = r.uid(), cid = r.s("courseId");
            return notes(b, r, n -> uid.equals(str(n, "userId")) && (cid == null || cid.equals(str(n, "courseId"))));
        });
        b.on("POST", "app/api/app/course/notes/public", r -> {
            String cid = r.s("courseId");
            return notes(b, r, n -> bool(n, "open") && Objects.equals(cid, str(n, "courseId")));
        });

        // ---- course evaluations ----
        Handler addComment = r -> {
            String uid = r.uid();
            b.get("courses", r.s("courseId"));
            String text = r.has("comment") ? r.s("comment") : r.s("content");
            if (text == null || text.isEmpty()) throw fail("请输入评价内容");
            b.add("courseComments", o("courseId", r.s("courseId"), "userId", uid, "parentId", null, "comment", text, "score", r.i("score", 5)));
            return true;
        };
        b.on("POST", "app/api/app/course/comment/add", addComment);
        b.on("POST", "app/api/app/course/comment/reply", r -> {
            String uid = r.uid(), pid = r.has("commentId") ? r.s("commentId") : r.s("parentId");
            JsonObject parent = b.get("courseComments", pid);
            if (!r.has("comment")) throw fail("请输入回复内容");
            b.add("courseComments", o("courseId", str(parent, "courseId"), "userId", uid, "parentId", pid, "comment", r.s("comment")));
            return true;
        });
        b.on("POST", "app/api/app/course/comment/edit", r -> {
            String uid = r.uid();
            JsonObject c = b.get("courseComments", r.has("commentId") ? r.s("commentId") : r.s("id"));
            if (!uid.equals(str(c, "userId"))) throw fail("只能修改自己的评价");
            c.addProperty("comment", r.s("comment"));
            if (r.has("score")) c.addProperty("score", r.i("score", 5));
            return true;
        });
        b.on("POST", "app/api/app/course/comment", r -> {
            String cid = r.s("courseId"), pid = r.has("commentId") ? r.s("commentId") : r.s("parentId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : newest(b.where("courseComments", c -> pid != null ? pid.equals(str(c, "parentId"))
                    : Objects.equals(cid, str(c, "courseId")) && str(c, "parentId") == null))) l.add(comment(b, c));
            return page(l, r);
        });
        b.on("POST", "app/api/app/my/course", r -> {
            String uid = r.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : newest(b.where("courseComments", c -> uid.equals(str(c, "userId"))))) {
                JsonObject v = comment(b, c), course = b.byId("courses", str(c, "courseId"));
                v.addProperty("commentId", str(c, "id"));
                v.addProperty("courseName", course == null ? null : str(course, "courseName"));
                v.addProperty("bannerImgUrl", course == null ? null : str(course, "bannerImgUrl"));
                l.add(v);
            }
            return page(l, r);
        });
        b.on("POST", "app/api/app/my/course/del/{id}", r -> {
            String uid = r.uid();
            JsonObject c = b.get("courseComments", r.p("id"));
            if (!uid.equals(str(c, "userId"))) throw fail("只能删除自己的评价");
            b.remove("courseComments", x -> x == c || str(c, "id").equals(str(x, "parentId")));
            return true;
        });

        // ---- lives ----
        b.on("POST", "app/api/app/live/recent", r -> lives(b, r, false));
        b.on("POST", "app/api/app/live/past", r -> lives(b, r, true));
        b.on("POST", "app/api/app/live/detail/{id}", r -> {
            String uid = r.myId();
            JsonObject l = b.get("lives", r.p("id")), v = live(b, l, uid);
            for (String k : new String[]{"desc", "shareDesc", "fileList", "password", "thirdPartUrl"}) v.add(k, l.get(k));
            flag(v, "signUp", bool(l, "needSignUp"));
            flag(v, "whiteList", l.has("whiteList") && l.getAsJsonArray("whiteList").size() > 0);
            flag(v, "appointed", b.find("appointments", a -> uid.equals(str(a, "userId")) && str(l, "id").equals(str(a, "liveId"))) != null);
            flag(v, "order", bool(v, "appointed"));
            flag(v, "primary", true);
            v.addProperty("fileList", String.join(",", strs(l, "fileList")));
            v.addProperty("liveEndTime", str(l, "endTime"));
            flag(v, "buy", ownsLive(b, uid, l));
            JsonObject s = b.find("signUps", x -> uid.equals(str(x, "userId")) && str(l, "id").equals(str(x, "liveId")));
            v.addProperty("signUpId", s == null ? null : str(s, "id"));
            flag(v, "endSignUp", s != null && str(s, "endTime") == null);
            return v;
        });
        b.on("POST", "app/api/app/live/checkSource/{liveId}", r -> ownsLive(b, r.myId(), b.get("lives", r.p("liveId"))));
        b.on("POST", "app/api/app/live/source/{id}", r -> {
            String uid = r.myId();
            JsonObject l = b.get("lives", r.p("id"));
            if (!ownsLive(b, uid, l)) throw fail("请先购买直播");
            JsonObject v = live(b, l, uid);
            String url = b.baseUrl() + "files/live-" + str(l, "id") + ".mp4";
            for (String k : new String[]{"hdUrl", "ldUrl", "odUrl", "sdUrl", "udUrl"}) v.addProperty(k, url);
            v.add("thirdPartUrl", l.get("thirdPartUrl"));
            flag(v, "signUp", bool(l, "needSignUp"));
            flag(v, "whiteList", l.has("whiteList") && l.getAsJsonArray("whiteList").size() > 0);
            return v;
        });
        b.on("POST", "app/api/app/live/playInfo/{recordUrl}", r -> {
            String rec = r.p("recordUrl");
            JsonObject l = b.find("lives", x -> rec.equals(str(x, "recordVideoId")));
            if (l == null) throw fail("回放不存在");
            if (!ownsLive(b, r.myId(), l)) throw fail("请先购买直播");
            return play(b, rec, 0);
        });
        b.on("POST", "app/api/app/live/order/{id}", r -> {
            String uid = r.uid(), lid = str(b.get("lives", r.p("id")), "id");
            JsonObject a = b.find("appointments", x -> uid.equals(str(x, "userId")) && lid.equals(str(x, "liveId")));
            if (a != null) throw fail("已预约该直播");
            b.add("appointments", o("userId", uid, "liveId", lid));
            return "预约成功";
        });
        b.on("POST", "app/api/app/study/appoint", r -> {
            String uid = r.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : newest(b.where("appointments", x -> uid.equals(str(x, "userId"))))) {
                JsonObject live = b.byId("lives", str(a, "liveId"));
                if (live != null) l.add(live(b, live, uid));
            }
            return page(l, r);
        });
        b.on("POST", "app//api/app/live/signUp", r -> {
            String uid = r.uid(), lid = r.s("liveId");
            JsonObject l = b.get("lives", lid);
            if (!r.has("name") || !r.has("phone")) throw fail("请填写姓名和手机号");
            JsonObject s = b.find("signUps", x -> uid.equals(str(x, "userId")) && lid.equals(str(x, "liveId")));
            if (s == null) s = b.add("signUps", o("userId", uid, "liveId", str(l, "id")));
            for (String k : new String[]{"name", "phone", "organization", "department", "job"}) s.addProperty(k, r.s(k));
            return str(s, "id");
        });
        b.on("POST", "app/api/app/live/endSignUp/{id}", r -> {
            String uid = r.uid();
            JsonObject s = b.get("signUps", r.p("id"));
            if (!uid.equals(str(s, "userId"))) throw fail("无权操作");
            s.addProperty("endTime", now());
            return null;
        });
        b.on("POST", "app/api/app/live/preCheckWhiteList", r -> {
            JsonObject l = b.get("lives", r.s("liveId"));
            return strs(l, "whiteList").contains(r.s("phone"));
        });
        b.on("POST", "app/api/app/live/checkWhiteList", r -> {
            String uid = r.uid(), phone = r.s("phone");
            JsonObject l = b.get("lives", r.s("liveId"));
            if (!strs(l, "whiteList").contains(phone) || r.s("code") == null || !r.s("code").equals(b.sms.get(phone))) return false;
            if (b.find("whitePasses", x -> uid.equals(str(x, "userId")) && str(l, "id").equals(str(x, "liveId"))) == null)
                b.add("whitePasses", o("userId", uid, "liveId", str(l, "id"), "phone", phone));
            return true;
        });

        // ---- orders and payment ----
        b.on("POST", "app/api/app/pay/course/create", r -> {
            JsonObject u = r.user(), c = b.get("courses", r.s("courseId"));
            if (owns(b, str(u, "id"), c)) throw fail("您已拥有该课程");
            boolean points = "INTEGRAL".equals(str(c, "sellingType"));
            return createOrder(b, u, o("orderType", "COURSE", "courseId", str(c, "id"), "courseName", str(c, "courseName"), "title", str(c, "courseName"),
                    "bannerImgUrl", str(c, "bannerImgUrl"), "banner", str(c, "bannerImgUrl")), points ? 0 : dbl(c, "discountPrice"),
                    points ? num(c, "integralDeduction", 0) : Math.min(r.i("integral", 0), num(c, "integralDeduction", 0)), points);
        });
        b.on("POST", "app/api/app/pay/spike/create/{spikeCourseId}", r -> {
            JsonObject u = r.user(), s = spike(b, r.p("spikeCourseId")), c = b.get("courses", str(s, "courseId"));
            if (owns(b, str(u, "id"), c)) throw fail("您已拥有该课程");
            if (now().compareTo(str(s, "startTime")) < 0) throw fail("秒杀尚未开始");
            if (now().compareTo(str(s, "endTime")) > 0) throw fail("秒杀已结束");
            if (num(s, "stock", 0) <= 0) throw fail("已售罄");
            return createOrder(b, u, o("orderType", "COURSE", "spikeId", str(s, "id"), "courseId", str(c, "id"), "courseName", str(c, "courseName"),
                    "title", str(c, "courseName"), "bannerImgUrl", str(c, "bannerImgUrl"), "banner", str(c, "bannerImgUrl")), dbl(s, "spikePrice"), 0, false);
        });
        b.on("POST", "app/api/app/pay/live/create", r -> {
            JsonObject u = r.user(), l = b.get("lives", r.s("liveId"));
            if (ownsLive(b, str(u, "id"), l)) throw fail("您已购买该直播");
            boolean points = "INTEGRAL".equals(str(l, "sellingType"));
            return createOrder(b, u, o("orderType", "LIVE", "liveId", str(l, "id"), "title", str(l, "title"), "banner", str(l, "banner"),
                    "bannerImgUrl", str(l, "banner"), "livePrice", dbl(l, "discountPrice")), points ? 0 : dbl(l, "discountPrice"),
                    points ? num(l, "integral", 0) : Math.min(r.i("integral", 0), num(l, "integral", 0)), points);
        });
        b.on("POST", "app/api/app/my/recharge/create", r -> {
            JsonObject u = r.user();
            double amount = dbl(r.b, "studyCurrency");
            if (amount <= 0) throw fail("请输入充值金额");
            return createOrder(b, u, o("orderType", "BALANCE", "title", "学币充值", "studyCurrency", amount), amount, 0, false);
        });
        b.on("POST", "app/api/app/pay/pay/currency/{orderId}", r -> {
            JsonObject u = r.user(), ord = myOrder(b, r, "orderId");
            if ("BALANCE".equals(str(ord, "orderType"))) throw fail("充值订单不能用学币支付");
            double price = dbl(ord, "price");
            if (dbl(u, "balance") < price) throw fail("学币余额不足");
            if (num(u, "integral", 0) < num(ord, "integral", 0)) throw fail("积分不足");
            if (price > 0) Users.book(b, u, "BALANCE", -price, "购买：" + str(ord, "title"));
            paid(b, u, ord, "BALANCE");
            return "支付成功";
        });
        b.on("POST", "app/api/app/pay/pay/wechat/{orderId}", r -> wechat(b, myOrder(b, r, "orderId")));
        b.on("POST", "app/api/app/my/pay/wechat/{orderId}", r -> wechat(b, myOrder(b, r, "orderId")));
        b.on("POST", "app/api/app/pay/pay/alipay/{orderId}", r -> alipay(myOrder(b, r, "orderId")));
        b.on("POST", "app/api/app/my/pay/alipay/{orderId}", r -> alipay(myOrder(b, r, "orderId")));
        b.on("POST", "app/api/app/my/order", r -> {
            String uid = r.uid(), status = r.s("orderStatus");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : newest(b.where("orders", x -> uid.equals(str(x, "userId")) && (status == null || status.isEmpty() || status.equals(str(x, "orderStatus")))))) {
                JsonObject v = copy(x);
                v.addProperty("orderId", str(x, "id"));
                l.add(v);
            }
            return page(l, r);
        });
        b.on("POST", "app/api/app/my/cancel/order/{id}", r -> {
            JsonObject ord = myOrder(b, r, "id");
            ord.addProperty("orderStatus", "CANCELED");
            return "订单已取消";
        });

        // ---- search ----
        b.on("POST", "app/api/app/home/search", r -> {
            String kw = r.s("keywords"), uid = r.myId();
            if (kw != null && !kw.isEmpty()) b.add("searches", o("userId", uid, "keywords", kw));
            List<JsonObject> cs = new ArrayList<>(), ls = new ArrayList<>(), ds = new ArrayList<>(), qs = new ArrayList<>();
            for (JsonObject c : b.where("courses", c -> contains(c, "courseName", kw))) cs.add(card(b, c));
            for (JsonObject l : b.where("lives", l -> contains(l, "title", kw))) ls.add(live(b, l, uid));
            for (JsonObject d : b.where("dynamics", d -> contains(d, "title", kw))) ds.add(Social.dynamic(b, d, uid));
            for (JsonObject q : newest(b.where("questions", q -> contains(q, "title", kw)))) qs.add(Social.question(b, q, uid));
            return o("courseList", page(cs, r), "liveList", page(ls, r), "discoveryResponse", o("dynamicList", page(ds, r), "questionList", page(qs, r)));
        });
        b.on("POST", "app/api/app/home/suggest", r -> {
            LinkedHashSet<String> words = new LinkedHashSet<>();
            List<JsonObject> recent = newest(b.t("searches"));
            recent.forEach(s -> words.add(str(s, "keywords")));
            b.t("courses").forEach(c -> words.add(str(c, "courseName")));
            return o("keywords", new ArrayList<>(words).subList(0, Math.min(10, words.size())));
        });
    }

    // ---- views ----

    static JsonObject card(Backend b, JsonObject c) {
        JsonObject v = copy(c);
        v.remove("stages");
        JsonObject t = b.byId("teachers", str(c, "teacherId"));
        v.addProperty("teacherName", t == null ? null : str(t, "realName"));
        v.add("teacher", t == null ? null : o("id", str(t, "id"), "realName", str(t, "realName"), "hospital", str(t, "hospital"), "avatar", str(t, "avatar")));
        v.addProperty("teacherHospital", t == null ? null : str(t, "hospital"));
        JsonObject cat = strs(c, "categoryIds").isEmpty() ? null : b.byId("categories", strs(c, "categoryIds").get(0));
        v.addProperty("categoryName", cat == null ? null : str(cat, "name"));
        String id = str(c, "id");
        v.addProperty("learningNum", num(c, "learningNum", 0) + b.where("learning", x -> id.equals(str(x, "courseId"))).size());
        v.addProperty("likeNumber", Social.count(b, "UPVOTE", id));
        v.addProperty("markNum", Social.count(b, "COLLECT", id));
        flag(v, "free", "FREE".equals(str(c, "sellingType")));
        flag(v, "hasVideo", sections(c).stream().anyMatch(x -> "VIDEO".equals(str(x, "courseSectionType"))));
        return v;
    }

    static JsonObject detail(Backend b, JsonObject c, String uid) {
        JsonObject v = card(b, c);
        String id = str(c, "id");
        v.addProperty("courseId", id);
        JsonArray stages = c.has("stages") ? c.getAsJsonArray("stages").deepCopy() : new JsonArray();
        for (JsonElement st : stages) {
            double sum = 0;
            JsonArray secs = st.getAsJsonObject().getAsJsonArray("sectionList");
            for (JsonElement se : secs) {
                JsonObject x = se.getAsJsonObject();
                JsonObject p = b.find("sectionProgress", y -> uid.equals(str(y, "userId")) && str(x, "id").equals(str(y, "sectionId")));
                x.addProperty("progress", p == null ? 0 : num(p, "progress", 0));
                sum += dbl(x, "progress");
            }
            st.getAsJsonObject().addProperty("progress", secs.size() == 0 ? 0 : Math.round(sum / secs.size() * 100) / 100.0);
        }
        v.add("stages", stages);
        flag(v, "learning", b.find("learning", x -> uid.equals(str(x, "userId")) && id.equals(str(x, "courseId"))) != null);
        flag(v, "buy", owns(b, uid, c));
        List<JsonObject> tops = b.where("courseComments", x -> id.equals(str(x, "courseId")) && str(x, "parentId") == null);
        List<JsonObject> mine = newest(tops.stream().filter(x -> uid.equals(str(x, "userId"))).collect(java.util.stream.Collectors.toList()));
        JsonObject sum = o("myComment", mine.isEmpty() ? new JsonObject() : comment(b, mine.get(0)), "total", tops.size());
        String[] names = {"oneStarNum", "twoStarNum", "threeStarNum", "fourStarNum", "fiveStarNum"};
        for (int i = 0; i < 5; i++) { int star = i + 1; sum.addProperty(names[i], tops.stream().filter(x -> num(x, "score", 5) == star).count()); }
        v.add("comment", sum);
        return v;
    }

    static JsonObject teacher(Backend b, JsonObject t) {
        JsonObject v = copy(t);
        String id = str(t, "id");
        v.addProperty("teacherId", id);
        v.addProperty("courseNum", b.where("courses", c -> id.equals(str(c, "teacherId"))).size());
        return v;
    }

    static JsonObject live(Backend b, JsonObject l, String uid) {
        JsonObject v = copy(l);
        v.remove("whiteList");
        v.remove("password");
        String id = str(l, "id"), status = status(l);
        v.addProperty("live", status);
        boolean rec = str(l, "recordVideoId") != null;
        v.addProperty("liveStatusString", switch (status) { case "WAIT" -> "直播预告"; case "LIVE" -> "直播中"; default -> rec ? "直播回顾" : "已结束"; });
        v.addProperty("liveStatusStringJiaobiao", switch (status) { case "WAIT" -> "待直播"; case "LIVE" -> "直播中"; default -> rec ? "回放" : "已结束"; });
        v.addProperty("liveStartTime", str(l, "startTime"));
        v.addProperty("price", dbl(l, "discountPrice"));
        flag(v, "record", "END".equals(status) && str(l, "recordVideoId") != null);
        v.addProperty("appointNum", num(l, "appointNum", 0) + b.where("appointments", a -> id.equals(str(a, "liveId"))).size());
        flag(v, "appoint", b.find("appointments", a -> Objects.equals(uid, str(a, "userId")) && id.equals(str(a, "liveId"))) != null);
        return v;
    }

    private static JsonObject block(Backend b, JsonObject rec, String uid) {
        JsonObject v = copy(rec);
        flag(v, "tagAvailable", bool(rec, "tagAvailable"));
        flag(v, "primary", bool(rec, "primary"));
        List<JsonObject> courses = new ArrayList<>(), lives = new ArrayList<>(), moguls = new ArrayList<>(), spikes = new ArrayList<>();
        for (String id : strs(rec, "courseIds")) { JsonObject c = b.byId("courses", id); if (c != null) courses.add(card(b, c)); }
        for (String id : strs(rec, "liveIds")) { JsonObject l = b.byId("lives", id); if (l != null) lives.add(live(b, l, uid)); }
        for (String id : strs(rec, "teacherIds")) { JsonObject t = b.byId("teachers", id); if (t != null) moguls.add(teacher(b, t)); }
        if ("SPIKE".equals(str(rec, "recommendLayoutType"))) {
            Map<String, JsonObject> stages = new LinkedHashMap<>();
            for (JsonObject s : b.t("spikes")) {
                JsonObject st = stages.computeIfAbsent(str(s, "stageId"), k -> o("stageId", k, "startTime", str(s, "startTime"), "endTime", str(s, "endTime"), "spikeDetailList", new JsonArray()));
                JsonObject c = b.byId("courses", str(s, "courseId")), d = copy(s);
                d.addProperty("courseName", c == null ? null : str(c, "courseName"));
                d.addProperty("bannerImgUrl", c == null ? null : str(c, "bannerImgUrl"));
                d.addProperty("primaryPrice", c == null ? 0 : dbl(c, "primaryPrice"));
                st.getAsJsonArray("spikeDetailList").add(d);
            }
            spikes.addAll(stages.values());
        }
        v.add("courseList", arr(courses));
        v.add("liveList", arr(lives));
        v.add("mogulList", arr(moguls));
        v.add("spikeList", arr(spikes));
        List<JsonObject> kids = new ArrayList<>();
        for (String id : strs(rec, "childIds")) { JsonObject k = b.byId("recommendChildren", id); if (k != null) kids.add(block(b, k, uid)); }
        v.add("children", arr(kids));
        return v;
    }

    private static JsonObject comment(Backend b, JsonObject c) {
        JsonObject v = copy(c);
        String id = str(c, "id");
        v.addProperty("nickname", Users.nick(b, str(c, "userId")));
        v.addProperty("avatar", Users.avatar(b, str(c, "userId")));
        v.addProperty("likeNumber", Social.count(b, "UPVOTE", id));
        v.addProperty("replyNumber", b.where("courseComments", x -> id.equals(str(x, "parentId"))).size());
        return v;
    }

    private static JsonObject notes(Backend b, Backend.Req r, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : newest(b.where("notes", p))) {
            JsonObject v = copy(n), c = b.byId("courses", str(n, "courseId"));
            String id = str(n, "id");
            flag(v, "open", bool(n, "open"));
            v.addProperty("nickname", Users.nick(b, str(n, "userId")));
            v.addProperty("avatar", Users.avatar(b, str(n, "userId")));
            v.addProperty("courseName", c == null ? null : str(c, "courseName"));
            v.addProperty("likeNumber", Social.count(b, "UPVOTE", id));
            v.addProperty("targetId", id);
            v.addProperty("reservationType", "NOTE");
            l.add(v);
        }
        return page(l, r);
    }

    private static JsonObject lives(Backend b, Backend.Req r, boolean past) {
        String cat = r.s("categoryId"), uid = r.myId();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : b.where("lives", x -> (cat == null || cat.isEmpty() || cat.equals(str(x, "categoryId"))) && past == "END".equals(status(x))))
            l.add(live(b, x, uid));
        l.sort(Comparator.comparing((JsonObject x) -> String.valueOf(str(x, "startTime"))));
        if (past) Collections.reverse(l);
        return page(l, r);
    }

    // ---- rules ----

    static String status(JsonObject l) {
        String now = now();
        return now.compareTo(str(l, "startTime")) < 0 ? "WAIT" : now.compareTo(str(l, "endTime")) <= 0 ? "LIVE" : "END";
    }

    static boolean owns(Backend b, String uid, JsonObject c) {
        if ("FREE".equals(str(c, "sellingType"))) return true;
        return b.find("orders", o -> Objects.equals(uid, str(o, "userId")) && "PAID".equals(str(o, "orderStatus")) && str(c, "id").equals(str(o, "courseId"))) != null;
    }

    static boolean ownsLive(Backend b, String uid, JsonObject l) {
        if ("FREE".equals(str(l, "sellingType"))) return true;
        String id = str(l, "id");
        return b.find("orders", o -> Objects.equals(uid, str(o, "userId")) && "PAID".equals(str(o, "orderStatus")) && id.equals(str(o, "liveId"))) != null
                || b.find("whitePasses", x -> Objects.equals(uid, str(x, "userId")) && id.equals(str(x, "liveId"))) != null;
    }

    private static boolean inCategory(Backend b, JsonObject c, String cat) {
        if (cat == null || cat.isEmpty()) return true;
        for (String id : strs(c, "categoryIds")) {
            if (id.equals(cat)) return true;
            JsonObject x = b.byId("categories", id);
            if (x != null && cat.equals(str(x, "parentId"))) return true;
        }
        return false;
    }

    private static List<JsonObject> sections(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        if (c.has("stages")) for (JsonElement st : c.getAsJsonArray("stages"))
            for (JsonElement s : st.getAsJsonObject().getAsJsonArray("sectionList")) out.add(s.getAsJsonObject());
        return out;
    }

    private static JsonObject play(Backend b, String videoId, int duration) {
        String url = b.baseUrl() + "files/" + videoId + ".mp4";
        return o("videoId", videoId, "playInfoList", List.of(o("playURL", url, "definition", "FD", "format", "mp4", "duration", duration)));
    }

    private static JsonObject spike(Backend b, String id) {
        JsonObject s = b.byId("spikes", id);
        if (s == null) s = b.find("spikes", x -> id.equals(str(x, "courseId")));
        if (s == null) throw fail("秒杀活动不存在");
        return s;
    }

    private static Object progress(Backend b, Backend.Req r, String table) {
        String uid = r.uid(), sid = r.s("sectionId");
        JsonObject course = r.has("courseId") ? b.get("courses", r.s("courseId"))
                : b.find("courses", c -> sections(c).stream().anyMatch(x -> Objects.equals(sid, str(x, "id"))));
        if (course == null) throw fail("课程不存在");
        String cid = str(course, "id");
        JsonObject p = b.find(table, x -> uid.equals(str(x, "userId")) && cid.equals(str(x, "courseId")) && ("progress".equals(table) || Objects.equals(sid, str(x, "sectionId"))));
        if (p == null) p = b.add(table, o("userId", uid, "courseId", cid));
        p.addProperty("sectionId", sid);
        p.addProperty("progress", r.i("progress", 0));
        p.addProperty("duration", r.i("duration", 0));
        JsonObject l = b.find("learning", x -> uid.equals(str(x, "userId")) && cid.equals(str(x, "courseId")));
        if (l == null) l = b.add("learning", o("userId", uid, "courseId", cid));
        l.addProperty("lastLearningTime", now());
        return true;
    }

    private static JsonObject createOrder(Backend b, JsonObject u, JsonObject ord, double price, int integral, boolean pointsOnly) {
        int have = num(u, "integral", 0);
        integral = Math.max(0, integral);
        if (integral > have) {
            if (pointsOnly) throw fail("积分不足");
            integral = have;
        }
        double cash = pointsOnly ? 0 : Math.max(0, Math.round((price - integral / 100) * 100) / 100.0); // whole yuan, as the checkout shows
        String uid = str(u, "id");
        ord.addProperty("userId", uid);
        ord.addProperty("price", cash);
        ord.addProperty("integral", integral);
        ord.addProperty("orderStatus", "WAITING");
        ord.add("paidType", null);
        b.add("orders", ord);
        if (!"BALANCE".equals(str(ord, "orderType")) && cash == 0) paid(b, u, ord, "INTEGRAL");
        return o("id", str(ord, "id"), "orderId", str(ord, "id"), "price", cash, "integral", integral, "orderStatus", str(ord, "orderStatus"));
    }

    private static void paid(Backend b, JsonObject u, JsonObject ord, String how) {
        int pts = num(ord, "integral", 0);
        if (pts > 0) Users.book(b, u, "INTEGRAL", -pts, "购买抵扣：" + str(ord, "title"));
        ord.addProperty("orderStatus", "PAID");
        ord.addProperty("paidType", how);
        ord.addProperty("payTime", now());
        JsonObject s = str(ord, "spikeId") == null ? null : b.byId("spikes", str(ord, "spikeId"));
        if (s != null) s.addProperty("stock", num(s, "stock", 0) - 1);
        b.message(str(u, "id"), "购买成功", "您已成功购买《" + str(ord, "title") + "》");
    }

    private static JsonObject myOrder(Backend b, Backend.Req r, String param) {
        String uid = r.uid();
        JsonObject ord = b.get("orders", r.p(param));
        if (!uid.equals(str(ord, "userId"))) throw fail("订单不存在");
        if (!"WAITING".equals(str(ord, "orderStatus"))) throw fail("订单状态不允许此操作");
        return ord;
    }

    private static JsonObject wechat(Backend b, JsonObject ord) {
        String id = str(ord, "id");
        // The payment parameters are made up here: the partner id is fixed text, the prepay id is
        // built from the order id, and the nonce and sign are Java hash codes. WeChat Pay works
        // differently: the prepay id comes from the payment service and the sign is a keyed
        // signature.
        return o("appId", str(b.conf, "wechatAppId"), "partnerId", "stub-partner", "prepayId", "prepay-" + id, "nonceStr", Integer.toHexString(id.hashCode()),
                "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "packageValue", "Sign=WXPay", "sign", Integer.toHexString((id + ord).hashCode()), "orderId", id);
    }

    private static String alipay(JsonObject ord) {
        // The order string has a fixed app_id and no sign parameter. A real Alipay app-payment
        // string is signed by the merchant.
        return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + str(ord, "id") + "&total_amount=" + dbl(ord, "price") + "&subject=" + str(ord, "title");
    }

    static void flag(JsonObject v, String name, boolean value) {
        v.addProperty(name, value);
        v.addProperty("is" + Character.toUpperCase(name.charAt(0)) + name.substring(1), value);
    }
}
