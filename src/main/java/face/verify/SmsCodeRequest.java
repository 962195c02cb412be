/*
 * Request body for sending and checking SMS codes, with fastjson names. SmsCodeCheckTask fills in
 * only zimId and smsCode.
 */
package face.verify;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Map;

public final class SmsCodeRequest implements Serializable {
	@JSONField(name="externParam")
	public Map<String, String> externParam;
	@JSONField(name="smsCode")
	public String smsCode;
	@JSONField(name="zimId")
	public String zimId;
}
