/*
 * Response body of the SMS-code RPCs, mapped by fastjson names. retCode defaults to 0 and is
 * matched against 5010 and 5012 by SmsCodeCheckTask.
 */
package face.verify;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Map;

public final class CheckSmsCodeResponse implements Serializable {
	@JSONField(name="extParams")
	public Map<String, String> extParams;
	@JSONField(name="retCode")
	public int retCode = 0;
	@JSONField(name="retCodeSub")
	public String retCodeSub;
	@JSONField(name="retMessageSub")
	public String retMessageSub;
}
