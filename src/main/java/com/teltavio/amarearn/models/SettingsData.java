/*
 * Holds one settings record decoded from JSON by Gson. Each private field is bound to a snake_case
 * key through @SerializedName, and @Expose marks every field for inclusion when Gson is built to
 * require that annotation. Apart from the Integer id, every value is kept as a String, so numbers
 * arriving from JSON are stored as text and any caller that computes with them has to parse them
 * first. Gson creates an instance with the no-argument constructor and writes the fields directly,
 * while the getters expose them to the rest of the program. No method checks or converts a value,
 * and keys absent from the JSON leave their fields null.
 */
package com.teltavio.amarearn.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A plain mutable holder with no synchronization and no equals, hashCode or toString of its own.
 * Two instances holding identical values therefore compare unequal under equals, and sharing one
 * instance across threads relies on the caller's own coordination. Gson's reflective adapter
 * ignores JSON keys that match no field here, so extra keys in a response are dropped silently.
 */
public class SettingsData {

    /**
     * This is the only field typed as a boxed Integer rather than a String. Gson leaves it null
     * when "id" is missing, so unboxing it, as in int x = data.getId(), would throw a
     * NullPointerException in that case.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Stored exactly as the JSON text supplies it. Nothing in this class trims, formats or
     * validates the value.
     */
    @SerializedName("app_contact")
    @Expose
    private String appContact;
    /**
     * Like most fields here, this is a String even when the JSON carries a number. Gson's String
     * adapter reads a JSON number such as 10 as the text "10". A caller wanting arithmetic must
     * parse it, and Integer.parseInt throws NumberFormatException for null or for text such as
     * "10.5".
     */
    @SerializedName("refer_bonus")
    @Expose
    private String referBonus;
    /**
     * Kept independent of referBonus even though the keys are related by name. Decimal text such
     * as "2.5" survives unchanged because no numeric type is involved, so this class never rounds.
     */
    @SerializedName("refer_commission")
    @Expose
    private String referCommission;
    /**
     * One of three keys ending in dollar, each stored separately. This class does not relate them
     * to one another or compute anything from them.
     */
    @SerializedName("convert_dollar")
    @Expose
    private String convertDollar;
    /**
     * Read and written only through its own getter and setter. A value such as "0.01" keeps its
     * exact digits because it never passes through a float or double here.
     */
    @SerializedName("click_dollar")
    @Expose
    private String clickDollar;
    /**
     * A null here means the response lacked "daily_dollar", while an empty string means the key
     * was present with empty text. Callers that parse it need to handle both cases.
     */
    @SerializedName("daily_dollar")
    @Expose
    private String dailyDollar;
    /**
     * Stored as received. Gson also turns a JSON boolean into the text "true" or "false" for a
     * String field, so the stored text is not guaranteed to be numeric.
     */
    @SerializedName("install_bonus")
    @Expose
    private String installBonus;
    /**
     * Held as opaque text like every other setting. Any conversion it drives happens outside this
     * class, which only stores and returns the value.
     */
    @SerializedName("currency_converter")
    @Expose
    private String currencyConverter;
    /**
     * This is the first of eight *_limit keys, which follow a pattern of four prefixes (spin,
     * mathquiz, watchvideo, scratchcard), each with a one and a two variant. The same eight-way
     * pattern repeats for impressiontime, breaktime, clicktime, point and click, so 48 of the 68
     * fields belong to these groups.
     */
    @SerializedName("spin_one_limit")
    @Expose
    private String spinOneLimit;
    /**
     * The two variant is a separate key. A response that sets only spin_one_limit leaves this
     * field null, so code must not assume the pair is filled together.
     */
    @SerializedName("spin_two_limit")
    @Expose
    private String spinTwoLimit;
    /**
     * The mathquiz group of the limit pattern. As with its neighbours, the text must be parsed
     * before comparison, because comparing the strings "9" and "10" orders them the other way from
     * the numbers.
     */
    @SerializedName("mathquiz_one_limit")
    @Expose
    private String mathquizOneLimit;
    /**
     * Paired with mathquizOneLimit by naming only. No code here keeps the two consistent.
     */
    @SerializedName("mathquiz_two_limit")
    @Expose
    private String mathquizTwoLimit;
    /**
     * The watchvideo group of the limit pattern, stored as text and null when absent.
     */
    @SerializedName("watchvideo_one_limit")
    @Expose
    private String watchvideoOneLimit;
    @SerializedName("watchvideo_two_limit")
    @Expose
    private String watchvideoTwoLimit;
    /**
     * The scratchcard group of the limit pattern. It is the last prefix in each of the six
     * patterned blocks.
     */
    @SerializedName("scratchcard_one_limit")
    @Expose
    private String scratchcardOneLimit;
    /**
     * This field closes the eight-field limit block, and the constructor takes these eight limit
     * values in the same order.
     */
    @SerializedName("scratchcard_two_limit")
    @Expose
    private String scratchcardTwoLimit;
    /**
     * This field opens the impressiontime block, with the same prefix and one/two order as the
     * limit block. Its value is text, and this class attaches no unit to it.
     */
    @SerializedName("spin_one_impressiontime")
    @Expose
    private String spinOneImpressiontime;
    /**
     * Stored independently of spinOneImpressiontime. A missing key yields null, not "0".
     */
    @SerializedName("spin_two_impressiontime")
    @Expose
    private String spinTwoImpressiontime;
    /**
     * The mathquiz entry of the impressiontime block.
     */
    @SerializedName("mathquiz_one_impressiontime")
    @Expose
    private String mathquizOneImpressiontime;
    /**
     * Like every impressiontime value, this is returned as the exact string received, so any
     * leading zeros or spaces remain.
     */
    @SerializedName("mathquiz_two_impressiontime")
    @Expose
    private String mathquizTwoImpressiontime;
    /**
     * The watchvideo entry of the impressiontime block.
     */
    @SerializedName("watchvideo_one_impressiontime")
    @Expose
    private String watchvideoOneImpressiontime;
    /**
     * Still a String; Integer.parseInt(" 5") throws NumberFormatException, so callers must trim
     * the text if the source can pad it.
     */
    @SerializedName("watchvideo_two_impressiontime")
    @Expose
    private String watchvideoTwoImpressiontime;
    /**
     * The scratchcard entry of the impressiontime block.
     */
    @SerializedName("scratchcard_one_impressiontime")
    @Expose
    private String scratchcardOneImpressiontime;
    /**
     * This field closes the impressiontime block. The next block, breaktime, repeats the same
     * eight-way order.
     */
    @SerializedName("scratchcard_two_impressiontime")
    @Expose
    private String scratchcardTwoImpressiontime;
    /**
     * This field opens the breaktime block. Like the other timing keys it is plain text, and this
     * class defines no unit.
     */
    @SerializedName("spin_one_breaktime")
    @Expose
    private String spinOneBreaktime;
    /**
     * The two variant of the spin breaktime, kept apart from the one variant.
     */
    @SerializedName("spin_two_breaktime")
    @Expose
    private String spinTwoBreaktime;
    /**
     * The mathquiz entry of the breaktime block.
     */
    @SerializedName("mathquiz_one_breaktime")
    @Expose
    private String mathquizOneBreaktime;
    /**
     * Stored as received, and null when the JSON omits it.
     */
    @SerializedName("mathquiz_two_breaktime")
    @Expose
    private String mathquizTwoBreaktime;
    /**
     * The watchvideo entry of the breaktime block. It is separate from watchvideoStartTime and
     * watchvideoEndTime further down.
     */
    @SerializedName("watchvideo_one_breaktime")
    @Expose
    private String watchvideoOneBreaktime;
    /**
     * Read through getWatchvideoTwoBreaktime. Nothing else in the class reads or writes it.
     */
    @SerializedName("watchvideo_two_breaktime")
    @Expose
    private String watchvideoTwoBreaktime;
    /**
     * The scratchcard entry of the breaktime block.
     */
    @SerializedName("scratchcard_one_breaktime")
    @Expose
    private String scratchcardOneBreaktime;
    /**
     * This field closes the breaktime block, after which the declaration order breaks for the two
     * timestamp fields.
     */
    @SerializedName("scratchcard_two_breaktime")
    @Expose
    private String scratchcardTwoBreaktime;
    /**
     * A timestamp kept as an opaque String. No date parsing happens here, so comparing or
     * subtracting two records' timestamps needs a formatter that matches the incoming text.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * created_at and updated_at sit between the breaktime and clicktime blocks. The all-arguments
     * constructor follows declaration order, so inserting a field anywhere shifts every later
     * positional argument.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * This field opens the clicktime block, which uses the same eight-way prefix order as the
     * blocks above.
     */
    @SerializedName("spin_one_clicktime")
    @Expose
    private String spinOneClicktime;
    /**
     * The two variant of the spin clicktime, null when absent.
     */
    @SerializedName("spin_two_clicktime")
    @Expose
    private String spinTwoClicktime;
    /**
     * The mathquiz entry of the clicktime block.
     */
    @SerializedName("mathquiz_one_clicktime")
    @Expose
    private String mathquizOneClicktime;
    /**
     * Stored as the raw text from mathquiz_two_clicktime.
     */
    @SerializedName("mathquiz_two_clicktime")
    @Expose
    private String mathquizTwoClicktime;
    /**
     * The watchvideo entry of the clicktime block.
     */
    @SerializedName("watchvideo_one_clicktime")
    @Expose
    private String watchvideoOneClicktime;
    /**
     * Independent of watchvideoOneClicktime. Nothing checks that one value is smaller or larger
     * than the other.
     */
    @SerializedName("watchvideo_two_clicktime")
    @Expose
    private String watchvideoTwoClicktime;
    /**
     * The scratchcard entry of the clicktime block.
     */
    @SerializedName("scratchcard_one_clicktime")
    @Expose
    private String scratchcardOneClicktime;
    /**
     * This field closes the clicktime block. The five withdraw and transfer keys that follow are
     * not part of the eight-way pattern.
     */
    @SerializedName("scratchcard_two_clicktime")
    @Expose
    private String scratchcardTwoClicktime;
    /**
     * Kept as text so that a value such as "5.00" keeps its trailing zeros. Comparing it with an
     * amount requires parsing, for example with new BigDecimal, which throws NumberFormatException
     * on non-numeric text.
     */
    @SerializedName("min_withdraw")
    @Expose
    private String minWithdraw;
    /**
     * A count-like value stored as a String. A JSON value of 3 arrives as "3".
     */
    @SerializedName("daily_min_click")
    @Expose
    private String dailyMinClick;
    /**
     * Stored separately from minTransfer below. The daily and non-daily forms are distinct JSON
     * keys.
     */
    @SerializedName("daily_min_transfer")
    @Expose
    private String dailyMinTransfer;
    /**
     * Held as received. Summing withdrawals against it is done outside this class.
     */
    @SerializedName("daily_total_withdraw")
    @Expose
    private String dailyTotalWithdraw;
    /**
     * This is the last of the withdraw and transfer keys, and a missing key leaves it null.
     */
    @SerializedName("min_transfer")
    @Expose
    private String minTransfer;
    /**
     * This field opens the point block, which has the same eight-way order. Point values are text,
     * so "10" + "5" concatenates to "105" unless both are parsed first.
     */
    @SerializedName("spin_one_point")
    @Expose
    private String spinOnePoint;
    /**
     * The two variant of the spin point.
     */
    @SerializedName("spin_two_point")
    @Expose
    private String spinTwoPoint;
    /**
     * The mathquiz entry of the point block.
     */
    @SerializedName("mathquiz_one_point")
    @Expose
    private String mathquizOnePoint;
    /**
     * Stored as received, and null when absent.
     */
    @SerializedName("mathquiz_two_point")
    @Expose
    private String mathquizTwoPoint;
    /**
     * The watchvideo entry of the point block.
     */
    @SerializedName("watchvideo_one_point")
    @Expose
    private String watchvideoOnePoint;
    /**
     * Returned unchanged by getWatchvideoTwoPoint.
     */
    @SerializedName("watchvideo_two_point")
    @Expose
    private String watchvideoTwoPoint;
    /**
     * The scratchcard entry of the point block.
     */
    @SerializedName("scratchcard_one_point")
    @Expose
    private String scratchcardOnePoint;
    /**
     * This field closes the point block. The two watchvideo window fields follow.
     */
    @SerializedName("scratchcard_two_point")
    @Expose
    private String scratchcardTwoPoint;
    /**
     * One end of a pair with watchvideoEndTime. Both are plain strings, and nothing here checks
     * that the start comes before the end.
     */
    @SerializedName("watchvideo_start_time")
    @Expose
    private String watchvideoStartTime;
    /**
     * Stored as text in whatever format the JSON uses. A caller comparing it with the current time
     * must parse it first.
     */
    @SerializedName("watchvideo_end_time")
    @Expose
    private String watchvideoEndTime;
    /**
     * This field opens the click block, the sixth and last use of the eight-way pattern. The name
     * differs from spinOneClicktime by its suffix, which makes the two easy to confuse.
     */
    @SerializedName("spin_one_click")
    @Expose
    private String spinOneClick;
    /**
     * The two variant of spin_one_click.
     */
    @SerializedName("spin_two_click")
    @Expose
    private String spinTwoClick;
    /**
     * The mathquiz entry of the click block.
     */
    @SerializedName("mathquiz_one_click")
    @Expose
    private String mathquizOneClick;
    /**
     * Distinct from mathquizTwoClicktime, which maps to a different JSON key.
     */
    @SerializedName("mathquiz_two_click")
    @Expose
    private String mathquizTwoClick;
    /**
     * The watchvideo entry of the click block.
     */
    @SerializedName("watchvideo_one_click")
    @Expose
    private String watchvideoOneClick;
    /**
     * Stored as received, and null when absent.
     */
    @SerializedName("watchvideo_two_click")
    @Expose
    private String watchvideoTwoClick;
    /**
     * The scratchcard entry of the click block.
     */
    @SerializedName("scratchcard_one_click")
    @Expose
    private String scratchcardOneClick;
    /**
     * This field closes the click block and is the last of the 48 patterned fields.
     */
    @SerializedName("scratchcard_two_click")
    @Expose
    private String scratchcardTwoClick;
    /**
     * This is a standalone key outside the patterned groups, kept as text like the rest.
     */
    @SerializedName("visit_task_withdraw_limit")
    @Expose
    private String visitTaskWithdrawLimit;
    /**
     * The last declared field, bound to "perip_request". It is also the last constructor
     * parameter, so a new field appended after it extends the parameter list at the end.
     */
    @SerializedName("perip_request")
    @Expose
    private String peripRequest;

