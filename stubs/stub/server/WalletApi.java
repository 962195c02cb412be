// Stand-in for the app's backend server, which can't be had here.
package stub.server;

import static stub.server.EscortServer.*;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;

/**
 * Wallet for the stand-in server: balance and bill records, the bound bank card, the payment
 * password, withdrawals, and the red packets of the invitation scheme with their ranking.
 */
final class WalletApi {
    private final EscortServer sv;

    WalletApi(EscortServer sv) {
        this.sv = sv;
        sv.on("POST", "bzy/api/attendatt/getMyMon", true, this::wallet);
        sv.on("POST", "bzy/api/attendatt/getAccountBillPageList", true, r -> EscortServer.page(mine(r.user, r), r));
        sv.on("POST", "bzy/api/attendatt/getbindingAttBank", true, r -> {
            JsonObject bank = r.user.getAsJsonObject("_bank");
            if (bank == null) throw new EscortServer.Fail(EscortServer.SILENT, "未绑定银行卡");
            JsonObject j = bank.deepCopy();
            String no = s(bank, "cardNumb");
            j.addProperty("cardNumb", no.length() > 8 ? no.substring(0, 4) + " **** **** " + no.substring(no.length() - 4) : no);
            return j;
        });
        sv.on("POST", "bzy/api/attendatt/setAttBank", true, this::bindBank);
        sv.on("POST", "bzy/api/attendatt/showBankCardNo", true, r -> {
            JsonObject bank = bank(r);
            checkPin(r.user, r.s("attPaypassword"));
            return obj("realName", s(bank, "realName"), "cardNumb", s(bank, "cardNumb"));
        });
        sv.on("POST", "bzy/api/attendatt/setUnbindingAttBank", true, r -> {
            bank(r);
            checkPin(r.user, r.s("attPaypassword"));
            r.user.remove("_bank");
            return null;
        });
        sv.on("POST", "bzy/api/attendatt/setAttPass", true, this::setPin);
        sv.on("POST", "bzy/api/attendatt/checkAttPass", true, r -> {
            checkPin(r.user, r.s("attPaypassword").isEmpty() ? r.s("payPassword") : r.s("attPaypassword"));
            return null;
        });
        sv.on("POST", "bzy/api/attendatt/getNoteTx", true, r -> {
            JsonObject j = obj("attIncome", m(sv.balance(r.user)));
            for (String k : new String[]{"minCash", "maxCash", "dayMaxCash", "serviceCharge"}) j.addProperty(k, s(sv.config, k));
            return j;
        });
        sv.on("POST", "bzy/api/attendatt/subBzyAttendAttAccountBill", true, this::withdraw);

        sv.on("GET", "bzy/api/redpacket/getUserTaskInfo", true, this::taskInfo);
        sv.on("GET", "bzy/api/redpacket/getCommissionWithdrawnRank", false, this::rank);
        sv.on("GET", "bzy/api/redpacket/withdrawnAmount", true, r -> m(money(s(r.user, "_redPacket"))));
        sv.on("POST", "bzy/api/redpacket/withdrawnApply", true, this::redPacketToWallet);
        sv.on("GET", "bzy/api/redpacket/getShareInfo", true, r -> obj("url", sv.baseUrl() + "h5/invite/index?inviteCode=" + s(r.user, "attCode"),
                "title", s(r.user, "attName") + "邀请您加入陪诊师", "content", "注册并完成认证，一起赚取陪诊收入"));
    }

    /** WalletInfoBean plus the latest records. */
    private Object wallet(EscortServer.Req r) {
        JsonObject u = r.user;
        BigDecimal pending = BigDecimal.ZERO, month = BigDecimal.ZERO, total = BigDecimal.ZERO;
        for (JsonObject o : sv.orders.values()) {
            if (s(o, "att").equals(s(u, "id")) && s(o, "status").matches("B[3-6]")) pending = pending.add(money(s(o, "attAmount")));
        }
        List<JsonObject> mine = mine(u, r);
        for (JsonObject b : mine) {
            if (!"1".equals(s(b, "changeType")) || !"0".equals(s(b, "status"))) continue;
            total = total.add(money(s(b, "changeMoney")));
            if (Long.parseLong(s(b, "createTime")) >= OrderApi.startOfMonth()) month = month.add(money(s(b, "changeMoney")));
        }
        return obj("ktx", m(sv.balance(u)), "djs", m(pending), "bysr", m(month), "zsr", m(total),
                "attPaypassword", s(u, "_payPassword").isEmpty() ? "0" : "1", "isBank", u.has("_bank") ? "1" : "0",
                "list", EscortServer.GSON.toJsonTree(mine.subList(0, Math.min(10, mine.size()))));
    }

