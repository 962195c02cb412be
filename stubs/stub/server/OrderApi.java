// Stand-in for the app's backend server, which can't be had here.
package stub.server;

import static stub.server.EscortServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

/**
 * Orders for the stand-in server. Statuses: B1 open for grabbing, B2 assigned and waiting for the
 * worker's answer, B3 accepted (waiting to start), B4 arrived / in progress, B5 and B6 waiting for
 * the customer, C1/C2 completed, D1 cancelled, D2 refunded. Also order statistics and evaluations.
 */
final class OrderApi {
    private static final List<String> RUNNING = Arrays.asList("B3", "B4", "B5", "B6");
    private final EscortServer sv;

    OrderApi(EscortServer sv) {
        this.sv = sv;
        sv.on("POST", "bzy/api/service/order/getNewOrderList", true, r -> list(r, o -> visibleNew(o, r.user)));
        sv.on("POST", "bzy/api/service/order/getStandbyOrderList", true, r -> list(r, o -> mine(o, r.user) && is(o, "B3")));
        sv.on("POST", "bzy/api/service/order/getOrderList", true, this::myOrders);
        sv.on("POST", "bzy/api/service/order/getOrderInfo", true, r -> orderJson(own(r)));
        sv.on("POST", "bzy/api/service/order/acceptOrder", true, r -> {
            JsonObject o = own(r);
            if (!is(o, "B2")) throw fail("订单状态已变更，无法接单");
            take(o, r.user, "接单成功");
            return null;
        });
        sv.on("POST", "bzy/api/service/order/snatchOrder", true, this::grab);
        sv.on("POST", "bzy/api/service/order/rejectOrder", true, r -> {
            JsonObject o = own(r);
            if (!is(o, "B2")) throw fail("订单状态已变更，无法放弃");
            o.addProperty("status", "B1");
            o.remove("att");
            array(o, "_rejectedBy").add(s(r.user, "id"));
            return null;
        });
        sv.on("POST", "bzy/api/service/order/getLegalCancelNum", true, r -> cancelInfo(own(r), r.user));
        sv.on("POST", "bzy/api/service/order/serverCancelOrder", true, this::cancel);
        sv.on("POST", "bzy/api/service/order/arriveHospital", true, this::arrive);
        sv.on("POST", "bzy/api/service/order/clickDone", true, this::done);
        sv.on("POST", "accompanyTo_order/server/order/savePrepaidBill", true, this::prepaidBill);
        sv.on("POST", "bzy/api/service/order/addBillSend", true, this::billSend);
        sv.on("GET", "bzy/api/service/order/overview", true, this::overview);
        sv.on("POST", "bzy/api/attendatt/getOrderEverydayInfo", true, this::daily);
        sv.on("POST", "bzy/api/attendatt/getMyAppraiseList", true, this::appraiseList);
        // "1" while the worker has a running order of this customer (they may chat), else "0"
        sv.on("POST", "accompanyTo_order/server/order/getOrderStatus", true, r -> sv.orders.values().stream().anyMatch(o -> mine(o, r.user)
                && RUNNING.contains(s(o, "status")) && r.need("uid").equals(s(o.getAsJsonObject("customer"), "id"))) ? "1" : "0");
    }

    private static boolean is(JsonObject o, String... statuses) {
        return Arrays.asList(statuses).contains(s(o, "status"));
    }

    private static boolean mine(JsonObject o, JsonObject user) {
        return s(o, "att").equals(s(user, "id"));
    }

    /** The new-orders tab: orders assigned to me, and open ones I have not turned down (certified workers only). */
    private static boolean visibleNew(JsonObject o, JsonObject user) {
        if (!"2".equals(s(user, "authenStatus"))) return false;
        return (is(o, "B2") && mine(o, user)) || (is(o, "B1") && !array(o, "_rejectedBy").contains(user.get("id")));
    }