    /**
     * Gson calls this constructor reflectively when one exists, so every field starts null before
     * Gson writes the keys it finds. Gson sets the fields directly rather than through the
     * setters, so logic added to a setter would not run on parsed data.
     */
    public SettingsData() {
    }

    /**
     * Takes all 68 values in field declaration order. Because 67 of them are consecutive Strings,
     * swapping two arguments still compiles and silently stores values under the wrong keys. Gson
     * deserialization does not use this constructor.
     */
    public SettingsData(Integer id, String appContact, String referBonus, String referCommission, String convertDollar, String clickDollar, String dailyDollar, String installBonus, String currencyConverter, String spinOneLimit, String spinTwoLimit, String mathquizOneLimit, String mathquizTwoLimit, String watchvideoOneLimit, String watchvideoTwoLimit, String scratchcardOneLimit, String scratchcardTwoLimit, String spinOneImpressiontime, String spinTwoImpressiontime, String mathquizOneImpressiontime, String mathquizTwoImpressiontime, String watchvideoOneImpressiontime, String watchvideoTwoImpressiontime, String scratchcardOneImpressiontime, String scratchcardTwoImpressiontime, String spinOneBreaktime, String spinTwoBreaktime, String mathquizOneBreaktime, String mathquizTwoBreaktime, String watchvideoOneBreaktime, String watchvideoTwoBreaktime, String scratchcardOneBreaktime, String scratchcardTwoBreaktime, String createdAt, String updatedAt, String spinOneClicktime, String spinTwoClicktime, String mathquizOneClicktime, String mathquizTwoClicktime, String watchvideoOneClicktime, String watchvideoTwoClicktime, String scratchcardOneClicktime, String scratchcardTwoClicktime, String minWithdraw, String dailyMinClick, String dailyMinTransfer, String dailyTotalWithdraw, String minTransfer, String spinOnePoint, String spinTwoPoint, String mathquizOnePoint, String mathquizTwoPoint, String watchvideoOnePoint, String watchvideoTwoPoint, String scratchcardOnePoint, String scratchcardTwoPoint, String watchvideoStartTime, String watchvideoEndTime, String spinOneClick, String spinTwoClick, String mathquizOneClick, String mathquizTwoClick, String watchvideoOneClick, String watchvideoTwoClick, String scratchcardOneClick, String scratchcardTwoClick, String visitTaskWithdrawLimit, String peripRequest) {
        // The only non-String argument. Null is accepted and stored as is.
        this.id = id;
        this.appContact = appContact;
        this.referBonus = referBonus;
        this.referCommission = referCommission;
        this.convertDollar = convertDollar;
        this.clickDollar = clickDollar;
        this.dailyDollar = dailyDollar;
        this.installBonus = installBonus;
        this.currencyConverter = currencyConverter;
        this.spinOneLimit = spinOneLimit;
        this.spinTwoLimit = spinTwoLimit;
        this.mathquizOneLimit = mathquizOneLimit;
        this.mathquizTwoLimit = mathquizTwoLimit;
        this.watchvideoOneLimit = watchvideoOneLimit;
        this.watchvideoTwoLimit = watchvideoTwoLimit;
        this.scratchcardOneLimit = scratchcardOneLimit;
        this.scratchcardTwoLimit = scratchcardTwoLimit;
        this.spinOneImpressiontime = spinOneImpressiontime;
        this.spinTwoImpressiontime = spinTwoImpressiontime;
        this.mathquizOneImpressiontime = mathquizOneImpressiontime;
        this.mathquizTwoImpressiontime = mathquizTwoImpressiontime;
        this.watchvideoOneImpressiontime = watchvideoOneImpressiontime;
        this.watchvideoTwoImpressiontime = watchvideoTwoImpressiontime;
        this.scratchcardOneImpressiontime = scratchcardOneImpressiontime;
        this.scratchcardTwoImpressiontime = scratchcardTwoImpressiontime;
        this.spinOneBreaktime = spinOneBreaktime;
        this.spinTwoBreaktime = spinTwoBreaktime;
        this.mathquizOneBreaktime = mathquizOneBreaktime;
        this.mathquizTwoBreaktime = mathquizTwoBreaktime;
        this.watchvideoOneBreaktime = watchvideoOneBreaktime;
        this.watchvideoTwoBreaktime = watchvideoTwoBreaktime;
        this.scratchcardOneBreaktime = scratchcardOneBreaktime;
        this.scratchcardTwoBreaktime = scratchcardTwoBreaktime;
        // createdAt and updatedAt come here, between the breaktime and clicktime arguments,
        // matching the field order and not grouped with other text fields.
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.spinOneClicktime = spinOneClicktime;
        this.spinTwoClicktime = spinTwoClicktime;
        this.mathquizOneClicktime = mathquizOneClicktime;
        this.mathquizTwoClicktime = mathquizTwoClicktime;
        this.watchvideoOneClicktime = watchvideoOneClicktime;
        this.watchvideoTwoClicktime = watchvideoTwoClicktime;
        this.scratchcardOneClicktime = scratchcardOneClicktime;
        this.scratchcardTwoClicktime = scratchcardTwoClicktime;
        this.minWithdraw = minWithdraw;
        this.dailyMinClick = dailyMinClick;
        this.dailyMinTransfer = dailyMinTransfer;
        this.dailyTotalWithdraw = dailyTotalWithdraw;
        this.minTransfer = minTransfer;
        this.spinOnePoint = spinOnePoint;
        this.spinTwoPoint = spinTwoPoint;
        this.mathquizOnePoint = mathquizOnePoint;
        this.mathquizTwoPoint = mathquizTwoPoint;
        this.watchvideoOnePoint = watchvideoOnePoint;
        this.watchvideoTwoPoint = watchvideoTwoPoint;
        this.scratchcardOnePoint = scratchcardOnePoint;
        this.scratchcardTwoPoint = scratchcardTwoPoint;
        // The start and end window values sit between the point and click blocks in the argument
        // list.
        this.watchvideoStartTime = watchvideoStartTime;
        this.watchvideoEndTime = watchvideoEndTime;
        this.spinOneClick = spinOneClick;
        this.spinTwoClick = spinTwoClick;
        this.mathquizOneClick = mathquizOneClick;
        this.mathquizTwoClick = mathquizTwoClick;
        this.watchvideoOneClick = watchvideoOneClick;
        this.watchvideoTwoClick = watchvideoTwoClick;
        this.scratchcardOneClick = scratchcardOneClick;
        this.scratchcardTwoClick = scratchcardTwoClick;
        this.visitTaskWithdrawLimit = visitTaskWithdrawLimit;
        // This is the final assignment, and no validation follows. The new object holds exactly
        // the references passed in.
        this.peripRequest = peripRequest;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        // Returns the boxed value, which may be null, so comparing it with == against another
        // Integer compares references for values outside the small cached range.
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        // Stores the value without a check. On a later Gson toJson, a null id is omitted from the
        // output unless the Gson instance was built with serializeNulls.
        this.id = id;
    }

