/*
 * Holds the login response parsed by Gson: an "error" code with an "error_report" message, the
 * user's identity fields, company details and a "baseURL" string. Unlike the neighboring response
 * models, every field also has a public setter, so an instance can be built or changed in code as
 * well as parsed. Getters and setters read and write the private fields directly, with no
 * validation or copying.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel {

    /**
     * Boxed, so a response without "error" leaves it null; compare with equals or check for null
     * before unboxing.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * user_id is held as a string; Gson's default String handling also accepts a JSON number here
     * and stores its text.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("category_type")
    @Expose
    private String categoryType;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    /**
     * baseURL comes from the response itself, so anything built from it depends on what this
     * particular login returned.
     */
    @SerializedName("baseURL")
    @Expose
    private String baseURL;
    /**
     * profile_image and company_logo are plain strings; nothing here checks their form or resolves
     * them against baseURL.
     */
    @SerializedName("profile_image")
    @Expose
    private String profileImage;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("company_logo")
    @Expose
    private String companyLogo;
    @SerializedName("full_address")
    @Expose
    private String fullAddress;
    /**
     * phone_details sits next to phone as a separate string; the two are parsed on their own and
     * never combined here.
     */
    @SerializedName("phone_details")
    @Expose
    private String phoneDetails;
    @SerializedName("company_email")
    @Expose
    private String companyEmail;

    public Integer getError() {
        return error;
    }

    /**
     * Setters store the value as given, null included, with no checks, so code that fills this
     * object by hand must keep the fields consistent itself.
     */
    public void setError(Integer error) {
        this.error = error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public void setErrorReport(String errorReport) {
        this.errorReport = errorReport;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getPhoneDetails() {
        return phoneDetails;
    }

    public void setPhoneDetails(String phoneDetails) {
        this.phoneDetails = phoneDetails;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

}