    /** The user's records, newest first, as BalanceBean / RecordBean; filtered by the request's fields. */
    private List<JsonObject> mine(JsonObject u, EscortServer.Req r) {
        long from = EscortServer.parseTime(r.s("createTimeStar"));
        long to = EscortServer.parseTime(r.s("createTimeEnd"));
        if (to >= 0 && r.s("createTimeEnd").length() <= 10) to += 24 * 60 * MINUTE - 1;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : sv.bills) {
            boolean match = s(b, "userId").equals(s(u, "id")) && (from < 0 || t(b, "_time") >= from) && (to < 0 || t(b, "_time") <= to);
            for (String k : new String[]{"changeType", "status"}) match &= r.s(k).isEmpty() || r.s(k).equals(s(b, k));
            if (!match) continue;
            JsonObject j = obj("billStatus", s(b, "status"), "createTime", String.valueOf(t(b, "_time")));
            for (String k : new String[]{"id", "billDescribe", "changeMoney", "changeType", "status"}) j.addProperty(k, s(b, k));
            list.add(j);
        }
        list.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return list;
    }

    // ---------------------------------------------------------------- bank card and payment password

    private JsonObject bank(EscortServer.Req r) {
        JsonObject bank = r.user.getAsJsonObject("_bank");
        if (bank == null || (!r.s("id").isEmpty() && !r.s("id").equals(s(bank, "id")))) throw fail("银行卡不存在");
        return bank;
    }

    private Object bindBank(EscortServer.Req r) {
        if (r.user.has("_bank")) throw fail("您已绑定银行卡，请先解绑");
        String no = r.need("cardNumb").replace(" ", "");
        if (!no.matches("\\d{12,19}")) throw fail("银行卡号格式不正确");
        String name = r.need("realName");
        if (!s(r.user, "realName").isEmpty() && !name.equals(s(r.user, "realName"))) throw fail("持卡人须与认证姓名一致");
        r.user.add("_bank", obj("id", sv.nextId("BK"), "bankName", r.need("bankName"), "cardNumb", no,
                "creatBankName", r.s("creatBankName"), "realName", name));
        return null;
    }

    /**
     * A PIN field: RSA/ECB/PKCS1 ciphertext (Base64) under this server's key (rsaPublicKey()), or six plain
     * digits. Ciphertext made with another key can't be read here and counts as a wrong PIN.
     */
    private String pin(String value) {
        if (value.matches("\\d{6}")) return value;
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, sv.rsa.getPrivate());
            return new String(rsa.doFinal(Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private void checkPin(JsonObject u, String value) {
        if (s(u, "_payPassword").isEmpty()) throw fail("请先设置交易密码");
        if (value.isEmpty()) throw fail("请输入交易密码");
        if (!s(u, "_payPassword").equals(pin(value))) throw fail("交易密码错误");
    }

    /** Allowed when no PIN is set yet, with the old PIN, or within 10 minutes of an SMS check of the account's phone. */
    private Object setPin(EscortServer.Req r) {
        String next = pin(r.need("attPaypassword"));
        if (next == null || !next.matches("\\d{6}")) throw fail("交易密码须为6位数字");
        JsonObject sms = sv.sms.get(s(r.user, "attPhone"));
        boolean verified = sms != null && now() - t(sms, "verified") < 10 * MINUTE;
        String old = r.s("oldAttPaypassword").isEmpty() ? r.s("oldPaypassword") : r.s("oldAttPaypassword");
        if (!s(r.user, "_payPassword").isEmpty() && !verified) checkPin(r.user, old);
        r.user.addProperty("_payPassword", next);
        if (verified) sms.remove("verified");
        return null;
    }

    // ---------------------------------------------------------------- withdrawals

    private Object withdraw(EscortServer.Req r) {
        JsonObject u = r.user;
        if (!u.has("_bank")) throw fail("请先绑定银行卡");
        BigDecimal out = money(r.need("outMoney"));
        checkPin(u, r.s("payPassword"));
        if (out.compareTo(money(s(sv.config, "minCash"))) < 0 || out.compareTo(money(s(sv.config, "maxCash"))) > 0) {
            throw fail("单笔提现金额须在 " + s(sv.config, "minCash") + " 至 " + s(sv.config, "maxCash") + " 元之间");
        }
        if (out.compareTo(sv.balance(u)) > 0) throw fail("可提现余额不足");
        BigDecimal today = BigDecimal.ZERO;
        for (JsonObject b : sv.bills) {
            boolean mine = s(b, "userId").equals(s(u, "id")) && s(b, "billDescribe").equals("提现");
            if (mine && t(b, "_time") >= OrderApi.startOfDay(now())) today = today.add(money(s(b, "changeMoney")));
        }
        if (today.add(out).compareTo(money(s(sv.config, "dayMaxCash"))) > 0) throw fail("超过每日提现额度");
        BigDecimal charge = out.multiply(money(s(sv.config, "serviceCharge"))).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        sv.setBalance(u, sv.balance(u).subtract(out));
        JsonObject bill = sv.bill(u, "提现", out, "2", "4");
        JsonObject cash = obj("outMoney", m(out), "outKind", "银行卡（" + s(u.getAsJsonObject("_bank"), "bankName") + "）",
                "outNo", s(bill, "id"), "serviceCharge", s(sv.config, "serviceCharge"), "commission", m(charge),
                "realOutMoney", m(out.subtract(charge)));
        JsonObject msg = sv.message(u, "2", "提现申请已提交", "提现 " + m(out) + " 元，预计到账 " + m(out.subtract(charge)) + " 元", null, "7");
        msg.add("cashOutDTO", cash);
        return cash;
    }

    // ---------------------------------------------------------------- invitations and red packets

    private Object taskInfo(EscortServer.Req r) {
        int invited = 0;
        for (JsonObject u : sv.users.values()) if (s(u, "_inviterId").equals(s(r.user, "id"))) invited++;
        int per = sv.config.get("invitesPerRound").getAsInt();
        return obj("invitationNumber", String.valueOf(invited), "roundNumber", invited / per,
                "currentStep", invited % per, "earnedAmount", m(money(s(r.user, "_redEarned"))));
    }

    private Object rank(EscortServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : sv.users.values()) {
            if (money(s(u, "_redWithdrawn")).signum() <= 0) continue;
            list.add(obj("userId", s(u, "id"), "nickname", s(u, "attName"), "headPic", s(u, "headPic"),
                    "totalWithdrawnAmount", m(money(s(u, "_redWithdrawn"))), "withdrawalTime", String.valueOf(t(u, "_redWithdrawnTime"))));
        }
        list.sort((a, b) -> money(s(b, "totalWithdrawnAmount")).compareTo(money(s(a, "totalWithdrawnAmount"))));
        return EscortServer.page(list, r);
    }

    private Object redPacketToWallet(EscortServer.Req r) {
        JsonObject u = r.user;
        BigDecimal amount = money(s(u, "_redPacket"));
        if (amount.signum() <= 0) throw fail("暂无可转入的红包金额");
        u.addProperty("_redPacket", "0.00");
        u.addProperty("_redWithdrawn", m(money(s(u, "_redWithdrawn")).add(amount)));
        u.addProperty("_redWithdrawnTime", now());
        sv.setBalance(u, sv.balance(u).add(amount));
        sv.bill(u, "红包转入", amount, "1", "0");
        sv.message(u, "2", "红包转入", "红包 " + m(amount) + " 元已转入钱包", null, "6");
        return null;
    }
}