    /**
     * @return The appContact
     */
    public String getAppContact() {
        // Returns the stored String reference. Strings are immutable, so the caller cannot change
        // this field through the result.
        return appContact;
    }

    /**
     * @param appContact The app_contact
     */
    public void setAppContact(String appContact) {
        // A plain assignment. Setting it here changes what toJson emits under "app_contact".
        this.appContact = appContact;
    }

    /**
     * @return The referBonus
     */
    public String getReferBonus() {
        // Returns the text exactly as it was deserialized or last set.
        return referBonus;
    }

    /**
     * @param referBonus The refer_bonus
     */
    public void setReferBonus(String referBonus) {
        // Accepts any String, including non-numeric text, so later parsing by a reader can fail.
        this.referBonus = referBonus;
    }

    /**
     * @return The referCommission
     */
    public String getReferCommission() {
        return referCommission;
    }

    /**
     * @param referCommission The refer_commission
     */
    public void setReferCommission(String referCommission) {
        this.referCommission = referCommission;
    }

    /**
     * @return The convertDollar
     */
    public String getConvertDollar() {
        return convertDollar;
    }

    /**
     * @param convertDollar The convert_dollar
     */
    public void setConvertDollar(String convertDollar) {
        this.convertDollar = convertDollar;
    }

    /**
     * @return The clickDollar
     */
    public String getClickDollar() {
        return clickDollar;
    }

