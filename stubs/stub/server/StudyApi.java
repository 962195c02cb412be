// Stand-in for the app's backend server, which can't be had here.
package stub.server;

import static stub.server.EscortServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * Study for the stand-in server: courses (bought or not), lessons, study records, course purchases
 * (unpaid until EscortServer.markPaid), exam questions, submitted answers scored against them, exam
 * records and certificates.
 */
final class StudyApi {
    private final EscortServer sv;

    StudyApi(EscortServer sv) {
        this.sv = sv;
        sv.on("GET", "bzy/api/courses/purchased", false, r -> courses(r, true));
        sv.on("GET", "bzy/api/courses/notPurchased", false, r -> courses(r, false));
        sv.on("GET", "bzy/api/course/video/getByCourseId", true, this::lessons);
        sv.on("POST", "bzy/api/course/dailyClicks/save", true, r -> {
            JsonObject c = course(r.need("courseId"));
            JsonObject clicks = c.has("_clicks") ? c.getAsJsonObject("_clicks") : new JsonObject();
            String day = date(now(), "yyyy-MM-dd");
            clicks.addProperty(day, t(clicks, day) + Math.max(1, r.i("clickCount", 1)));
            c.add("_clicks", clicks);
            return null;
        });
        sv.on("POST", "bzy/api/course/onlineLearners/save", true, r -> {
            JsonArray learners = array(course(r.need("courseId")), "_learners");
            if (!learners.contains(r.user.get("id"))) learners.add(r.user.get("id"));
            return null;
        });
        sv.on("POST", "bzy/api/course/orders/pay", true, this::pay);
        sv.on("GET", "bzy/api/exam/records/countPassed", true, r -> {
            Set<String> passed = new HashSet<>();
            for (JsonObject rec : sv.examRecords) if (passed(sv, s(rec, "userId"), null)) passed.add(s(rec, "userId"));
            return String.valueOf(passed.size());
        });
        sv.on("GET", "bzy/api/exam/records/continueExam", true, this::continueExam);
        sv.on("POST", "bzy/api/exam/records/pageInfo", true, this::records);
        sv.on("GET", "bzy/api/exam/questions/getAll", true, this::questions);
        sv.on("POST", "bzy/api/exam/details/save", true, this::submitExam);
        sv.on("POST", "bzy/api/course/certificates/addCertificatesAndAddr", true, r -> certificate(r, false));
        sv.on("POST", "bzy/api/course/certificates/updateCertificatesAndAddr", true, r -> certificate(r, true));
        sv.on("GET", "bzy/api/course/certificates/myCertificates", true, r -> {
            JsonObject last = null;
            for (JsonObject c : sv.certificates) if (s(c, "userId").equals(s(r.user, "id"))) last = c;
            if (last == null) throw new EscortServer.Fail(EscortServer.SILENT, "暂无证书");
            return obj("certificateId", s(last, "certificateId"), "certificateNumber", s(last, "certificateNumber"),
                    "certificateImageUrl", s(last, "certificateImageUrl"));
        });
    }

    private JsonObject course(String id) {
        JsonObject c = sv.courses.get(id);
        if (c == null) throw fail("课程不存在");
        return c;
    }

    private static boolean bought(JsonObject user, JsonObject course) {
        return user != null && array(user, "_bought").contains(course.get("id"));
    }