    private JsonObject list(EscortServer.Req r, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : sv.orders.values()) if (filter.test(o)) list.add(o);
        list.sort((a, b) -> Long.compare(t(a, "_plan"), t(b, "_plan")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(orderJson(o));
        return EscortServer.page(out, r);
    }

    /** My orders by tab: Z all, B in progress, C completed, D cancelled. */
    private JsonObject myOrders(EscortServer.Req r) {
        String tab = r.need("orderStatus");
        if (!tab.matches("[ZBCD]")) throw fail("订单状态不正确");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : sv.orders.values()) {
            String status = s(o, "status");
            if (mine(o, r.user) && !status.matches("B[12]") && (tab.equals("Z") || status.startsWith(tab))) list.add(o);
        }
        list.sort((a, b) -> Long.compare(t(b, "_created"), t(a, "_created")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(orderJson(o));
        return EscortServer.page(out, r);
    }

    /** An order of mine (or, for grabbing, any order) by the body's id. */
    private JsonObject order(EscortServer.Req r) {
        JsonObject o = sv.orders.get(r.s("id").isEmpty() ? r.s("orderId") : r.s("id"));
        if (o == null) throw fail("订单不存在");
        return o;
    }

    private JsonObject own(EscortServer.Req r) {
        JsonObject o = order(r);
        if (!mine(o, r.user)) throw fail("这不是您的订单");
        return o;
    }

    /** The OrderBean / OrderDetBean the app reads. */
    JsonObject orderJson(JsonObject o) {
        String type = s(o, "serviceType"), status = s(o, "status");
        String masked = s(o, "patientPhone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        JsonObject receive = o.has("receive") ? o.getAsJsonObject("receive").deepCopy() : new JsonObject();
        for (String k : new String[]{"receiveName", "receivePhone", "receiveAddr"}) if (!receive.has(k)) receive.addProperty(k, "");
        JsonObject customer = o.has("customer") ? o.getAsJsonObject("customer").deepCopy() : new JsonObject();
        customer.addProperty("uid", s(customer, "id"));
        JsonObject prepaid = o.getAsJsonObject("prepaid");
        boolean insured = type.startsWith("3");
        JsonObject j = obj("serviceName", s(sv.config.getAsJsonObject("services"), type),
                "hospitalName", s(sv.hospitals.get(s(o, "hospitalId")), "hospitalName"), "patientPhone", masked,
                "patientPhoneShow", sv.virtualPhone(s(o, "id")),
                "patientNameAndPhone", s(o, "patientName") + " " + masked, "planTime", date(t(o, "_plan"), "yyyy-MM-dd HH:mm"),
                "createTime", String.valueOf(t(o, "_created")), "picTypeName", s(o, "typeName"), "bzyAccOrderItemReceive", receive,
                "receivePerson", s(receive, "receiveName"), "receiveAddr", s(receive, "receiveAddr"), "bzyAttendUser", customer,
                "bzyAccOrderTypePic", obj("id", s(o, "id"), "picUrl", s(o, "picUrl"), "typeName", s(o, "typeName"),
                        "medicineName", s(o, "medicineName"), "remark", ""),
                "bzyAccOrderBillSend", o.has("billSend") ? o.get("billSend") : JsonNull.INSTANCE,
                "orderPrepaidBillVO", prepaid == null ? JsonNull.INSTANCE : prepaid,
                "prepaidMoney", prepaid == null ? JsonNull.INSTANCE : s(prepaid, "billPrice"), "prepaidIsPaid", s(prepaid, "isPaid"), "orderStatus", status,
                "type", insured ? "1" : "0", "orderType", is(o, "B2") ? 0 : is(o, "B1") ? 1 : 2,
                "orderStatusStr", !insured ? "" : status.matches("B[3-6]|C\\d") ? "保险已生效" : status.startsWith("D") ? "保险已退保" : "待生效");
        for (String k : new String[]{"id", "orderCode", "serviceType", "deptName", "patientName", "patientAge", "attAmount", "paidAmount",
                "specialRemk", "medicineName", "medicinePrice", "typeName", "picUrl", "cancelReason"}) {
            j.addProperty(k, s(o, k));
        }
        return j;
    }

    // ---------------------------------------------------------------- taking, cancelling, serving

    private void take(JsonObject o, JsonObject user, String title) {
        o.addProperty("status", "B3");
        o.addProperty("att", s(user, "id"));
        o.addProperty("_taken", now());
        sv.message(user, "1", title, "订单 " + s(o, "orderCode") + " 已接单，请按时前往服务", o, "1");
    }

    /** The first grab of an open order wins; any later one gets the "someone was faster" code. */
    private Object grab(EscortServer.Req r) {
        JsonObject o = order(r);
        if (!"2".equals(s(r.user, "authenStatus"))) throw fail("请先完成认证");
        if (!"0".equals(s(r.user, "isWork"))) throw fail("当前您未在接单状态中，无法接单");
        if (!is(o, "B1") || array(o, "_rejectedBy").contains(r.user.get("id"))) {
            throw new EscortServer.Fail(EscortServer.GRAB_LOST, "手慢了，订单已被抢走");
        }
        take(o, r.user, "抢单成功");
        return null;
    }

    /** Three free cancellations a month; later ones, or ones inside the window before the planned time, are penalised. */
    private JsonObject cancelInfo(JsonObject o, JsonObject user) {
        if (!is(o, "B3", "B4")) throw fail("当前订单状态不可取消");
        int used = 0;
        for (JsonElement e : array(user, "_cancels")) if (e.getAsLong() >= startOfMonth()) used++;
        int left = Math.max(0, sv.config.get("cancelLimit").getAsInt() - used);
        boolean outTime = is(o, "B4") || t(o, "_plan") - now() < sv.config.get("cancelWindowHours").getAsLong() * HOUR;
        BigDecimal charge = outTime ? money(s(o, "attAmount")).multiply(money(s(sv.config, "lateCancelRate"))) : BigDecimal.ZERO;
        return obj("cancelNum", left, "cancelCharge", m(charge),
                "lessScore", outTime || left == 0 ? s(sv.config, "lessScore") : "0", "isOutTime", outTime);
    }

    private Object cancel(EscortServer.Req r) {
        JsonObject o = own(r);
        String reason = r.need("reason");
        JsonObject info = cancelInfo(o, r.user);
        JsonObject u = r.user;
        array(u, "_cancels").add(new JsonPrimitive(now()));
        if (info.get("isOutTime").getAsBoolean() || info.get("cancelNum").getAsInt() == 0) {
            u.addProperty("isWork", "-1");
            u.addProperty("_penalty", m(money(s(u, "_penalty")).add(money(s(info, "lessScore")))));
            BigDecimal charge = money(s(info, "cancelCharge"));
            if (charge.signum() > 0) {
                sv.setBalance(u, sv.balance(u).subtract(charge));
                sv.bill(u, "取消订单扣款 " + s(o, "orderCode"), charge, "2", "0");
            }
        }
        o.addProperty("status", "D1");
        o.addProperty("cancelReason", reason);
        sv.message(u, "1", "订单已取消", "订单 " + s(o, "orderCode") + " 已取消：" + reason, o, "2");
        return null;
    }

    /** Escort services (30/31/32) need a face check passed within the last 30 minutes, spent by this arrival. */
    private Object arrive(EscortServer.Req r) {
        JsonObject o = own(r);
        if (!is(o, "B3")) throw fail("当前订单状态不可确认到达");
        if (s(o, "serviceType").startsWith("3")) {
            JsonObject face = null;
            for (JsonObject f : sv.faceSessions.values()) {
                if (s(f, "userId").equals(s(r.user, "id")) && "PASS".equals(s(f, "state")) && now() - t(f, "_checked") < 30 * MINUTE) face = f;
            }
            if (face == null) throw fail("请先完成人脸核验");
            face.addProperty("state", "USED");
        }
        o.addProperty("status", "B4");
        o.addProperty("_arrived", now());
        sv.message(r.user, "1", "已到达医院", "订单 " + s(o, "orderCode") + " 已确认到达，服务开始", o, "1");
        return null;
    }

    /** Completion pays the worker's share into the wallet. Report delivery (20) needs its shipping info first. */
    private Object done(EscortServer.Req r) {
        JsonObject o = own(r);
        if (!is(o, "B4", "B5", "B6")) throw fail("当前订单状态不可完成");
        if ("20".equals(s(o, "serviceType")) && !o.has("billSend")) throw fail("请先填写寄送信息");
        o.addProperty("status", "C1");
        o.addProperty("_done", now());
        BigDecimal amount = money(s(o, "attAmount"));
        sv.setBalance(r.user, sv.balance(r.user).add(amount));
        sv.bill(r.user, "订单收入 " + s(o, "orderCode"), amount, "1", "0");
        sv.message(r.user, "1", "订单已完成", "订单 " + s(o, "orderCode") + " 已完成", o, "1");
        JsonObject msg = sv.message(r.user, "2", "到账通知", "订单 " + s(o, "orderCode") + " 收入 " + m(amount) + " 元已到账", o, "5");
        msg.addProperty("billPrice", m(amount));
        return null;
    }

    private Object prepaidBill(EscortServer.Req r) {
        JsonObject o = own(r);
        if (!is(o, "B3", "B4")) throw fail("当前订单状态不可提交垫付账单");
        if (o.has("prepaid") && "1".equals(s(o.getAsJsonObject("prepaid"), "isPaid"))) throw fail("垫付账单已结清");
        BigDecimal price = money(r.s("billPrice"));
        boolean send = "1".equals(r.s("isSend"));
        r.need("billDescribe");
        r.need("billPic");
        if (price.signum() <= 0 && !send) throw fail("请填写垫付金额");
        JsonObject bill = obj("billId", sv.nextId("PB"), "billDescribe", r.s("billDescribe"), "billPic", r.s("billPic"),
                "billPrice", m(price), "payTime", "", "isPaid", "0", "isSend", send ? "1" : "0");
        o.add("prepaid", bill);
        if (send) {
            JsonObject dto = r.body.getAsJsonObject("orderBillSendDTO");
            if (dto == null || s(dto, "deliveryNumber").isEmpty() || s(dto, "deliveryCompany").isEmpty()) throw fail("请填写快递信息");
            JsonObject billSend = dto.deepCopy();
            billSend.addProperty("sendPic", s(dto, "sendPic"));
            o.add("billSend", billSend);
        }
        return null;
    }

    private Object billSend(EscortServer.Req r) {
        JsonObject o = own(r);
        if (!is(o, "B3", "B4")) throw fail("当前订单状态不可提交寄送信息");
        JsonObject send = new JsonObject();
        for (String k : new String[]{"deliveryCompany", "deliveryNumber"}) send.addProperty(k, r.need(k));
        send.addProperty("payMode", r.s("payMode").isEmpty() ? "2" : r.s("payMode"));
        send.addProperty("sendPic", r.s("sendPic"));
        o.add("billSend", send);
        return null;
    }

    // ---------------------------------------------------------------- statistics and evaluations

    private Object overview(EscortServer.Req r) {
        int today = 0, thisMonth = 0, all = 0;
        for (JsonObject o : sv.orders.values()) {
            if (!mine(o, r.user) || is(o, "B2")) continue;
            all++;
            if (t(o, "_taken") >= startOfMonth()) thisMonth++;
            if (t(o, "_taken") >= startOfDay(now())) today++;
        }
        return obj("todayOrderNum", String.valueOf(today), "monthOrderNum", String.valueOf(thisMonth),
                "allOrderNum", String.valueOf(all));
    }

    /** One row per day from startTime to endTime (default: the last 7 days), newest first. */
    private Object daily(EscortServer.Req r) {
        long end = EscortServer.parseTime(r.s("endTime"));
        long start = EscortServer.parseTime(r.s("startTime"));
        end = startOfDay(end < 0 ? now() : end);
        start = startOfDay(start < 0 ? end - 6 * 24 * HOUR : start);
        if (start > end) throw fail("开始日期不能晚于结束日期");
        JsonArray list = new JsonArray();
        for (long day = end; day >= start && list.size() < 366; day = startOfDay(day - 12 * HOUR)) {
            long next = day + 24 * HOUR;
            int count = 0, bad = 0;
            BigDecimal income = BigDecimal.ZERO;
            for (JsonObject o : sv.orders.values()) {
                if (!mine(o, r.user)) continue;
                if (t(o, "_taken") >= day && t(o, "_taken") < next) count++;
                if (is(o, "C1", "C2") && t(o, "_done") >= day && t(o, "_done") < next) income = income.add(money(s(o, "attAmount")));
            }
            for (JsonObject a : sv.appraises) {
                boolean mine = s(a, "userId").equals(s(r.user, "id"));
                if (mine && t(a, "_time") >= day && t(a, "_time") < next && money(s(a, "score")).intValue() <= 2) bad++;
            }
            list.add(obj("date", date(day, "yyyy-MM-dd"), "orderNum", String.valueOf(count), "badAppraise", String.valueOf(bad),
                    "income", m(income)));
        }
        return obj("list", list);
    }

    static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static long startOfMonth() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startOfDay(now()));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    private Object appraiseList(EscortServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        int good = 0;
        for (JsonObject a : sv.appraises) {
            if (!s(a, "userId").equals(s(r.user, "id"))) continue;
            if (money(s(a, "score")).intValue() >= 4) good++;
            JsonObject j = new JsonObject();
            for (String k : new String[]{"content", "score", "userHeadUrl", "username", "orderId"}) j.addProperty(k, s(a, k));
            j.addProperty("createTime", String.valueOf(t(a, "_time")));
            list.add(j);
        }
        list.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return obj("praiseRate", list.isEmpty() ? 1.0 : (double) good / list.size(),
                "attScore", sv.score(r.user).doubleValue(), "attAppraiseVOs", EscortServer.page(list, r));
    }
}