    /**
     * @param clickDollar The click_dollar
     */
    public void setClickDollar(String clickDollar) {
        this.clickDollar = clickDollar;
    }

    /**
     * @return The dailyDollar
     */
    public String getDailyDollar() {
        return dailyDollar;
    }

    /**
     * @param dailyDollar The daily_dollar
     */
    public void setDailyDollar(String dailyDollar) {
        this.dailyDollar = dailyDollar;
    }

    /**
     * @return The installBonus
     */
    public String getInstallBonus() {
        return installBonus;
    }

    /**
     * @param installBonus The install_bonus
     */
    public void setInstallBonus(String installBonus) {
        this.installBonus = installBonus;
    }

    /**
     * @return The currencyConverter
     */
    public String getCurrencyConverter() {
        return currencyConverter;
    }

    /**
     * @param currencyConverter The currency_converter
     */
    public void setCurrencyConverter(String currencyConverter) {
        this.currencyConverter = currencyConverter;
    }

    /**
     * @return The spinOneLimit
     */
    public String getSpinOneLimit() {
        // Returns text such as "5", or null when the key was absent. Callers usually need
        // Integer.parseInt with a null check.
        return spinOneLimit;
    }

    /**
     * @param spinOneLimit The spin_one_limit
     */
    public void setSpinOneLimit(String spinOneLimit) {
        // Writing this field affects only spin_one_limit. The two variant keeps its own value.
        this.spinOneLimit = spinOneLimit;
    }

