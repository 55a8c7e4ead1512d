/*
 * Holds thirty-five independent slots read from the keys "link1" through "link35" of the "data"
 * object that LinkResponse wraps. Each slot is typed Object, so Gson picks the Java type from the
 * JSON value rather than from the field. Every slot has its own field, getter and setter and none
 * depends on another; adding a slot means a new field with its key string plus a matching pair of
 * accessors.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkData {

    /**
     * Gson fills an Object field by value kind: a JSON string becomes String, a number Double,
     * true or false Boolean, an object a Map, an array a List, and null or an absent key leaves
     * null.
     */
    @SerializedName("link1")
    @Expose
    private Object link1;
    /**
     * Numbers always arrive as Double, even whole ones: a value of 7 becomes 7.0 and its toString
     * gives "7.0", while the quoted "7" stays the String "7".
     */
    @SerializedName("link2")
    @Expose
    private Object link2;
    @SerializedName("link3")
    @Expose
    private Object link3;
    @SerializedName("link4")
    @Expose
    private Object link4;
    @SerializedName("link5")
    @Expose
    private Object link5;
    @SerializedName("link6")
    @Expose
    private Object link6;
    @SerializedName("link7")
    @Expose
    private Object link7;
    @SerializedName("link8")
    @Expose
    private Object link8;
    @SerializedName("link9")
    @Expose
    private Object link9;
    /**
     * Keys are matched by exact text, so "Link10" or "link_10" in the response leaves this field
     * null.
     */
    @SerializedName("link10")
    @Expose
    private Object link10;
    @SerializedName("link11")
    @Expose
    private Object link11;
    @SerializedName("link12")
    @Expose
    private Object link12;
    @SerializedName("link13")
    @Expose
    private Object link13;
    @SerializedName("link14")
    @Expose
    private Object link14;
    @SerializedName("link15")
    @Expose
    private Object link15;
    @SerializedName("link16")
    @Expose
    private Object link16;
    @SerializedName("link17")
    @Expose
    private Object link17;
    @SerializedName("link18")
    @Expose
    private Object link18;
    @SerializedName("link19")
    @Expose
    private Object link19;
    /**
     * A JSON object here becomes a Map with String keys in document order and an array a List;
     * numbers nested inside follow the same Double rule.
     */
    @SerializedName("link20")
    @Expose
    private Object link20;
    @SerializedName("link21")
    @Expose
    private Object link21;
    @SerializedName("link22")
    @Expose
    private Object link22;
    @SerializedName("link23")
    @Expose
    private Object link23;
    @SerializedName("link24")
    @Expose
    private Object link24;
    @SerializedName("link25")
    @Expose
    private Object link25;
    @SerializedName("link26")
    @Expose
    private Object link26;
    @SerializedName("link27")
    @Expose
    private Object link27;
    @SerializedName("link28")
    @Expose
    private Object link28;
    @SerializedName("link29")
    @Expose
    private Object link29;
    @SerializedName("link30")
    @Expose
    private Object link30;
    @SerializedName("link31")
    @Expose
    private Object link31;
    @SerializedName("link32")
    @Expose
    private Object link32;
    @SerializedName("link33")
    @Expose
    private Object link33;
    @SerializedName("link34")
    @Expose
    private Object link34;
    /**
     * Last slot; a key such as "link36" in the response has no field and is skipped without error.
     */
    @SerializedName("link35")
    @Expose
    private Object link35;

    /**
     * Returns the object Gson built, not a copy; a caller that edits a returned Map or List
     * changes what later callers of this getter see.
     */
    public Object getLink1() {
        return link1;
    }

    /**
     * Accepts any value, including null; when this model is written back out, Gson serializes the
     * value by its runtime type and by default leaves the key out when it is null.
     */
    public void setLink1(Object link1) {
        this.link1 = link1;
    }

    public Object getLink2() {
        return link2;
    }

    public void setLink2(Object link2) {
        this.link2 = link2;
    }

    public Object getLink3() {
        return link3;
    }

    public void setLink3(Object link3) {
        this.link3 = link3;
    }

    public Object getLink4() {
        return link4;
    }

    public void setLink4(Object link4) {
        this.link4 = link4;
    }

    public Object getLink5() {
        return link5;
    }

    public void setLink5(Object link5) {
        this.link5 = link5;
    }

    public Object getLink6() {
        return link6;
    }

    public void setLink6(Object link6) {
        this.link6 = link6;
    }

    public Object getLink7() {
        return link7;
    }

    public void setLink7(Object link7) {
        this.link7 = link7;
    }

    public Object getLink8() {
        return link8;
    }

    public void setLink8(Object link8) {
        this.link8 = link8;
    }

    public Object getLink9() {
        return link9;
    }

    public void setLink9(Object link9) {
        this.link9 = link9;
    }

    /**
     * Each slot is reachable only through its own getter; nothing here maps a number n to link n.
     */
    public Object getLink10() {
        return link10;
    }

    public void setLink10(Object link10) {
        this.link10 = link10;
    }

    public Object getLink11() {
        return link11;
    }

    public void setLink11(Object link11) {
        this.link11 = link11;
    }

    public Object getLink12() {
        return link12;
    }

    public void setLink12(Object link12) {
        this.link12 = link12;
    }

    public Object getLink13() {
        return link13;
    }

    public void setLink13(Object link13) {
        this.link13 = link13;
    }

    public Object getLink14() {
        return link14;
    }

    public void setLink14(Object link14) {
        this.link14 = link14;
    }

    public Object getLink15() {
        return link15;
    }

    public void setLink15(Object link15) {
        this.link15 = link15;
    }

    public Object getLink16() {
        return link16;
    }

    public void setLink16(Object link16) {
        this.link16 = link16;
    }

    public Object getLink17() {
        return link17;
    }

    public void setLink17(Object link17) {
        this.link17 = link17;
    }

    public Object getLink18() {
        return link18;
    }

    public void setLink18(Object link18) {
        this.link18 = link18;
    }

    public Object getLink19() {
        return link19;
    }

    public void setLink19(Object link19) {
        this.link19 = link19;
    }

    /**
     * A caller expecting text should test instanceof String first, since casting to String throws
     * ClassCastException when the value came as a number, boolean, object or array.
     */
    public Object getLink20() {
        return link20;
    }

    public void setLink20(Object link20) {
        this.link20 = link20;
    }

    public Object getLink21() {
        return link21;
    }

    public void setLink21(Object link21) {
        this.link21 = link21;
    }

    public Object getLink22() {
        return link22;
    }

    public void setLink22(Object link22) {
        this.link22 = link22;
    }

    public Object getLink23() {
        return link23;
    }

    public void setLink23(Object link23) {
        this.link23 = link23;
    }

    public Object getLink24() {
        return link24;
    }

    public void setLink24(Object link24) {
        this.link24 = link24;
    }

    public Object getLink25() {
        return link25;
    }

    public void setLink25(Object link25) {
        this.link25 = link25;
    }

    public Object getLink26() {
        return link26;
    }

    public void setLink26(Object link26) {
        this.link26 = link26;
    }

    public Object getLink27() {
        return link27;
    }

    public void setLink27(Object link27) {
        this.link27 = link27;
    }

    public Object getLink28() {
        return link28;
    }

    public void setLink28(Object link28) {
        this.link28 = link28;
    }

    public Object getLink29() {
        return link29;
    }

    public void setLink29(Object link29) {
        this.link29 = link29;
    }

    /**
     * A JSON boolean comes back as Boolean, so String.valueOf on it gives "true" or "false".
     */
    public Object getLink30() {
        return link30;
    }

    public void setLink30(Object link30) {
        this.link30 = link30;
    }

    public Object getLink31() {
        return link31;
    }

    public void setLink31(Object link31) {
        this.link31 = link31;
    }

    public Object getLink32() {
        return link32;
    }

    public void setLink32(Object link32) {
        this.link32 = link32;
    }

    public Object getLink33() {
        return link33;
    }

    public void setLink33(Object link33) {
        this.link33 = link33;
    }

    public Object getLink34() {
        return link34;
    }

    public void setLink34(Object link34) {
        this.link34 = link34;
    }

    /**
     * null here means either the key was absent or its value was JSON null; after parsing, the two
     * cases cannot be told apart.
     */
    public Object getLink35() {
        return link35;
    }

    public void setLink35(Object link35) {
        this.link35 = link35;
    }
}