    /** Bought = paid for (or given in the seed); a logged-out caller has bought nothing. */
    private JsonObject courses(EscortServer.Req r, boolean purchased) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : sv.courses.values()) {
            if (bought(r.user, c) != purchased) continue;
            int lessons = 0, duration = 0;
            for (JsonObject v : sv.videos) {
                if (s(v, "courseId").equals(s(c, "id"))) {
                    lessons++;
                    duration += v.get("totalDuration").getAsInt();
                }
            }
            JsonObject j = obj("teachingUnits", c.has("teachingUnits") ? c.get("teachingUnits") : new JsonArray(),
                    "isBuy", bought(r.user, c) ? 1 : 0, "onlineLearners", String.valueOf(t(c, "onlineLearners") + array(c, "_learners").size()),
                    "totalLessons", String.valueOf(lessons), "totalDuration", duration);
            for (String k : new String[]{"id", "courseTitle", "courseDescription", "coverImageUrl", "price", "isFree"}) j.addProperty(k, s(c, k));
            list.add(j);
        }
        return EscortServer.page(list, r);
    }

    private Object lessons(EscortServer.Req r) {
        JsonObject c = course(r.need("courseId"));
        JsonObject watched = r.user.has("_watched") ? r.user.getAsJsonObject("_watched") : new JsonObject();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : sv.videos) {
            if (!s(v, "courseId").equals(s(c, "id"))) continue;
            int total = v.get("totalDuration").getAsInt();
            int seen = (int) Math.min(total, t(watched, s(v, "id")));
            JsonObject j = obj("totalDuration", total, "watchedDuration", seen, "isFree", "2".equals(s(c, "isFree")) ? "2" : s(v, "isFree"),
                    "isBuy", bought(r.user, c) ? "1" : "0", "status", seen >= total ? "1" : "0",
                    "videoUrl", sv.baseUrl() + "files/" + s(v, "id") + ".mp4", "videoImage", sv.baseUrl() + "files/lesson-" + s(v, "id") + ".png");
            for (String k : new String[]{"id", "courseId", "videoTitle", "videoDescription"}) j.addProperty(k, s(v, k));
            list.add(j);
        }
        return EscortServer.page(list, r);
    }

    /** Starts a purchase at the course's price; it stays unpaid until the payment notice (markPaid). */
    private Object pay(EscortServer.Req r) {
        JsonObject c = course(r.need("courseId"));
        if ("2".equals(s(c, "isFree"))) throw fail("免费课程无需购买");
        if (bought(r.user, c)) throw fail("您已购买该课程");
        if (money(r.need("amount")).compareTo(money(s(c, "price"))) != 0) throw fail("支付金额与课程价格不符");
        String payType = r.need("payType");
        String orderNo = sv.nextId("CO" + date(now(), "yyyyMMdd"));
        JsonObject order = obj("orderNo", orderNo, "userId", s(r.user, "id"), "courseId", s(c, "id"),
                "amount", m(money(s(c, "price"))), "payType", payType, "paid", false);
        sv.courseOrders.put(orderNo, order);
        sv.lastCourseOrderNo = orderNo;
        JsonObject vo = new JsonObject();
        // The order string holds only out_trade_no, total_amount and subject plus this server's
        // sign, unlike an Alipay app-payment string, which also carries app_id, method and the
        // order fields inside biz_content, so the Alipay SDK would not take it as a real order.
        if ("1".equals(payType)) {
            String query = "out_trade_no=" + orderNo + "&total_amount=" + s(order, "amount") + "&subject="
                    + URLEncoder.encode(s(c, "courseTitle"), StandardCharsets.UTF_8);
            vo.addProperty("orderStr", query + "&sign=" + sv.sign(query));
        } else if ("3".equals(payType)) {
            TreeMap<String, String> p = new TreeMap<>();
            p.put("appId", "stand-in-app");
            p.put("partnerId", "1900000000");
            p.put("prepayId", "wx" + orderNo);
            p.put("nonceStr", sv.sign(orderNo + now()).substring(0, 16));
            p.put("timeStamp", String.valueOf(now() / 1000));
            p.put("packageValue", "Sign=WXPay");
            // The sign here is the uppercased MD5 of the TreeMap's printed form, such as
            // "{appId=..., nonceStr=...}", with a fixed appId and partnerId and no merchant key,
            // unlike WeChat Pay, which signs the lowercase appid, noncestr, package, partnerid,
            // prepayid and timestamp pairs joined by "&" with the merchant key appended.
            p.put("sign", EscortServer.md5(p.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase());
            for (String k : p.keySet()) vo.addProperty(k, p.get(k));
        } else {
            throw fail("不支持的支付方式");
        }
        return obj("orderNo", orderNo, "payVO", vo);
    }

    // ---------------------------------------------------------------- exams and certificates

    /** Graded and above the pass score (60 passes only at 61, as the app shows it). */
    static boolean passed(EscortServer sv, String userId, String courseId) {
        for (JsonObject rec : sv.examRecords) {
            boolean graded = "1".equals(s(rec, "examineStatus")) && Integer.parseInt(s(rec, "totalScore")) > sv.config.get("examPassScore").getAsInt();
            if (graded && s(rec, "userId").equals(userId) && (courseId == null || s(rec, "courseId").equals(courseId))) return true;
        }
        return false;
    }

    private Object continueExam(EscortServer.Req r) {
        JsonObject c = course(r.need("coureId"));
        String why = !bought(r.user, c) && !"2".equals(s(c, "isFree")) ? "请先购买课程"
                : passed(sv, s(r.user, "id"), s(c, "id")) ? "您已通过该课程的考试" : "";
        if (why.isEmpty()) r.user.addProperty("_examCourse", s(c, "id"));
        return obj("result", why.isEmpty(), "msg", why);
    }

    private Object records(EscortServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rec : sv.examRecords) {
            if (!s(rec, "userId").equals(s(r.user, "id"))) continue;
            JsonObject j = obj("submissionTime", String.valueOf(t(rec, "_time")));
            for (String k : new String[]{"examRecordId", "totalScore", "examineStatus", "isVerify", "certificateId", "addrId", "photoUrl",
                    "recipientName", "recipientPhone", "region", "detailedAddress"}) {
                j.addProperty(k, s(rec, k));
            }
            list.add(j);
        }
        list.sort((a, b) -> b.get("submissionTime").getAsString().compareTo(a.get("submissionTime").getAsString()));
        return EscortServer.page(list, r);
    }

    private Object questions(EscortServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject q : sv.questions.values()) {
            if (!s(q, "examType").equals(r.need("examType"))) continue;
            list.add(obj("id", s(q, "id"), "questionType", s(q, "questionType"), "questionText", s(q, "questionText"),
                    "options", q.has("options") ? q.get("options") : new JsonArray()));
        }
        return list;
    }

    /** Scores [{questionId, userAnswer}]: choices must match exactly (any order for multiple choice); a short answer must name every key point. */
    private Object submitExam(EscortServer.Req r) {
        if (r.array == null || r.array.size() == 0) throw fail("请提交答案");
        int score = 0;
        Set<String> done = new HashSet<>();
        for (JsonElement e : r.array) {
            JsonObject answer = e.getAsJsonObject();
            JsonObject q = sv.questions.get(s(answer, "questionId"));
            if (q == null || !done.add(s(q, "id"))) continue;
            String given = s(answer, "userAnswer").trim(), right = s(q, "answer");
            boolean ok;
            if ("2".equals(s(q, "questionType"))) {
                char[] a = given.toUpperCase().toCharArray(), b = right.toUpperCase().toCharArray();
                Arrays.sort(a);
                Arrays.sort(b);
                ok = Arrays.equals(a, b);
            } else if ("4".equals(s(q, "questionType"))) {
                ok = !given.isEmpty();
                for (String point : right.split(",")) ok &= given.contains(point.trim());
            } else {
                ok = given.equalsIgnoreCase(right);
            }
            if (ok) score += q.get("score").getAsInt();
        }
        JsonObject rec = obj("examRecordId", sv.nextId("R"), "userId", s(r.user, "id"), "courseId", s(r.user, "_examCourse"),
                "totalScore", String.valueOf(score), "examineStatus", "1", "isVerify", "0", "_time", now());
        sv.examRecords.add(rec);
        return obj("examRecordId", s(rec, "examRecordId"), "totalScore", String.valueOf(score), "examineStatus", "1");
    }

    /** The certificate of a passed exam and the address it is mailed to; editable until verified. */
    private Object certificate(EscortServer.Req r, boolean update) {
        JsonObject rec = null;
        for (JsonObject x : sv.examRecords) {
            if (s(x, "examRecordId").equals(r.need("examRecordId")) && s(x, "userId").equals(s(r.user, "id"))) rec = x;
        }
        if (rec == null) throw fail("考试记录不存在");
        if (!"1".equals(s(rec, "examineStatus")) || Integer.parseInt(s(rec, "totalScore")) <= sv.config.get("examPassScore").getAsInt()) {
            throw fail("考试未通过，无法申请证书");
        }
        if (!r.s("recipientPhone").matches("1\\d{10}")) throw fail("收件人手机号格式不正确");
        for (String k : new String[]{"photoUrl", "recipientName", "region", "detailedAddress"}) r.need(k);
        if (update) {
            if (!s(rec, "certificateId").equals(r.need("certificateId")) || !s(rec, "addrId").equals(r.need("addrId"))) throw fail("证书信息不匹配");
            if ("1".equals(s(rec, "isVerify"))) throw fail("证书信息已审核，无法修改");
        } else {
            if (!s(rec, "certificateId").isEmpty()) throw fail("已提交过证书信息");
            String id = sv.nextId("CT");
            sv.certificates.add(obj("certificateId", id, "userId", s(r.user, "id"), "examRecordId", s(rec, "examRecordId"),
                    "certificateNumber", String.format("BZY-CERT-%06d", sv.certificates.size() + 1),
                    "certificateImageUrl", sv.baseUrl() + "files/cert-" + id + ".png"));
            rec.addProperty("certificateId", id);
            rec.addProperty("addrId", sv.nextId("AD"));
        }
        for (String k : new String[]{"photoUrl", "recipientName", "recipientPhone", "region", "detailedAddress"}) rec.addProperty(k, r.s(k));
        return null;
    }
}