    /**
     * @return The spinTwoLimit
     */
    public String getSpinTwoLimit() {
        return spinTwoLimit;
    }

    /**
     * @param spinTwoLimit The spin_two_limit
     */
    public void setSpinTwoLimit(String spinTwoLimit) {
        this.spinTwoLimit = spinTwoLimit;
    }

    /**
     * @return The mathquizOneLimit
     */
    public String getMathquizOneLimit() {
        return mathquizOneLimit;
    }

    /**
     * @param mathquizOneLimit The mathquiz_one_limit
     */
    public void setMathquizOneLimit(String mathquizOneLimit) {
        this.mathquizOneLimit = mathquizOneLimit;
    }

    /**
     * @return The mathquizTwoLimit
     */
    public String getMathquizTwoLimit() {
        return mathquizTwoLimit;
    }

    /**
     * @param mathquizTwoLimit The mathquiz_two_limit
     */
    public void setMathquizTwoLimit(String mathquizTwoLimit) {
        this.mathquizTwoLimit = mathquizTwoLimit;
    }

    /**
     * @return The watchvideoOneLimit
     */
    public String getWatchvideoOneLimit() {
        return watchvideoOneLimit;
    }

    /**
     * @param watchvideoOneLimit The watchvideo_one_limit
     */
    public void setWatchvideoOneLimit(String watchvideoOneLimit) {
        this.watchvideoOneLimit = watchvideoOneLimit;
    }

    /**
     * @return The watchvideoTwoLimit
     */
    public String getWatchvideoTwoLimit() {
        return watchvideoTwoLimit;
    }

    /**
     * @param watchvideoTwoLimit The watchvideo_two_limit
     */
    public void setWatchvideoTwoLimit(String watchvideoTwoLimit) {
        this.watchvideoTwoLimit = watchvideoTwoLimit;
    }

    /**
     * @return The scratchcardOneLimit
     */
    public String getScratchcardOneLimit() {
        return scratchcardOneLimit;
    }

    /**
     * @param scratchcardOneLimit The scratchcard_one_limit
     */
    public void setScratchcardOneLimit(String scratchcardOneLimit) {
        this.scratchcardOneLimit = scratchcardOneLimit;
    }

    /**
     * @return The scratchcardTwoLimit
     */
    public String getScratchcardTwoLimit() {
        return scratchcardTwoLimit;
    }

    /**
     * @param scratchcardTwoLimit The scratchcard_two_limit
     */
    public void setScratchcardTwoLimit(String scratchcardTwoLimit) {
        this.scratchcardTwoLimit = scratchcardTwoLimit;
    }

    /**
     * @return The spinOneImpressiontime
     */
    public String getSpinOneImpressiontime() {
        return spinOneImpressiontime;
    }

    /**
     * @param spinOneImpressiontime The spin_one_impressiontime
     */
    public void setSpinOneImpressiontime(String spinOneImpressiontime) {
        this.spinOneImpressiontime = spinOneImpressiontime;
    }

    /**
     * @return The spinTwoImpressiontime
     */
    public String getSpinTwoImpressiontime() {
        return spinTwoImpressiontime;
    }

    /**
     * @param spinTwoImpressiontime The spin_two_impressiontime
     */
    public void setSpinTwoImpressiontime(String spinTwoImpressiontime) {
        this.spinTwoImpressiontime = spinTwoImpressiontime;
    }

    /**
     * @return The mathquizOneImpressiontime
     */
    public String getMathquizOneImpressiontime() {
        return mathquizOneImpressiontime;
    }

    /**
     * @param mathquizOneImpressiontime The mathquiz_one_impressiontime
     */
    public void setMathquizOneImpressiontime(String mathquizOneImpressiontime) {
        this.mathquizOneImpressiontime = mathquizOneImpressiontime;
    }

    /**
     * @return The mathquizTwoImpressiontime
     */
    public String getMathquizTwoImpressiontime() {
        return mathquizTwoImpressiontime;
    }

    /**
     * @param mathquizTwoImpressiontime The mathquiz_two_impressiontime
     */
    public void setMathquizTwoImpressiontime(String mathquizTwoImpressiontime) {
        this.mathquizTwoImpressiontime = mathquizTwoImpressiontime;
    }

