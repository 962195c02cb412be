/*
 * Supplies a ServerAddress whose constructor fills the inherited fields a, c and e with fixed host
 * names, so every instance carries the same three values.
 */
package app.config;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.config.ServerAddress;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class DailyServerAddress extends ServerAddress {

    public DailyServerAddress() {
                a = "up-daily.django.alibaba.net";
                c = "dl-daily.django.alibaba.net";
                e = "api-daily.django.alibaba.net";
    }
}
