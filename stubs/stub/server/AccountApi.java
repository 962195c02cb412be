// Stand-in for the app's backend server, which can't be had here.
package stub.server;

import static stub.server.EscortServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Accounts for the stand-in server: slider captcha and SMS codes, login (phone and WeChat), logout,
 * phone change, account deletion, profile and certification, face-check sessions, regions and hospitals, work status
 * and time, uploads, and the messages, notices, home notification and reports.
 */
final class AccountApi {
    private static final String PHONE = "1\\d{10}";
    private final EscortServer sv;
    private final SecureRandom rnd = new SecureRandom();

    AccountApi(EscortServer sv) {
        this.sv = sv;
        sv.on("POST", "bzy/api/captcha/getcaptcha", false, this::getCaptcha);
        sv.on("POST", "bzy/api/captcha/checkcaptcha", false, this::checkCaptcha);
        sv.on("POST", "bzy/api/login/AttLogin", false, this::login);
        sv.on("POST", "bzy/api/login/AttLogOut", false, r -> {
            sv.revoke(r.token);
            return null;
        });
        sv.on("POST", "bzy/api/login/checkMessage", false, r -> {
            String phone = r.need("phoneNumb");
            useCode(phone, r.need("messageCode"));
            sv.sms.get(phone).addProperty("verified", now());
            return null;
        });
        sv.on("POST", "accompanyTo_user/client/ma/checkAndSaveCode", true, this::changePhone);
        sv.on("POST", "accompanyTo_auth/ua/wxAndroidLogin", false, this::wxLogin);
        sv.on("POST", "accompanyTo_auth/ua/wxRegister", false, this::wxRegister);
        sv.on("POST", "accompanyTo_auth/cancellation", true, r -> {
            sv.users.remove(s(r.user, "id"));   // its sessions end with it
            return null;
        });

        sv.on("POST", "bzy/api/attendatt/getAttendDetail", true, r -> sv.userJson(r.user));
        sv.on("POST", "bzy/api/file/uploadPic", true, r -> {
            if (r.fileBytes == null || r.fileBytes.length == 0) throw fail("请选择要上传的图片");
            return sv.store(r.fileBytes, r.fileName);
        });
        sv.on("POST", "bzy/api/attendatt/updateHeadPic", true, r -> {
            r.user.addProperty("headPic", r.need("avatar"));
            return null;
        });
        sv.on("POST", "bzy/api/attendatt/examBzyAttendAtt", true, this::submitCertification);
        sv.on("POST", "bzy/api/attendatt/updateAttpic", true, this::updateProfessional);
        sv.on("POST", "bzy/api/service/getServiceCityList", true, r -> serviceCities());
        sv.on("POST", "bzy/api/hospital/getBzyHospitalList", true, this::hospitalList);
        sv.on("POST", "bzy/api/config/getByAreaList", true, r -> sv.areas);
        sv.on("POST", "bzy/api/attendatt/setWorkTime", true, this::setWorkTime);
        sv.on("POST", "bzy/api/attendatt/changeIsWork", true, this::changeIsWork);
        sv.on("GET", "bzy/api/attendatt/face/initialize", true, this::faceInitialize);
        sv.on("POST", "bzy/api/attendatt/face/checkQuery", true, r -> faceCheck(r, false));
        sv.on("POST", "bzy/api/attendatt/face/faceCheckQueryWithParam", true, r -> faceCheck(r, true));

        sv.on("GET", "bzy/api/appMsg/getAppMsg", false, this::appMsg);
        sv.on("POST", "bzy/api/messageLog/getPagelist", true, this::messageList);
        sv.on("POST", "bzy/api/attenduser/report", true, r -> {
            sv.reports.add(obj("content", r.s("content"), "reportId", s(r.user, "id"), "reportType", r.need("reportType"),
                    "reportedId", r.need("reportedId"), "sysType", r.s("sysType"), "_time", now()));
            return null;
        });
        sv.on("POST", "accompanyTo_server/server/ua/getNoticeDetail", false, this::noticeDetail);
        sv.on("POST", "bzy/api/attendatt/feedback", true, r -> {
            sv.feedbacks.add(obj("userId", s(r.user, "id"), "content", r.need("content"), "_time", now()));
            return null;
        });
    }

    // ---------------------------------------------------------------- captcha and SMS codes

    private Object getCaptcha(EscortServer.Req r) {
        if (!"blockPuzzle".equals(r.s("captchaType"))) throw fail("不支持的验证码类型");
        int x = 60 + rnd.nextInt(Images.WIDTH - Images.PIECE - 70);
        int y = 10 + rnd.nextInt(Images.HEIGHT - Images.PIECE - 20);
        String[] images = Images.puzzle(x, y, rnd);
        String token = sv.nextId("cp") + Integer.toHexString(rnd.nextInt());
        String key = Long.toHexString(rnd.nextLong() | Long.MIN_VALUE);
        sv.captchas.put(token, obj("x", x, "secretKey", key, "_time", now()));
        sv.lastCaptchaX = x;
        return obj("token", token, "secretKey", key, "originalImageBase64", images[0], "jigsawImageBase64", images[1]);
    }