    /**
     * @return The watchvideoOneImpressiontime
     */
    public String getWatchvideoOneImpressiontime() {
        return watchvideoOneImpressiontime;
    }

    /**
     * @param watchvideoOneImpressiontime The watchvideo_one_impressiontime
     */
    public void setWatchvideoOneImpressiontime(String watchvideoOneImpressiontime) {
        this.watchvideoOneImpressiontime = watchvideoOneImpressiontime;
    }

    /**
     * @return The watchvideoTwoImpressiontime
     */
    public String getWatchvideoTwoImpressiontime() {
        return watchvideoTwoImpressiontime;
    }

    /**
     * @param watchvideoTwoImpressiontime The watchvideo_two_impressiontime
     */
    public void setWatchvideoTwoImpressiontime(String watchvideoTwoImpressiontime) {
        this.watchvideoTwoImpressiontime = watchvideoTwoImpressiontime;
    }

    /**
     * @return The scratchcardOneImpressiontime
     */
    public String getScratchcardOneImpressiontime() {
        return scratchcardOneImpressiontime;
    }

    /**
     * @param scratchcardOneImpressiontime The scratchcard_one_impressiontime
     */
    public void setScratchcardOneImpressiontime(String scratchcardOneImpressiontime) {
        this.scratchcardOneImpressiontime = scratchcardOneImpressiontime;
    }

    /**
     * @return The scratchcardTwoImpressiontime
     */
    public String getScratchcardTwoImpressiontime() {
        return scratchcardTwoImpressiontime;
    }

    /**
     * @param scratchcardTwoImpressiontime The scratchcard_two_impressiontime
     */
    public void setScratchcardTwoImpressiontime(String scratchcardTwoImpressiontime) {
        this.scratchcardTwoImpressiontime = scratchcardTwoImpressiontime;
    }

    /**
     * @return The spinOneBreaktime
     */
    public String getSpinOneBreaktime() {
        return spinOneBreaktime;
    }

    /**
     * @param spinOneBreaktime The spin_one_breaktime
     */
    public void setSpinOneBreaktime(String spinOneBreaktime) {
        this.spinOneBreaktime = spinOneBreaktime;
    }

    /**
     * @return The spinTwoBreaktime
     */
    public String getSpinTwoBreaktime() {
        return spinTwoBreaktime;
    }

    /**
     * @param spinTwoBreaktime The spin_two_breaktime
     */
    public void setSpinTwoBreaktime(String spinTwoBreaktime) {
        this.spinTwoBreaktime = spinTwoBreaktime;
    }

    /**
     * @return The mathquizOneBreaktime
     */
    public String getMathquizOneBreaktime() {
        return mathquizOneBreaktime;
    }

    /**
     * @param mathquizOneBreaktime The mathquiz_one_breaktime
     */
    public void setMathquizOneBreaktime(String mathquizOneBreaktime) {
        this.mathquizOneBreaktime = mathquizOneBreaktime;
    }

    /**
     * @return The mathquizTwoBreaktime
     */
    public String getMathquizTwoBreaktime() {
        return mathquizTwoBreaktime;
    }

    /**
     * @param mathquizTwoBreaktime The mathquiz_two_breaktime
     */
    public void setMathquizTwoBreaktime(String mathquizTwoBreaktime) {
        this.mathquizTwoBreaktime = mathquizTwoBreaktime;
    }

    /**
     * @return The watchvideoOneBreaktime
     */
    public String getWatchvideoOneBreaktime() {
        return watchvideoOneBreaktime;
    }

    /**
     * @param watchvideoOneBreaktime The watchvideo_one_breaktime
     */
    public void setWatchvideoOneBreaktime(String watchvideoOneBreaktime) {
        this.watchvideoOneBreaktime = watchvideoOneBreaktime;
    }

    /**
     * @return The watchvideoTwoBreaktime
     */
    public String getWatchvideoTwoBreaktime() {
        return watchvideoTwoBreaktime;
    }

    /**
     * @param watchvideoTwoBreaktime The watchvideo_two_breaktime
     */
    public void setWatchvideoTwoBreaktime(String watchvideoTwoBreaktime) {
        this.watchvideoTwoBreaktime = watchvideoTwoBreaktime;
    }

    /**
     * @return The scratchcardOneBreaktime
     */
    public String getScratchcardOneBreaktime() {
        return scratchcardOneBreaktime;
    }

    /**
     * @param scratchcardOneBreaktime The scratchcard_one_breaktime
     */
    public void setScratchcardOneBreaktime(String scratchcardOneBreaktime) {
        this.scratchcardOneBreaktime = scratchcardOneBreaktime;
    }

    /**
     * @return The scratchcardTwoBreaktime
     */
    public String getScratchcardTwoBreaktime() {
        return scratchcardTwoBreaktime;
    }

    /**
     * @param scratchcardTwoBreaktime The scratchcard_two_breaktime
     */
    public void setScratchcardTwoBreaktime(String scratchcardTwoBreaktime) {
        this.scratchcardTwoBreaktime = scratchcardTwoBreaktime;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        // Returns the raw timestamp text with no parsing or timezone handling.
        return createdAt;
    }

    /**
     * @param createdAt The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * @return The spinOneClicktime
     */
    public String getSpinOneClicktime() {
        return spinOneClicktime;
    }

    /**
     * @param spinOneClicktime The spin_one_clicktime
     */
    public void setSpinOneClicktime(String spinOneClicktime) {
        this.spinOneClicktime = spinOneClicktime;
    }

    /**
     * @return The spinTwoClicktime
     */
    public String getSpinTwoClicktime() {
        return spinTwoClicktime;
    }

    /**
     * @param spinTwoClicktime The spin_two_clicktime
     */
    public void setSpinTwoClicktime(String spinTwoClicktime) {
        this.spinTwoClicktime = spinTwoClicktime;
    }

