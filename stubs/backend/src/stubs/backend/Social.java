// Stand-in for the app's backend server: collect/upvote reactions, Q&A, articles with comments, knowledge capsules, daily English, expert consensus, vlogs, follows.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.function.Predicate;

import static stubs.backend.Backend.*;
import static stubs.backend.Courses.flag;

final class Social {
    private Social() {}

    static void register(Backend b) {
        // ---- reactions: POST toggles, GET reports ----
        b.on("GET", "app/api/app/base/reservation/{targetId}", r -> has(b, r.myId(), "COLLECT", r.p("targetId")));
        b.on("GET", "app/api/app/base/upvote/{targetId}", r -> has(b, r.myId(), "UPVOTE", r.p("targetId")));
        b.on("POST", "app/api/app/base/reservation", r -> toggle(b, r, "COLLECT"));
        b.on("POST", "app/api/app/base/upvote", r -> toggle(b, r, "UPVOTE"));
        b.on("POST", "app/api/app/study/reservation/course", r -> collected(b, r, "COURSE", "courses", c -> Courses.card(b, c)));
        b.on("POST", "app/api/app/study/reservation/question", r -> collected(b, r, "QUESTION", "questions", q -> question(b, q, r.myId())));
        b.on("POST", "app/api/app/study/reservation/dynamic", r -> collected(b, r, "DYNAMIC", "dynamics", d -> dynamic(b, d, r.myId())));
        b.on("POST", "app/api/app/study/reservation/KnowledgeCapsule", r -> collected(b, r, "KNOWLEDGE_CAPSULE", "capsules", c -> capsule(b, c, r.myId())));
        b.on("POST", "app/api/app/my/vlog/reservation/search", r -> collected(b, r, "VLOG", "vlogs", v -> vlog(b, v, r.myId())));
        b.on("POST", "app/api/app/discover/forward/callback", r -> {
            String id = r.s("id");
            for (String t : new String[]{"dynamics", "questions", "capsules", "vlogs", "answers", "courses", "lives"}) {
                JsonObject x = b.byId(t, id);
                if (x != null) { x.addProperty("forwardNum", num(x, "forwardNum", 0) + 1); return null; }
            }
            throw fail("内容不存在或已删除");
        });

        // ---- Q&A ----
        b.on("POST", "app/api/app/discover/question/category", r -> b.t("questionCategories"));
        b.on("POST", "app/api/app/discover/question/search", r -> {
            String kw = r.s("keywords"), cat = r.s("questionCategoryId"), uid = r.myId();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject q : newest(b.where("questions", q -> (contains(q, "title", kw) || contains(q, "content", kw)) && (cat == null || cat.equals(str(q, "categoryId"))))))
                l.add(question(b, q, uid));
            return page(l, r);
        });
        b.on("POST", "app/api/app/discover/question/detail/{id}", r -> {
            JsonObject q = b.get("questions", r.p("id"));
            q.addProperty("readNum", num(q, "readNum", 0) + 1);
            return question(b, q, r.myId());
        });
        b.on("POST", "app/api/app/discover/question/add", r -> {
            JsonObject u = r.user();
            if (!r.has("title")) throw fail("请输入问题标题");
            int reward = Math.max(0, r.i("rewardIntegral", 0));
            if (reward > num(u, "integral", 0)) throw fail("积分不足");
            JsonObject q = b.add("questions", o("userId", str(u, "id"), "categoryId", r.s("questionCategoryId"), "title", r.s("title"), "content", r.s("content"),
                    "imgList", r.b.has("imgList") ? r.b.get("imgList") : new JsonArray(), "isAnonymous", bool(r.b, "isAnonymous"),
                    "rewardIntegral", reward, "readNum", 0, "forwardNum", 0));
            if (reward > 0) Users.book(b, u, "INTEGRAL", -reward, "提问悬赏：" + str(q, "title"));
            return true;
        });
        b.on("POST", "app/api/app/discover/question/upload", r -> { r.user(); return b.storeFile(r); });
        b.on("POST", "app/api/app/discover/answer", r -> {
            String qid = r.has("questionId") ? r.s("questionId") : r.s("id"), uid = r.myId();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : answersOf(b, qid)) l.add(answer(b, a, uid));
            return page(l, r);
        });
        b.on("POST", "app/api/app/discover/answer/add", r -> {
            String uid = r.uid();
            JsonObject q = b.get("questions", r.s("id"));
            if (!r.has("content")) throw fail("请输入回答内容");
            b.add("answers", o("questionId", str(q, "id"), "userId", uid, "content", r.s("content"), "forwardNum", 0));
            if (!uid.equals(str(q, "userId"))) b.message(str(q, "userId"), "新的回答", Users.nick(b, uid) + " 回答了您的问题《" + str(q, "title") + "》");
            return true;
        });
        b.on("POST", "app/api/app/discover/answer/comment/add", r -> {
            String uid = r.uid();
            JsonObject a = b.get("answers", r.s("id"));
            if (!r.has("content")) throw fail("请输入回复内容");
            b.add("answerComments", o("answerId", str(a, "id"), "userId", uid, "content", r.s("content")));
            return true;
        });
        b.on("POST", "app/api/app/discover/answer/comment", r -> {
            String aid = r.s("answerId"), uid = r.myId();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : newest(b.where("answerComments", c -> Objects.equals(aid, str(c, "answerId"))))) {
                JsonObject v = copy(c);
                v.addProperty("answer", str(c, "content"));
                v.addProperty("nickname", Users.nick(b, str(c, "userId")));
                v.addProperty("avatar", Users.avatar(b, str(c, "userId")));
                v.addProperty("likeNum", count(b, "UPVOTE", str(c, "id")));
                flag(v, "upvote", has(b, uid, "UPVOTE", str(c, "id")));
                l.add(v);
            }
            return page(l, r);
        });
        b.on("POST", "app/api/app/my/acceptAnswer", r -> {
            JsonObject u = r.user(), q = b.get("questions", r.s("questionId")), a = b.get("answers", r.s("answerId"));
            if (!str(u, "id").equals(str(q, "userId"))) throw fail("只能采纳自己问题的回答");
            if (!str(q, "id").equals(str(a, "questionId"))) throw fail("该回答不属于此问题");
            if (str(q, "acceptedAnswerId") != null) throw fail("该问题已采纳过回答");
            if (str(u, "id").equals(str(a, "userId"))) throw fail("不能采纳自己的回答");
            q.addProperty("acceptedAnswerId", str(a, "id"));
            int reward = num(q, "rewardIntegral", 0);
            JsonObject answerer = b.byId("users", str(a, "userId"));
            if (reward > 0 && answerer != null) Users.book(b, answerer, "INTEGRAL", reward, "回答被采纳：" + str(q, "title"));
            b.message(str(a, "userId"), "回答被采纳", "您在《" + str(q, "title") + "》的回答被采纳" + (reward > 0 ? "，获得" + reward + "积分" : ""));
            return true;
        });
        b.on("POST", "app/api/app/my/questions", r -> {
            String uid = r.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject q : newest(b.where("questions", q -> uid.equals(str(q, "userId"))))) l.add(question(b, q, uid));
            return page(l, r);
        });
        b.on("POST", "app/api/app/my/answer", r -> {
            String uid = r.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : newest(b.where("answers", a -> uid.equals(str(a, "userId"))))) {
                JsonObject v = answer(b, a, uid), q = b.byId("questions", str(a, "questionId"));
                v.addProperty("answerId", str(a, "id"));
                v.addProperty("title", q == null ? null : str(q, "title"));
                v.addProperty("questionContent", q == null ? null : str(q, "content"));
                l.add(v);
            }
            return page(l, r);
        });
        b.on("POST", "app/api/app/my/answer/del/{id}", r -> {
            String uid = r.uid();
            JsonObject a = b.get("answers", r.p("id"));
            if (!uid.equals(str(a, "userId"))) throw fail("只能删除自己的回答");
            b.remove("answers", x -> x == a);
            b.remove("answerComments", x -> str(a, "id").equals(str(x, "answerId")));
            return true;
        });

        // ---- articles (dynamics) ----
        b.on("POST", "app/api/app/discover/dynamic/search", r -> {
            String kw = r.s("keywords"), uid = r.myId();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : newest(b.where("dynamics", d -> contains(d, "title", kw)))) l.add(dynamic(b, d, uid));
            return page(l, r);
        });
        b.on("POST", "app/api/app/discover/dynamic/detail/{id}", r -> {
            JsonObject d = b.get("dynamics", r.p("id"));
            d.addProperty("readNum", num(d, "readNum", 0) + 1);
            JsonObject v = dynamic(b, d, r.myId());
            v.addProperty("intro", str(d, "intro"));
            v.addProperty("content", str(d, "intro"));
            return v;
        });
        b.on("POST", "app/api/app/discover/dynamic/comment", r -> {
            String did = r.s("dynamicId"), uid = r.myId();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : newest(b.where("dynamicComments", c -> Objects.equals(did, str(c, "dynamicId")) && str(c, "parentId") == null))) l.add(dComment(b, c, uid));
            return page(l, r);
        });
        b.on("POST", "app/api/app/discover/dynamic/reply", r -> {
            String cid = r.s("commentId"), uid = r.myId();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : newest(b.where("dynamicComments", c -> Objects.equals(cid, str(c, "parentId"))))) l.add(dComment(b, c, uid));
            return page(l, r);
        });
        b.on("POST", "app/api/app/discover/dynamic/comment/add", r -> {
            String uid = r.uid();
            JsonObject d = b.get("dynamics", r.s("id"));
            if (!r.has("content")) throw fail("请输入评论内容");
            b.add("dynamicComments", o("dynamicId", str(d, "id"), "parentId", null, "userId", uid, "content", r.s("content")));
            return true;
        });
        b.on("POST", "app/api/app/discover/dynamic/comment/reply/add", r -> {
            String uid = r.uid();
            JsonObject c = b.get("dynamicComments", r.s("id"));
            if (!r.has("content")) throw fail("请输入回复内容");
            b.add("dynamicComments", o("dynamicId", str(c, "dynamicId"), "parentId", str(c, "id"), "userId", uid, "content", r.s("content")));
            return true;
        });

        // ---- knowledge capsules, daily English, expert consensus ----
        b.on("POST", "app/api/app/discover/knowledgeCapsule/search", r -> {
            List<JsonObject> l = new ArrayList<>();
            List<JsonObject> all = b.t("capsules");
            all.sort(Comparator.comparingInt(c -> num(c, "sort", 0)));
            for (JsonObject c : all) l.add(capsule(b, c, r.myId()));
            return page(l, r);
        });
        b.on("POST", "app/api/app/discover/knowledgeCapsule/next/{index}", r -> {
            List<JsonObject> all = b.t("capsules");
            all.sort(Comparator.comparingInt(c -> num(c, "sort", 0)));
            int i = Math.max(0, num(o("i", r.p("index")), "i", 0));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : all.subList(Math.min(i, all.size()), all.size())) l.add(capsule(b, c, r.myId()));
            return o("index", i, "content", l, "isLast", true, "last", true);
        });
        b.on("POST", "app/api/app/discover/dailyEnglish/search", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : b.t("dailyEnglish")) {
                JsonObject v = o("id", str(d, "id"), "title", str(d, "title"), "banner", str(d, "banner"), "publishDate", str(d, "publishDate"));
                v.addProperty("viewsNum", num(d, "baseViewsNum", 0) + num(d, "viewsNum", 0));
                l.add(v);
            }
            l.sort(Comparator.comparing((JsonObject x) -> String.valueOf(str(x, "publishDate"))).reversed());
            return page(l, r);
        });
        b.on("POST", "app/api/app/discover/dailyEnglish/detail/{id}", r -> {
            JsonObject d = b.get("dailyEnglish", r.p("id"));
            d.addProperty("viewsNum", num(d, "viewsNum", 0) + 1);
            return copy(d);
        });
        b.on("POST", "app/api/app/discover/expertConsensus/search", r -> {
            String title = r.s("title");
            List<JsonObject> l = newest(b.where("consensus", c -> contains(c, "title", title)));
            return page(l, r);
        });
        b.on("POST", "app/api/app/discover/expertConsensus/detail/{id}", r -> {
            JsonObject c = b.get("consensus", r.p("id"));
            c.addProperty("readNum", num(c, "readNum", 0) + 1);
            return copy(c);
        });

        // ---- vlogs and follows ----
        b.on("POST", "app/api/app/vlog/search", r -> {
            String uid = r.myId(), title = r.s("title"), topic = r.s("topicId");
            boolean subscribed = bool(r.b, "subscribe");
            if (subscribed) r.user();
            return vlogs(b, r, v -> contains(v, "title", title) && (topic == null || topic.isEmpty() || topic.equals(str(v, "topicId")))
                    && (!subscribed || follows(b, uid, str(v, "userId"))));
        });
        b.on("POST", "app/api/app/vlog/users/search", r -> {
            String user = r.s("userId"), title = r.s("title");
            return vlogs(b, r, v -> Objects.equals(user, str(v, "userId")) && contains(v, "title", title));
        });
        b.on("POST", "app/api/app/vlog/subscribe/search", r -> {
            String uid = r.guestOrUid(); // a guest follows no one
            return vlogs(b, r, v -> follows(b, uid, str(v, "userId")));
        });
        b.on("POST", "app/api/app/my/vlog/search", r -> {
            String uid = r.uid();
            return vlogs(b, r, v -> uid.equals(str(v, "userId")));
        });
        b.on("POST", "app/api/app/vlog/detail/{id}", r -> {
            JsonObject v = b.get("vlogs", r.p("id"));
            v.addProperty("playNum", num(v, "playNum", 0) + 1);
            return vlog(b, v, r.myId());
        });
        b.on("POST", "app/api/app/vlog/playInfo/{id}", r -> {
            String id = r.p("id");
            JsonObject v = b.find("vlogs", x -> id.equals(str(x, "id")) || id.equals(str(x, "src")));
            if (v == null) throw fail("视频不存在");
            return o("videoId", str(v, "src"), "playInfoList", List.of(o("playURL", b.baseUrl() + "files/" + str(v, "src") + ".mp4", "definition", "FD", "format", "mp4")));
        });
        b.on("POST", "app/api/app/vlog/subscribed/info/{userId}", r -> {
            String id = r.p("userId");
            JsonObject u = b.get("users", id);
            JsonObject v = o("id", id, "userId", id, "nickname", str(u, "nickname"), "avatar", str(u, "avatar"), "sex", str(u, "sex"),
                    "location", str(u, "location"), "remark", str(u, "remark") == null ? "" : str(u, "remark"),
                    "subscribedNum", b.where("follows", f -> id.equals(str(f, "userId"))).size(),
                    "subscribeNum", b.where("follows", f -> id.equals(str(f, "followerId"))).size(),
                    "vlogNum", b.where("vlogs", x -> id.equals(str(x, "userId"))).size());
            v.addProperty("subscribed", follows(b, r.myId(), id));
            return v;
        });
        b.on("POST", "app/api/app/vlog/subscribe/{userId}", r -> {
            String uid = r.uid(), id = str(b.get("users", r.p("userId")), "id");
            if (uid.equals(id)) throw fail("不能关注自己");
            if (follows(b, uid, id)) throw fail("已关注该用户");
            b.add("follows", o("followerId", uid, "userId", id));
            return "关注成功";
        });
        b.on("POST", "app/api/app/vlog/unSubscribe/{userId}", r -> {
            String uid = r.uid(), id = r.p("userId");
            if (!follows(b, uid, id)) throw fail("未关注该用户");
            b.remove("follows", f -> uid.equals(str(f, "followerId")) && id.equals(str(f, "userId")));
            return "已取消关注";
        });
        b.on("POST", "app/api/app/vlog/checkSubscribe/{userId}", r -> follows(b, r.guestOrUid(), r.p("userId")));
        b.on("POST", "app/api/app/vlog/report", r -> {
            String uid = r.uid();
            b.get("vlogs", r.s("id"));
            if (!r.has("reason")) throw fail("请选择举报原因");
            b.add("reports", o("userId", uid, "vlogId", r.s("id"), "reason", r.s("reason")));
            return "举报成功";
        });
        b.on("POST", "app/api/app/my/vlog/delete/{id}", r -> {
            String uid = r.uid();
            JsonObject v = b.get("vlogs", r.p("id"));
            if (!uid.equals(str(v, "userId"))) throw fail("只能删除自己的视频");
            b.remove("vlogs", x -> x == v);
            b.remove("vlogComments", x -> str(v, "id").equals(str(x, "vlogId")));
            return "删除成功";
        });
        b.on("POST", "app/api/app/vlog/comment/search", r -> {
            String vid = r.s("vlogId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : newest(b.where("vlogComments", c -> Objects.equals(vid, str(c, "vlogId"))))) {
                JsonObject v = copy(c);
                v.addProperty("nickname", Users.nick(b, str(c, "userId")));
                v.addProperty("avatar", Users.avatar(b, str(c, "userId")));
                l.add(v);
            }
            return page(l, r);
        });
        b.on("POST", "app/api/app/vlog/comment/add", r -> {
            String uid = r.uid();
            JsonObject v = b.get("vlogs", r.s("vlogId"));
            if (!r.has("comment")) throw fail("请输入评论内容");
            b.add("vlogComments", o("vlogId", str(v, "id"), "userId", uid, "comment", r.s("comment")));
            return "评论成功";
        });
        Handler topics = r -> b.t("vlogTopics");
        b.on("POST", "app/api/app/vlog/topic/list", topics);
        b.on("GET", "app/api/app/vlog/topic/list", topics);
    }

    // ---- reactions ----

    static int count(Backend b, String kind, String targetId) {
        return b.where("reactions", x -> kind.equals(str(x, "kind")) && Objects.equals(targetId, str(x, "targetId"))).size();
    }

    static boolean has(Backend b, String uid, String kind, String targetId) {
        return uid != null && !uid.isEmpty() && b.find("reactions", x -> kind.equals(str(x, "kind")) && uid.equals(str(x, "userId")) && Objects.equals(targetId, str(x, "targetId"))) != null;
    }

    private static boolean toggle(Backend b, Backend.Req r, String kind) {
        String uid = r.uid(), target = r.s("targetId");
        if (target == null) throw fail("缺少目标");
        if (has(b, uid, kind, target)) {
            b.remove("reactions", x -> kind.equals(str(x, "kind")) && uid.equals(str(x, "userId")) && target.equals(str(x, "targetId")));
            return false;
        }
        b.add("reactions", o("userId", uid, "kind", kind, "targetId", target, "reservationType", r.s("reservationType")));
        return true;
    }

    private interface View { JsonObject of(JsonObject x); }

    private static JsonObject collected(Backend b, Backend.Req r, String type, String table, View view) {
        String uid = r.uid();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : newest(b.where("reactions", x -> "COLLECT".equals(str(x, "kind")) && uid.equals(str(x, "userId"))))) {
            JsonObject item = b.byId(table, str(x, "targetId"));
            if (item != null && (type.equals(str(x, "reservationType")) || str(x, "reservationType") == null)) l.add(view.of(item));
        }
        return page(l, r);
    }

    // ---- views ----

    static JsonObject question(Backend b, JsonObject q, String uid) {
        JsonObject v = copy(q);
        String id = str(q, "id");
        boolean anon = bool(q, "isAnonymous");
        v.addProperty("nickname", anon ? "匿名用户" : Users.nick(b, str(q, "userId")));
        v.addProperty("avatar", anon ? null : Users.avatar(b, str(q, "userId")));
        int answers = answersOf(b, id).size(), likes = count(b, "UPVOTE", id);
        v.addProperty("answerNum", answers);
        v.addProperty("answerNumber", answers);
        v.addProperty("replyNum", answers);
        v.addProperty("likeNum", likes);
        v.addProperty("likeNumber", likes);
        v.addProperty("markNum", count(b, "COLLECT", id));
        v.add("fileImg", q.has("imgList") ? q.get("imgList") : new JsonArray());
        flag(v, "closed", str(q, "acceptedAnswerId") != null);
        flag(v, "adapt", str(q, "acceptedAnswerId") != null);
        flag(v, "mine", Objects.equals(uid, str(q, "userId")));
        v.addProperty("targetId", id);
        v.addProperty("reservationType", "QUESTION");
        return v;
    }

    private static List<JsonObject> answersOf(Backend b, String qid) {
        return newest(b.where("answers", a -> Objects.equals(qid, str(a, "questionId"))));
    }

    private static JsonObject answer(Backend b, JsonObject a, String uid) {
        JsonObject v = copy(a), q = b.byId("questions", str(a, "questionId"));
        String id = str(a, "id");
        v.addProperty("answer", str(a, "content"));
        v.addProperty("nickname", Users.nick(b, str(a, "userId")));
        v.addProperty("avatar", Users.avatar(b, str(a, "userId")));
        v.addProperty("commentNum", b.where("answerComments", c -> id.equals(str(c, "answerId"))).size());
        v.addProperty("likeNum", count(b, "UPVOTE", id));
        flag(v, "adapt", q != null && id.equals(str(q, "acceptedAnswerId")));
        flag(v, "upvote", has(b, uid, "UPVOTE", id));
        return v;
    }

    static JsonObject dynamic(Backend b, JsonObject d, String uid) {
        JsonObject v = copy(d);
        v.remove("intro");
        String id = str(d, "id");
        int likes = count(b, "UPVOTE", id);
        v.addProperty("time", str(d, "createTime"));
        v.addProperty("likeNumber", likes);
        v.addProperty("likeNum", likes);
        v.addProperty("markNum", count(b, "COLLECT", id));
        v.addProperty("replyNum", b.where("dynamicComments", c -> id.equals(str(c, "dynamicId"))).size());
        v.addProperty("targetId", id);
        v.addProperty("reservationType", "DYNAMIC");
        flag(v, "marked", has(b, uid, "COLLECT", id));
        return v;
    }

    private static JsonObject dComment(Backend b, JsonObject c, String uid) {
        JsonObject v = copy(c);
        String id = str(c, "id");
        List<JsonObject> replies = newest(b.where("dynamicComments", x -> id.equals(str(x, "parentId"))));
        v.addProperty("nickname", Users.nick(b, str(c, "userId")));
        v.addProperty("avatar", Users.avatar(b, str(c, "userId")));
        v.addProperty("likeNum", count(b, "UPVOTE", id));
        v.addProperty("commentNum", replies.size());
        v.addProperty("replyNumber", replies.size());
        v.addProperty("replyNum", replies.size());
        if (!replies.isEmpty()) {
            v.addProperty("commentNickname", Users.nick(b, str(replies.get(0), "userId")));
            v.addProperty("replyIntroduce", Users.nick(b, str(replies.get(0), "userId")) + "：" + str(replies.get(0), "content"));
            v.addProperty("replyIntroduce2", replies.size() + "条回复");
        }
        flag(v, "upvote", has(b, uid, "UPVOTE", id));
        return v;
    }

    static JsonObject capsule(Backend b, JsonObject c, String uid) {
        JsonObject v = copy(c);
        String id = str(c, "id");
        v.addProperty("likeNum", count(b, "UPVOTE", id));
        v.addProperty("markNum", count(b, "COLLECT", id));
        v.addProperty("targetId", id);
        v.addProperty("reservationType", "KNOWLEDGE_CAPSULE");
        flag(v, "marked", has(b, uid, "COLLECT", id));
        flag(v, "upvote", has(b, uid, "UPVOTE", id));
        return v;
    }

    static JsonObject vlog(Backend b, JsonObject x, String uid) {
        JsonObject v = copy(x);
        String id = str(x, "id"), author = str(x, "userId");
        JsonObject topic = b.byId("vlogTopics", str(x, "topicId"));
        v.addProperty("nickname", Users.nick(b, author));
        v.addProperty("avatar", Users.avatar(b, author));
        v.addProperty("topic", topic == null ? null : str(topic, "name"));
        v.addProperty("playUrl", b.baseUrl() + "files/" + str(x, "src") + ".mp4");
        v.addProperty("commentNum", b.where("vlogComments", c -> id.equals(str(c, "vlogId"))).size());
        v.addProperty("markNum", count(b, "COLLECT", id));
        flag(v, "marked", has(b, uid, "COLLECT", id));
        flag(v, "subscribed", follows(b, uid, author));
        flag(v, "recommend", bool(x, "recommend"));
        return v;
    }

    private static JsonObject vlogs(Backend b, Backend.Req r, Predicate<JsonObject> p) {
        String uid = r.myId();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : newest(b.where("vlogs", p))) l.add(vlog(b, v, uid));
        return page(l, r);
    }

    static boolean follows(Backend b, String follower, String userId) {
        return follower != null && !follower.isEmpty() && b.find("follows", f -> follower.equals(str(f, "followerId")) && Objects.equals(userId, str(f, "userId"))) != null;
    }
}