    /** The point arrives AES/ECB/PKCS5-encrypted with the puzzle's secretKey (Base64); x must hit the hole. */
    private Object checkCaptcha(EscortServer.Req r) {
        JsonObject captcha = sv.captchas.remove(r.s("token"));
        if (captcha == null || now() - t(captcha, "_time") > 5 * MINUTE) throw fail("验证码已失效，请重新获取");
        double x;
        try {
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(s(captcha, "secretKey").getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = aes.doFinal(Base64.getMimeDecoder().decode(r.need("pointJson")));
            x = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject().get("x").getAsDouble();
        } catch (Exception e) {
            throw fail("验证失败");
        }
        if (Math.abs(x - captcha.get("x").getAsInt()) > sv.config.get("captchaTolerance").getAsInt()) throw fail("验证失败");
        String phone = r.s("phoneNum");
        if (!phone.matches(PHONE)) throw fail("手机号格式不正确");
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        sv.sms.put(phone, obj("code", code, "_time", now()));
        // No text message is sent in this stub, unlike the real service, which delivers the code
        // to the phone as an SMS. Here the code is only printed to standard output, and a test
        // reads it back through EscortServer.smsCode.
        System.out.println("[EscortServer] SMS to " + phone + ": verification code " + code);
        return obj("result", true);
    }

    /** Checks and spends the SMS code last sent to the phone. */
    private void useCode(String phone, String code) {
        JsonObject sms = sv.sms.get(phone);
        long valid = sv.config.get("smsValidMinutes").getAsLong() * MINUTE;
        if (sms == null) throw fail("请先获取验证码");
        if (sms.has("used") || now() - t(sms, "_time") > valid) throw fail("验证码已过期，请重新获取");
        if (!s(sms, "code").equals(code)) throw fail("验证码错误");
        sms.addProperty("used", true);
    }

    // ---------------------------------------------------------------- login, WeChat, phone change

    private Object login(EscortServer.Req r) {
        String phone = r.need("loginPhone");
        if (!phone.matches(PHONE)) throw fail("手机号格式不正确");
        useCode(phone, r.need("userCaptcha"));
        JsonObject user = account(phone, null, null);
        user.addProperty("_loginDevice", r.s("loginDevice"));
        return obj("token", sv.issueToken(user), "usersig", sv.sign("im:" + s(user, "id")),
                "bzyAttendAtt", sv.userJson(user));
    }

    /** The account of this phone; a first login registers one. */
    private JsonObject account(String phone, String nickname, String headPic) {
        JsonObject user = sv.userByPhone(phone);
        if (user == null) {
            String id = sv.nextId("A");
            user = obj("id", id, "attCode", "BZY" + id.substring(1), "attPhone", phone, "headPic", headPic,
                    "attName", nickname != null && !nickname.isEmpty() ? nickname : "陪诊师" + phone.substring(7),
                    "isWork", "1", "authenStatus", "0", "_balance", "0.00");
            sv.users.put(id, user);
        }
        return user;
    }

    private Object wxLogin(EscortServer.Req r) {
        String openId = r.need("wxcode");
        for (JsonObject u : sv.users.values()) {
            if (openId.equals(s(u, "_openId"))) return obj("isPerfect", "1", "tokenInfoVO", tokens(u));
        }
        return obj("isPerfect", "0");
    }

    private Object wxRegister(EscortServer.Req r) {
        String phone = r.need("phoneNum");
        if (!phone.matches(PHONE)) throw fail("手机号格式不正确");
        String openId = r.need("openid");
        useCode(phone, r.need("messageCode"));
        JsonObject user = account(phone, r.s("nickname"), r.s("headPic"));
        if (!s(user, "_openId").isEmpty() && !s(user, "_openId").equals(openId)) throw fail("该手机号已绑定其他微信");
        user.addProperty("_openId", openId);
        return tokens(user);
    }

    private JsonObject tokens(JsonObject user) {
        return obj("accessToken", sv.issueToken(user), "rongCloudToken", sv.sign("rc:" + s(user, "id")));
    }

    /** Step 3 of changing the phone: the old phone was verified (checkMessage) and the new one gets its own code. */
    private Object changePhone(EscortServer.Req r) {
        JsonObject old = sv.sms.get(s(r.user, "attPhone"));
        if (old == null || now() - t(old, "verified") > 10 * MINUTE) throw fail("请先验证原手机号");
        String phone = r.need("phoneNumb");
        if (!phone.matches(PHONE)) throw fail("手机号格式不正确");
        JsonObject other = sv.userByPhone(phone);
        if (other != null && other != r.user) throw fail("该手机号已被其他账号绑定");
        useCode(phone, r.need("messageCode"));
        r.user.addProperty("attPhone", phone);
        old.remove("verified");
        return null;
    }

    // ---------------------------------------------------------------- certification and profile

    private static final String[] PROFESSIONAL = {"addr", "wjwCertificate", "checkupPic", "lifePic", "cityName", "cityId",
            "provinceName", "provinceId", "workHos", "introduction"};

    private Object submitCertification(EscortServer.Req r) {
        JsonObject u = r.user;
        if ("1".equals(s(u, "authenStatus"))) throw fail("认证资料审核中，请耐心等待");
        if ("2".equals(s(u, "authenStatus"))) throw fail("您已通过认证");
        for (String k : new String[]{"headPic", "cardFrontPic", "cardBackPic", "realName", "provinceId", "cityId", "workHos"}) r.need(k);
        String cardNum = r.need("cardNum");
        if (!idValid(cardNum)) throw fail("身份证号码不正确");
        if (!r.s("authPhone").matches(PHONE)) throw fail("手机号格式不正确");
        if (!r.s("sex").matches("[12]") || !r.s("isWorked").matches("[01]")) throw fail("请完善性别和工作经历");
        if (!StudyApi.passed(sv, s(u, "id"), null)) {
            throw new EscortServer.Fail(EscortServer.NOT_EXAMINED, "只有通过陪诊师职业认证考试的学员，才能提交认证");
        }
        boolean faced = false;
        for (JsonObject f : sv.faceSessions.values()) {
            faced |= s(f, "userId").equals(s(u, "id")) && "PASS".equals(s(f, "state")) && cardNum.equalsIgnoreCase(s(f, "idNo"));
        }
        if (!faced) throw fail("请先完成人脸核验");
        for (String k : PROFESSIONAL) u.addProperty(k, r.s(k));
        for (String k : new String[]{"headPic", "cardFrontPic", "cardBackPic", "realName", "authPhone"}) u.addProperty(k, r.s(k));
        u.addProperty("cardNum", cardNum);
        u.addProperty("sex", Integer.parseInt(r.s("sex")));
        u.addProperty("isWorked", Integer.parseInt(r.s("isWorked")));
        u.addProperty("company", "陪诊app-" + r.s("cityName"));
        u.addProperty("authenStatus", "1");
        u.addProperty("exmblock", "");
        u.addProperty("exmsupply", "");
        return null;
    }

    private Object updateProfessional(EscortServer.Req r) {
        if (!"2".equals(s(r.user, "authenStatus"))) throw fail("认证通过后才能修改资料");
        for (String k : new String[]{"provinceId", "cityId", "workHos"}) r.need(k);
        for (String k : PROFESSIONAL) r.user.addProperty(k, r.s(k));
        return null;
    }

    /** Mainland ID number: 17 digits and the ISO 7064 check character. */
    static boolean idValid(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** Provinces and cities that have hospitals. */
    private JsonArray serviceCities() {
        JsonArray provinces = new JsonArray();
        for (JsonElement p : sv.areas) {
            JsonArray cities = new JsonArray();
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("children")) {
                String cityId = s(c.getAsJsonObject(), "id");
                if (sv.hospitals.values().stream().anyMatch(h -> cityId.equals(s(h, "cityId")))) {
                    cities.add(obj("id", cityId, "name", s(c.getAsJsonObject(), "name"), "children", new JsonArray()));
                }
            }
            if (cities.size() > 0) {
                provinces.add(obj("id", s(p.getAsJsonObject(), "id"), "name", s(p.getAsJsonObject(), "name"), "children", cities));
            }
        }
        return provinces;
    }

    private JsonArray hospitalList(EscortServer.Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : sv.hospitals.values()) {
            if (r.s("cityCode").equals(s(h, "cityId")) || (r.s("cityCode").isEmpty() && cityName(s(h, "cityId")).equals(r.s("cityName")))) {
                found.add(EscortServer.hospitalJson(h, false));
            }
        }
        return EscortServer.page(found, r).getAsJsonArray("list");
    }