    /**
     * @return The mathquizOneClicktime
     */
    public String getMathquizOneClicktime() {
        return mathquizOneClicktime;
    }

    /**
     * @param mathquizOneClicktime The mathquiz_one_clicktime
     */
    public void setMathquizOneClicktime(String mathquizOneClicktime) {
        this.mathquizOneClicktime = mathquizOneClicktime;
    }

    /**
     * @return The mathquizTwoClicktime
     */
    public String getMathquizTwoClicktime() {
        return mathquizTwoClicktime;
    }

    /**
     * @param mathquizTwoClicktime The mathquiz_two_clicktime
     */
    public void setMathquizTwoClicktime(String mathquizTwoClicktime) {
        this.mathquizTwoClicktime = mathquizTwoClicktime;
    }

    /**
     * @return The watchvideoOneClicktime
     */
    public String getWatchvideoOneClicktime() {
        return watchvideoOneClicktime;
    }

    /**
     * @param watchvideoOneClicktime The watchvideo_one_clicktime
     */
    public void setWatchvideoOneClicktime(String watchvideoOneClicktime) {
        this.watchvideoOneClicktime = watchvideoOneClicktime;
    }

    /**
     * @return The watchvideoTwoClicktime
     */
    public String getWatchvideoTwoClicktime() {
        return watchvideoTwoClicktime;
    }

    /**
     * @param watchvideoTwoClicktime The watchvideo_two_clicktime
     */
    public void setWatchvideoTwoClicktime(String watchvideoTwoClicktime) {
        this.watchvideoTwoClicktime = watchvideoTwoClicktime;
    }

    /**
     * @return The scratchcardOneClicktime
     */
    public String getScratchcardOneClicktime() {
        return scratchcardOneClicktime;
    }

    /**
     * @param scratchcardOneClicktime The scratchcard_one_clicktime
     */
    public void setScratchcardOneClicktime(String scratchcardOneClicktime) {
        this.scratchcardOneClicktime = scratchcardOneClicktime;
    }

    /**
     * @return The scratchcardTwoClicktime
     */
    public String getScratchcardTwoClicktime() {
        return scratchcardTwoClicktime;
    }

    /**
     * @param scratchcardTwoClicktime The scratchcard_two_clicktime
     */
    public void setScratchcardTwoClicktime(String scratchcardTwoClicktime) {
        this.scratchcardTwoClicktime = scratchcardTwoClicktime;
    }

    /**
     * @return The minWithdraw
     */
    public String getMinWithdraw() {
        // Returns the text form. For example, a stored "100" has to be parsed before it can be
        // compared with a balance.
        return minWithdraw;
    }

    /**
     * @param minWithdraw The min_withdraw
     */
    public void setMinWithdraw(String minWithdraw) {
        this.minWithdraw = minWithdraw;
    }

    /**
     * @return The dailyMinClick
     */
    public String getDailyMinClick() {
        return dailyMinClick;
    }

    /**
     * @param dailyMinClick The daily_min_click
     */
    public void setDailyMinClick(String dailyMinClick) {
        this.dailyMinClick = dailyMinClick;
    }

    /**
     * @return The dailyMinTransfer
     */
    public String getDailyMinTransfer() {
        return dailyMinTransfer;
    }

    /**
     * @param dailyMinTransfer The daily_min_transfer
     */
    public void setDailyMinTransfer(String dailyMinTransfer) {
        this.dailyMinTransfer = dailyMinTransfer;
    }

    /**
     * @return The dailyTotalWithdraw
     */
    public String getDailyTotalWithdraw() {
        return dailyTotalWithdraw;
    }

    /**
     * @param dailyTotalWithdraw The daily_total_withdraw
     */
    public void setDailyTotalWithdraw(String dailyTotalWithdraw) {
        this.dailyTotalWithdraw = dailyTotalWithdraw;
    }

    /**
     * @return The minTransfer
     */
    public String getMinTransfer() {
        return minTransfer;
    }

    /**
     * @param minTransfer The min_transfer
     */
    public void setMinTransfer(String minTransfer) {
        this.minTransfer = minTransfer;
    }

    /**
     * @return The spinOnePoint
     */
    public String getSpinOnePoint() {
        return spinOnePoint;
    }

    /**
     * @param spinOnePoint The spin_one_point
     */
    public void setSpinOnePoint(String spinOnePoint) {
        this.spinOnePoint = spinOnePoint;
    }

    /**
     * @return The spinTwoPoint
     */
    public String getSpinTwoPoint() {
        return spinTwoPoint;
    }

    /**
     * @param spinTwoPoint The spin_two_point
     */
    public void setSpinTwoPoint(String spinTwoPoint) {
        this.spinTwoPoint = spinTwoPoint;
    }

    /**
     * @return The mathquizOnePoint
     */
    public String getMathquizOnePoint() {
        return mathquizOnePoint;
    }

    /**
     * @param mathquizOnePoint The mathquiz_one_point
     */
    public void setMathquizOnePoint(String mathquizOnePoint) {
        this.mathquizOnePoint = mathquizOnePoint;
    }

    /**
     * @return The mathquizTwoPoint
     */
    public String getMathquizTwoPoint() {
        return mathquizTwoPoint;
    }

    /**
     * @param mathquizTwoPoint The mathquiz_two_point
     */
    public void setMathquizTwoPoint(String mathquizTwoPoint) {
        this.mathquizTwoPoint = mathquizTwoPoint;
    }

    /**
     * @return The watchvideoOnePoint
     */
    public String getWatchvideoOnePoint() {
        return watchvideoOnePoint;
    }

    /**
     * @param watchvideoOnePoint The watchvideo_one_point
     */
    public void setWatchvideoOnePoint(String watchvideoOnePoint) {
        this.watchvideoOnePoint = watchvideoOnePoint;
    }

