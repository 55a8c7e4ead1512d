/*
 * Holds a user record that Gson reads from JSON under the keys named in @SerializedName. It shares
 * many keys with UserData but uses typed fields: counts and positions are Integer, "dollar" is a
 * Double and "android_id" is an untyped Object. Gson converts each value while parsing, so a value
 * it cannot read as the declared number type fails the whole parse instead of being kept as text.
 * The class has only a no-args constructor for Gson, a full constructor and plain accessors, and
 * no logic links the fields.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a reference type, so a key missing from the JSON leaves it null. Unboxing such a
 * value, for example int p = getPoint(), then throws NullPointerException, so callers should check
 * for null or supply a default.
 */
public class UserFlashData {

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
     * An Integer accepts a JSON number 25, a quoted "25", or 25.0, because that value is whole. A
     * value such as 25.5 or "abc" makes Gson throw JsonSyntaxException for the whole object.
     */
    @SerializedName("point")
    @Expose
    private Integer point;
    /**
     * A Double accepts a JSON number or a numeric string. Binary floating point cannot hold values
     * like 0.1 exactly, so sums of several amounts can show small rounding errors unless they are
     * rounded or formatted for display.
     */
    @SerializedName("dollar")
    @Expose
    private Double dollar;
    @SerializedName("own_refer_id")
    @Expose
    private String ownReferId;
    @SerializedName("total_refer")
    @Expose
    private Integer totalRefer;
    @SerializedName("refer_id")
    @Expose
    private String referId;
    @SerializedName("server_date")
    @Expose
    private String serverDate;
    /**
     * Each of the eight position fields from here to "scratchcard_two_pos" follows the Integer
     * rules above and is null when its key is absent.
     */
    @SerializedName("spin_one_pos")
    @Expose
    private Integer spinOnePos;
    @SerializedName("spin_two_pos")
    @Expose
    private Integer spinTwoPos;
    @SerializedName("mathquiz_one_pos")
    @Expose
    private Integer mathquizOnePos;
    @SerializedName("mathquiz_two_pos")
    @Expose
    private Integer mathquizTwoPos;
    @SerializedName("watchvideo_one_pos")
    @Expose
    private Integer watchvideoOnePos;
    @SerializedName("watchvideo_two_pos")
    @Expose
    private Integer watchvideoTwoPos;
    @SerializedName("scratchcard_one_pos")
    @Expose
    private Integer scratchcardOnePos;
    @SerializedName("scratchcard_two_pos")
    @Expose
    private Integer scratchcardTwoPos;
    /**
     * An Integer here, where UserData holds the same key as a String. Compare it with equals or
     * unbox it after a null check, because == on two Integer objects compares references, not
     * values.
     */
    @SerializedName("is_admin")
    @Expose
    private Integer isAdmin;
    /**
     * Declared as Object, so Gson stores a JSON string as a String, a number as a Double, and an
     * object or array as a map or list.
     */
    @SerializedName("android_id")
    @Expose
    private Object androidId;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Held as plain text exactly as received. This class applies no processing to it.
     */
    @SerializedName("pass")
    @Expose
    private String pass;

    /**
     * No args constructor for use in serialization
     *
     */
    public UserFlashData() {
    }

    /**
     *
     * @param id
     * @param updatedAt
     * @param mathquizTwoPos
     * @param name
     * @param androidId
     * @param serverDate
     * @param mathquizOnePos
     * @param referId
     * @param email
     * @param ownReferId
     * @param createdAt
     * @param spinTwoPos
     * @param dollar
     * @param pass
     * @param isAdmin
     * @param mobile
     * @param scratchcardOnePos
     * @param status
     * @param point
     * @param totalRefer
     * @param spinOnePos
     * @param watchvideoTwoPos
     * @param watchvideoOnePos
     * @param scratchcardTwoPos
     */
    public UserFlashData(Integer id, String name, String email, String mobile, Integer point, Double dollar, String ownReferId, Integer totalRefer, String referId, String serverDate, Integer spinOnePos, Integer spinTwoPos, Integer mathquizOnePos, Integer mathquizTwoPos, Integer watchvideoOnePos, Integer watchvideoTwoPos, Integer scratchcardOnePos, Integer scratchcardTwoPos, Integer isAdmin, Object androidId, Integer status, String createdAt, String updatedAt, String pass) {
        // Each of the 24 arguments is copied unchanged into its field. The Javadoc lists the
        // parameters in a different order from the signature, and callers must follow the
        // signature; many neighbouring parameters share a type, so a swap still compiles.
        super();
        this.id = id;
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.point = point;
        this.dollar = dollar;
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
        this.isAdmin = isAdmin;
        this.androidId = androidId;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.pass = pass;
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

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public Double getDollar() {
        return dollar;
    }

    public void setDollar(Double dollar) {
        this.dollar = dollar;
    }

    public String getOwnReferId() {
        return ownReferId;
    }

    public void setOwnReferId(String ownReferId) {
        this.ownReferId = ownReferId;
    }

    public Integer getTotalRefer() {
        return totalRefer;
    }

    public void setTotalRefer(Integer totalRefer) {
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


    public Integer getSpinOnePos() {
        return spinOnePos;
    }

    public void setSpinOnePos(Integer spinOnePos) {
        this.spinOnePos = spinOnePos;
    }

    public Integer getSpinTwoPos() {
        return spinTwoPos;
    }

    public void setSpinTwoPos(Integer spinTwoPos) {
        this.spinTwoPos = spinTwoPos;
    }

    public Integer getMathquizOnePos() {
        return mathquizOnePos;
    }

    public void setMathquizOnePos(Integer mathquizOnePos) {
        this.mathquizOnePos = mathquizOnePos;
    }

    public Integer getMathquizTwoPos() {
        return mathquizTwoPos;
    }

    public void setMathquizTwoPos(Integer mathquizTwoPos) {
        this.mathquizTwoPos = mathquizTwoPos;
    }

    public Integer getWatchvideoOnePos() {
        return watchvideoOnePos;
    }

    public void setWatchvideoOnePos(Integer watchvideoOnePos) {
        this.watchvideoOnePos = watchvideoOnePos;
    }

    public Integer getWatchvideoTwoPos() {
        return watchvideoTwoPos;
    }

    public void setWatchvideoTwoPos(Integer watchvideoTwoPos) {
        this.watchvideoTwoPos = watchvideoTwoPos;
    }

    public Integer getScratchcardOnePos() {
        return scratchcardOnePos;
    }

    public void setScratchcardOnePos(Integer scratchcardOnePos) {
        this.scratchcardOnePos = scratchcardOnePos;
    }

    public Integer getScratchcardTwoPos() {
        return scratchcardTwoPos;
    }

    public void setScratchcardTwoPos(Integer scratchcardTwoPos) {
        this.scratchcardTwoPos = scratchcardTwoPos;
    }

    /**
     * May return null when "is_admin" was absent, so check for null before unboxing it into an
     * int.
     */
    public Integer getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Integer isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * Returns the Object chosen at parse time, so use an instanceof check before casting.
     */
    public Object getAndroidId() {
        return androidId;
    }

    public void setAndroidId(Object androidId) {
        this.androidId = androidId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    /**
     * Returns the "pass" text as stored, or null if the key was absent.
     */
    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

}
