/*
 * Supplies a ServerAddress subclass whose constructor assigns fixed strings to the inherited
 * fields a, c and e, matching ProdServerAddress.
 */
package app.config;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.config.ServerAddress;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class StandbyServerAddress extends ServerAddress {

    public StandbyServerAddress() {
            a = "";
            c = "oalipay-dl-django.alicdn.com";
            e = "";

    }

}
