package face.verify;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Response body of the ocrIdentify call, with fastjson names. retCode is a String here, unlike the
 * int retCode in CheckSmsCodeResponse.
 */
public final class OcrResponse {
	@JSONField(name="externInfo")
	public String externInfo;
	@JSONField(name="ocrInfo")
	public String ocrInfo;
	@JSONField(name="retCode")
	public String retCode;
	@JSONField(name="retCodeSub")
	public String retCodeSub;
	@JSONField(name="retMessageSub")
	public String retMessageSub;
	@JSONField(name="side")
	public String side;
	@JSONField(name="zimId")
	public String zimId;

	@Override
	public final String toString() {
		// The innermost call handles externInfo first, and each outer call adds the next field.
		// zimId is appended separately below.
		StringBuilder sb = FieldAppender.append(FieldAppender.append(FieldAppender.append(
				FieldAppender.append(FieldAppender.append(FieldAppender.append(
				StrUtil.start("ZimOcrMobileResponse{externInfo='"), this.externInfo, '\'', ", ocrInfo='"),
				this.ocrInfo, '\'', ", retCode='"), this.retCode, '\'', ", retCodeSub='"),
				this.retCodeSub, '\'', ", retMessageSub='"), this.retMessageSub, '\'', ", side='"),
				this.side, '\'', ", zimId='");
		sb.append(this.zimId);
		sb.append('\'');
		sb.append('}');
		return sb.toString();
	}
}