    private String cityName(String cityId) {
        for (JsonElement p : sv.areas) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("children")) {
                if (cityId.equals(s(c.getAsJsonObject(), "id"))) return s(c.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private Object setWorkTime(EscortServer.Req r) {
        String type = r.need("workType");
        if (!sv.config.getAsJsonObject("workTypes").has(type)) throw fail("工作制类型不正确");
        String time = r.need("workTime");
        String[] parts = time.split("--");
        if (parts.length != 2 || minutes(parts[0]) < 0 || minutes(parts[1]) <= minutes(parts[0])) throw fail("服务时间不正确");
        r.user.addProperty("workType", type);
        r.user.addProperty("workTime", time);
        return null;
    }

    private static int minutes(String hm) {
        if (!hm.trim().matches("\\d{1,2}:\\d{2}")) return -1;
        String[] p = hm.trim().split(":");
        int h = Integer.parseInt(p[0]), m = Integer.parseInt(p[1]);
        return h > 23 || m > 59 ? -1 : h * 60 + m;
    }

    /** isWork "0" = receiving orders, "1" = stopped; "-1" = frozen after cancellations. */
    private Object changeIsWork(EscortServer.Req r) {
        String value = r.need("isWork");
        if (!value.matches("[01]")) throw fail("工作状态不正确");
        if (!"2".equals(s(r.user, "authenStatus"))) throw fail("请先完成认证");
        if ("-1".equals(s(r.user, "isWork"))) throw fail("账号已冻结，请联系客服");
        r.user.addProperty("isWork", value);
        return null;
    }

    // ---------------------------------------------------------------- face-check sessions

    private Object faceInitialize(EscortServer.Req r) {
        String id = "CF" + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE);
        sv.faceSessions.put(id, obj("userId", s(r.user, "id"), "state", "INIT", "_time", now()));
        return obj("certifyId", id);
    }

    /** A session of this user, younger than 10 minutes, passes; with names, the ID number must be valid too. */
    private Object faceCheck(EscortServer.Req r, boolean withParams) {
        String id = r.need("certifyId");
        JsonObject session = sv.faceSessions.get(id);
        // No face is compared here, unlike the real identity check, which judges a scan. The
        // result rests only on the session's owner, its age and state, and the faceMatches switch
        // that a test sets.
        boolean pass = session != null && s(session, "userId").equals(s(r.user, "id")) && now() - t(session, "_time") < 10 * MINUTE
                && s(session, "state").matches("INIT|PASS") && sv.faceMatches;
        if (withParams) pass &= !r.s("realName").isEmpty() && idValid(r.s("idNo"));
        if (session != null) {
            session.addProperty("state", pass ? "PASS" : "FAIL");
            if (withParams) session.addProperty("idNo", r.s("idNo"));
            session.addProperty("_checked", now());
        }
        return obj("certifyId", id, "certifyState", pass ? "PASS" : "FAIL");
    }

    // ---------------------------------------------------------------- notification, messages, notices

    /** sendStatus "0" (pop the dialog) the first time a logged-in user is shown this notification. */
    private Object appMsg(EscortServer.Req r) {
        if (sv.appMsg == null) throw new EscortServer.Fail(EscortServer.SILENT, "暂无通知");
        JsonObject j = sv.appMsg.deepCopy();
        String key = s(j, "id") + "/" + s(r.user, "id");
        j.addProperty("sendStatus", r.user != null && sv.appMsgSent.add(key) ? "0" : "1");
        return j;
    }

    private Object noticeDetail(EscortServer.Req r) {
        String id = r.need("noticeId");
        for (JsonObject n : sv.notices) {
            if (s(n, "id").equals(id)) {
                return obj("id", id, "title", s(n, "messageTitle"), "content", s(n, "messageNote"), "createTime", date(t(n, "_time"), "yyyy-MM-dd HH:mm"));
            }
        }
        throw fail("公告不存在");
    }

    private Object messageList(EscortServer.Req r) {
        String type = r.need("messageType");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : "9".equals(type) ? sv.notices : sv.messages) {
            if (!"9".equals(type) && !(s(m, "userId").equals(s(r.user, "id")) && s(m, "messageType").equals(type))) continue;
            JsonObject j = m.deepCopy();
            j.addProperty("messageType", type);
            j.addProperty("createTime", String.valueOf(t(m, "_time")));
            JsonObject order = sv.orders.get(s(m, "orderId"));
            if (order != null) {
                j.addProperty("orderCode", s(order, "orderCode"));
                j.addProperty("hosName", s(sv.hospitals.get(s(order, "hospitalId")), "hospitalName"));
                j.addProperty("serviceType", s(order, "serviceType"));
                j.addProperty("serverName", s(sv.config.getAsJsonObject("services"), s(order, "serviceType")));
            }
            for (String k : new String[]{"orderId", "orderCode", "hosName", "serviceType", "serverName", "billPrice", "skipType"}) {
                if (!j.has(k)) j.addProperty(k, "");
            }
            j.remove("_time");
            j.remove("userId");
            list.add(j);
        }
        list.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return EscortServer.page(list, r);
    }
}
