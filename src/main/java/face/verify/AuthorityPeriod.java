/*
 * Holds an authority name with its start and end dates, all kept as strings bound by fastjson; the
 * accessors only copy values, so no date is parsed or checked here.
 */
package face.verify;

import com.alibaba.fastjson.annotation.JSONField;

public final class AuthorityPeriod {
    public String getAuthority() {
        return this.authority;
    }

    /**
     * The JSON key is snake_case while the field is camelCase, and start_date is mapped the same
     * way.
     */
    @JSONField(name = "end_date")
    private String endDate;

    public String getEndDate() {
        return this.endDate;
    }

    @JSONField(name = "start_date")
    private String startDate;

    public String getStartDate() {
        return this.startDate;
    }

    @JSONField(name = "authority")
    private String authority;

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