    /**
     * @return The watchvideoTwoPoint
     */
    public String getWatchvideoTwoPoint() {
        return watchvideoTwoPoint;
    }

    /**
     * @param watchvideoTwoPoint The watchvideo_two_point
     */
    public void setWatchvideoTwoPoint(String watchvideoTwoPoint) {
        this.watchvideoTwoPoint = watchvideoTwoPoint;
    }

    /**
     * @return The scratchcardOnePoint
     */
    public String getScratchcardOnePoint() {
        return scratchcardOnePoint;
    }

    /**
     * @param scratchcardOnePoint The scratchcard_one_point
     */
    public void setScratchcardOnePoint(String scratchcardOnePoint) {
        this.scratchcardOnePoint = scratchcardOnePoint;
    }

    /**
     * @return The scratchcardTwoPoint
     */
    public String getScratchcardTwoPoint() {
        return scratchcardTwoPoint;
    }

    /**
     * @param scratchcardTwoPoint The scratchcard_two_point
     */
    public void setScratchcardTwoPoint(String scratchcardTwoPoint) {
        this.scratchcardTwoPoint = scratchcardTwoPoint;
    }

    /**
     * @return The watchvideoStartTime
     */
    public String getWatchvideoStartTime() {
        // Returns whatever text was received for watchvideo_start_time. This class applies no
        // format guarantee.
        return watchvideoStartTime;
    }

    /**
     * @param watchvideoStartTime The watchvideo_start_time
     */
    public void setWatchvideoStartTime(String watchvideoStartTime) {
        this.watchvideoStartTime = watchvideoStartTime;
    }

    /**
     * @return The watchvideoEndTime
     */
    public String getWatchvideoEndTime() {
        return watchvideoEndTime;
    }

    /**
     * @param watchvideoEndTime The watchvideo_end_time
     */
    public void setWatchvideoEndTime(String watchvideoEndTime) {
        this.watchvideoEndTime = watchvideoEndTime;
    }

    /**
     * @return The spinOneClick
     */
    public String getSpinOneClick() {
        // This getter is easy to mistake for getSpinOneClicktime, which reads spin_one_clicktime.
        return spinOneClick;
    }

    /**
     * @param spinOneClick The spin_one_click
     */
    public void setSpinOneClick(String spinOneClick) {
        this.spinOneClick = spinOneClick;
    }

    /**
     * @return The spinTwoClick
     */
    public String getSpinTwoClick() {
        return spinTwoClick;
    }

    /**
     * @param spinTwoClick The spin_two_click
     */
    public void setSpinTwoClick(String spinTwoClick) {
        this.spinTwoClick = spinTwoClick;
    }

    /**
     * @return The mathquizOneClick
     */
    public String getMathquizOneClick() {
        return mathquizOneClick;
    }

    /**
     * @param mathquizOneClick The mathquiz_one_click
     */
    public void setMathquizOneClick(String mathquizOneClick) {
        this.mathquizOneClick = mathquizOneClick;
    }

    /**
     * @return The mathquizTwoClick
     */
    public String getMathquizTwoClick() {
        return mathquizTwoClick;
    }

    /**
     * @param mathquizTwoClick The mathquiz_two_click
     */
    public void setMathquizTwoClick(String mathquizTwoClick) {
        this.mathquizTwoClick = mathquizTwoClick;
    }

    /**
     * @return The watchvideoOneClick
     */
    public String getWatchvideoOneClick() {
        return watchvideoOneClick;
    }

    /**
     * @param watchvideoOneClick The watchvideo_one_click
     */
    public void setWatchvideoOneClick(String watchvideoOneClick) {
        this.watchvideoOneClick = watchvideoOneClick;
    }

    /**
     * @return The watchvideoTwoClick
     */
    public String getWatchvideoTwoClick() {
        return watchvideoTwoClick;
    }

    /**
     * @param watchvideoTwoClick The watchvideo_two_click
     */
    public void setWatchvideoTwoClick(String watchvideoTwoClick) {
        this.watchvideoTwoClick = watchvideoTwoClick;
    }

    /**
     * @return The scratchcardOneClick
     */
    public String getScratchcardOneClick() {
        return scratchcardOneClick;
    }

    /**
     * @param scratchcardOneClick The scratchcard_one_click
     */
    public void setScratchcardOneClick(String scratchcardOneClick) {
        this.scratchcardOneClick = scratchcardOneClick;
    }

    /**
     * @return The scratchcardTwoClick
     */
    public String getScratchcardTwoClick() {
        return scratchcardTwoClick;
    }

    /**
     * @param scratchcardTwoClick The scratchcard_two_click
     */
    public void setScratchcardTwoClick(String scratchcardTwoClick) {
        this.scratchcardTwoClick = scratchcardTwoClick;
    }

    /**
     * @return The visitTaskWithdrawLimit
     */
    public String getVisitTaskWithdrawLimit() {
        // Returns the stored text, or null when the key was absent.
        return visitTaskWithdrawLimit;
    }

    /**
     * @param visitTaskWithdrawLimit The visit_task_withdraw_limit
     */
    public void setVisitTaskWithdrawLimit(String visitTaskWithdrawLimit) {
        // A plain assignment with no checks, like every setter here.
        this.visitTaskWithdrawLimit = visitTaskWithdrawLimit;
    }

    /**
     * @return The peripRequest
     */
    public String getPeripRequest() {
        // Returns the value of the last declared field unchanged.
        return peripRequest;
    }

    /**
     * @param peripRequest The perip_request
     */
    public void setPeripRequest(String peripRequest) {
        // Stores the reference as given. Setting it to null makes Gson omit "perip_request" from
        // serialized output under default settings.
        this.peripRequest = peripRequest;
    }

}
