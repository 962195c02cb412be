/*
 * Carries one person's identity-document data as six string properties, bound by fastjson to JSON
 * keys of the same names, with plain getters and setters. Values are stored exactly as given:
 * nothing is validated, trimmed or parsed. birthDate, for instance, stays in whatever text form
 * the JSON supplied.
 */
package face.verify;

import com.alibaba.fastjson.annotation.JSONField;

public final class IdentityInfo {
    @JSONField(name = "certName")
    private String certName;

    @JSONField(name = "address")
    private String address;

    @JSONField(name = "birthDate")
    private String birthDate;

    @JSONField(name = "gender")
    private String gender;

    @JSONField(name = "certNo")
    private String certNo;

    @JSONField(name = "nationality")
    private String nationality;

    public String getAddress() {
        return address;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCertName() {
        return certName;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getGender() {
        return gender;
    }

    public String getNationality() {
        return nationality;
    }

    /**
     * This setter, like the other five, accepts null and overwrites the field without any check.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }
}
