/*
 * Holds one user record that Gson builds from a JSON object, with each field filled from the key
 * named in its @SerializedName; the full constructor can also build one directly. Nearly every
 * value is kept as a String, so numeric-looking keys such as "point" or "dollar" arrive as text,
 * and the caller must parse them before doing arithmetic. Four fields differ: "id" is an Integer,
 * "date" and "ip" are untyped Object values, and "vpn_status" is a primitive long. The class has
 * no logic beyond plain getters and setters, so its state is only what was parsed or set.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {

    /**
     * Stored as an Integer rather than an int, so an absent or null "id" stays null instead of
     * becoming 0. A quoted number such as "42" still parses, but non-numeric text makes Gson
     * throw.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Kept as a String, and Gson's string handling accepts either a JSON string or a JSON number
     * here, so a numeric 150 arrives as "150". Adding or comparing points needs Integer.parseInt
     * or similar, which throws on null or non-numeric text.
     */
    @SerializedName("point")
    @Expose
    private String point;
    @SerializedName("claim_now")
    @Expose
    private String claimNow;
    @SerializedName("on_hold")
    @Expose
    private String onHold;
    /**
     * Same String rule as "point". A JSON number is kept as its literal text, so 0.50 is stored as
     * "0.50", not "0.5", and callers format or parse it themselves.
     */
    @SerializedName("dollar")
    @Expose
    private String dollar;
    @SerializedName("old_point")
    @Expose
    private String oldPoint;
    @SerializedName("old_dollar")
    @Expose
    private String oldDollar;
    @SerializedName("own_refer_id")
    @Expose
    private String ownReferId;
    @SerializedName("total_refer")
    @Expose
    private String totalRefer;
    @SerializedName("refer_id")
    @Expose
    private String referId;
    @SerializedName("server_date")
    @Expose
    private String serverDate;
    /**
     * All eight "_pos" fields for spin, math quiz, watch video and scratch card follow the same
     * String rule. They are stored exactly as received, and this class does not relate the "one"
     * value to the "two" value.
     */
    @SerializedName("spin_one_pos")
    @Expose
    private String spinOnePos;
    @SerializedName("spin_two_pos")
    @Expose
    private String spinTwoPos;
    @SerializedName("mathquiz_one_pos")
    @Expose
    private String mathquizOnePos;
    @SerializedName("mathquiz_two_pos")
    @Expose
    private String mathquizTwoPos;
    @SerializedName("watchvideo_one_pos")
    @Expose
    private String watchvideoOnePos;
    @SerializedName("watchvideo_two_pos")
    @Expose
    private String watchvideoTwoPos;
    @SerializedName("scratchcard_one_pos")
    @Expose
    private String scratchcardOnePos;
    @SerializedName("scratchcard_two_pos")
    @Expose
    private String scratchcardTwoPos;
    @SerializedName("restore_limit")
    @Expose
    private String restoreLimit;
    @SerializedName("is_admin")
    @Expose
    private String isAdmin;
    @SerializedName("android_id")
    @Expose
    private String androidId;
    @SerializedName("refer_status")
    @Expose
    private String referStatus;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value itself. A string becomes
     * a String, a number a Double, an object a map and an array a list, so callers must check with
     * instanceof before casting.
     */
    @SerializedName("date")
    @Expose
    private Object date;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Carried as plain text like the other String fields. This class neither checks nor transforms
     * it.
     */
    @SerializedName("pass2")
    @Expose
    private String pass2;
    @SerializedName("total_click")
    @Expose
    private String totalClick;
    @SerializedName("membership")
    @Expose
    private String membership;
    /**
     * Another Object with the same type rules as "date". A JSON null or a missing key leaves it
     * null.
     */
    @SerializedName("ip")
    @Expose
    private Object ip;
    /**
     * A primitive long, so a missing "vpn_status" key or a JSON null leaves the default 0 rather
     * than null. A value with a fractional part, such as 1.5, fails the parse. When written back
     * out it is a JSON number, unlike the String fields, which are written as quoted text.
     */
    @SerializedName("vpn_status")
    @Expose
    private long vpnStatus;
    @SerializedName("photo")
    @Expose
    private String photo;

    /**
     * No args constructor for use in serialization
     */
    public UserData() {
    }

    /**
     * Copies each argument unchanged into the field of the same name, with no checks or
     * conversion. With 36 parameters, most of them String, swapping two neighbours still compiles
     * but stores the values in the wrong fields, so callers must follow this exact order.
     */
    public UserData(Integer id, String name, String email, String mobile, String point, String claimNow, String onHold, String dollar, String oldPoint, String oldDollar, String ownReferId, String totalRefer, String referId, String serverDate, String spinOnePos, String spinTwoPos, String mathquizOnePos, String mathquizTwoPos, String watchvideoOnePos, String watchvideoTwoPos, String scratchcardOnePos, String scratchcardTwoPos, String restoreLimit, String isAdmin, String androidId, String referStatus, String status, Object date, String createdAt, String updatedAt, String pass2, String totalClick, String membership, Object ip, long vpnStatus, String photo) {
        super();
        this.id = id;
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.point = point;
        this.claimNow = claimNow;
        this.onHold = onHold;
        this.dollar = dollar;
        this.oldPoint = oldPoint;
        this.oldDollar = oldDollar;
        this.ownReferId = ownReferId;
        this.totalRefer = totalRefer;
        this.referId = referId;
        this.serverDate = serverDate;
        this.spinOnePos = spinOnePos;
        this.spinTwoPos = spinTwoPos;
        this.mathquizOnePos = mathquizOnePos;
        this.mathquizTwoPos = mathquizTwoPos;
        this.watchvideoOnePos = watchvideoOnePos;
        this.watchvideoTwoPos = watchvideoTwoPos;
        this.scratchcardOnePos = scratchcardOnePos;
        this.scratchcardTwoPos = scratchcardTwoPos;
        this.restoreLimit = restoreLimit;
        this.isAdmin = isAdmin;
        this.androidId = androidId;
        this.referStatus = referStatus;
        this.status = status;
        this.date = date;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.pass2 = pass2;
        this.totalClick = totalClick;
        this.membership = membership;
        this.ip = ip;
        this.vpnStatus = vpnStatus;
        this.photo = photo;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getClaimNow() {
        return claimNow;
    }

    public void setClaimNow(String claimNow) {
        this.claimNow = claimNow;
    }

    public String getOnHold() {
        return onHold;
    }

    public void setOnHold(String onHold) {
        this.onHold = onHold;
    }

    public String getDollar() {
        return dollar;
    }

    public void setDollar(String dollar) {
        this.dollar = dollar;
    }

    public String getOldPoint() {
        return oldPoint;
    }

    public void setOldPoint(String oldPoint) {
        this.oldPoint = oldPoint;
    }

    public String getOldDollar() {
        return oldDollar;
    }

    public void setOldDollar(String oldDollar) {
        this.oldDollar = oldDollar;
    }

    public String getOwnReferId() {
        return ownReferId;
    }

    public void setOwnReferId(String ownReferId) {
        this.ownReferId = ownReferId;
    }

    public String getTotalRefer() {
        return totalRefer;
    }

    public void setTotalRefer(String totalRefer) {
        this.totalRefer = totalRefer;
    }

    public String getReferId() {
        return referId;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public String getServerDate() {
        return serverDate;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    public String getSpinOnePos() {
        return spinOnePos;
    }

    public void setSpinOnePos(String spinOnePos) {
        this.spinOnePos = spinOnePos;
    }

    public String getSpinTwoPos() {
        return spinTwoPos;
    }

    public void setSpinTwoPos(String spinTwoPos) {
        this.spinTwoPos = spinTwoPos;
    }

    public String getMathquizOnePos() {
        return mathquizOnePos;
    }

    public void setMathquizOnePos(String mathquizOnePos) {
        this.mathquizOnePos = mathquizOnePos;
    }

    public String getMathquizTwoPos() {
        return mathquizTwoPos;
    }

    public void setMathquizTwoPos(String mathquizTwoPos) {
        this.mathquizTwoPos = mathquizTwoPos;
    }

    public String getWatchvideoOnePos() {
        return watchvideoOnePos;
    }

    public void setWatchvideoOnePos(String watchvideoOnePos) {
        this.watchvideoOnePos = watchvideoOnePos;
    }

    public String getWatchvideoTwoPos() {
        return watchvideoTwoPos;
    }

    public void setWatchvideoTwoPos(String watchvideoTwoPos) {
        this.watchvideoTwoPos = watchvideoTwoPos;
    }

    public String getScratchcardOnePos() {
        return scratchcardOnePos;
    }

    public void setScratchcardOnePos(String scratchcardOnePos) {
        this.scratchcardOnePos = scratchcardOnePos;
    }

    public String getScratchcardTwoPos() {
        return scratchcardTwoPos;
    }

    public void setScratchcardTwoPos(String scratchcardTwoPos) {
        this.scratchcardTwoPos = scratchcardTwoPos;
    }

    public String getRestoreLimit() {
        return restoreLimit;
    }

    public void setRestoreLimit(String restoreLimit) {
        this.restoreLimit = restoreLimit;
    }

    /**
     * Returns the raw "is_admin" text, so any check is a string comparison by the caller. A JSON
     * number 1 is stored as "1", but 1.0 is stored as "1.0", and the two do not compare equal.
     */
    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getReferStatus() {
        return referStatus;
    }

    public void setReferStatus(String referStatus) {
        this.referStatus = referStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns whatever type Gson chose for "date". The setter accepts any object, and Gson writes
     * it out according to its runtime type.
     */
    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getPass2() {
        return pass2;
    }

    public void setPass2(String pass2) {
        this.pass2 = pass2;
    }

    public String getTotalClick() {
        return totalClick;
    }

    public void setTotalClick(String totalClick) {
        this.totalClick = totalClick;
    }

    public String getMembership() {
        return membership;
    }

    public void setMembership(String membership) {
        this.membership = membership;
    }

    public Object getIp() {
        return ip;
    }

    public void setIp(Object ip) {
        this.ip = ip;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * These accessor names differ from the field name, but Gson reads and writes the field
     * directly under the key "vpn_status". Renaming or removing these methods does not change the
     * JSON mapping.
     */
    public long getVpn_status() {
        return vpnStatus;
    }

    public void setVpn_status(long vpn_status) {
        this.vpnStatus = vpn_status;
    }

}
