/*
 * Keeps the app's session and settings values in the default SharedPreferences of the given
 * Context, with one string key per value and a getter/setter pair that reads or writes that key.
 * Reads never fail for missing keys: each getter passes a default, mostly 0, "" or false, with a
 * few true or colour defaults. Writes go through the androidx edit extension, so each setter
 * applies its change to memory at once and to disk in the background. Branch and ContactHelp
 * values are stored as Gson JSON strings. The logout calls wipe the whole preferences file, and
 * the property block at the end forwards to the same accessors, so both forms share one store.
 */
package com.ixravex.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import androidx.core.content.edit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.ContactHelp

import java.util.Date

/**
 * Takes a Context only to find its default preferences. Every instance built for the same app
 * opens the same preferences file, so a value written through one instance is read back through
 * any other.
 */
class SessionManager(context: Context) {
    /**
     * The only state this class holds. Every getter and setter reads or writes this object
     * directly, so nothing is cached here and each call sees the latest applied value.
     */
    private var mPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * These constants are the key names on disk. Changing a constant's string value leaves data
     * stored under the old name unreachable, and the getter then returns its default. Several keys
     * are shared by more than one accessor pair; see the accessors that use them.
     */
    companion object {
        private const val KEY_FIREBASE_TOKEN = "KEY_FIREBASE_TOKEN"
        private const val KEY_USER_ID = "KEY_USER_ID"
        private const val KEY_HIDE_SHOW_TIME_STAMP = "KEY_HIDE_SHOW_TIME_STAMP"
        private const val KEY_SESSION_TOKEN = "KEY_SESSION_TOKEN"
        private const val KEY_SMS = "KEY_SMS"
        private const val KEY_MERCHANT = "KEY_MERCHANT"
        private const val KEY_LOGIN_TYPE = "KEY_LOGIN_TYPE"
        private const val KEY_IMEI = "KEY_IMEI"
        // Read and written only by the branch status accessors, which store their value under this
        // key.
        private const val KEY_CHECKER = "KEY_CHECKER"
        private const val KEY_VALID_TRUST_CODE = "KEY_VALID_TRUST_CODE"
        private const val KEY_RANGE_FROM = "KEY_RANGE_FROM"
        private const val KEY_RANGE_To = "KEY_RANGE_To"
        private const val KEY_DASHBOARD_HIDE_SHOW = "KEY_DASHBOARD_HIDE_SHOW"
        private const val KEY_CB_FILTER_HIDE_SHOW = "KEY_CB_FILTER_HIDE_SHOW"
        private const val KEY_ENTERPRISE_ID = "KEY_ENTERPRISE_ID"
        // Used by both isSubscribe/setIsSubscribe and isHOSubscribe/setIsHOSubscribe, so the two
        // pairs hold a single value.
        private const val IS_SUBSCRIBE = "IS_SUBSCRIBE"
        private const val KEY_VISITER_LOGIN = "KEY_VISITER_LOGIN"
        private const val KEY_LOGIN_PROVIDER = "KEY_LOGIN_PROVIDER"
        private const val KEY_SHOW_BAL = "KEY_SHOW_BAL"
        private const val KEY_MERCHANT_NAME = "KEY_MERCHANT_NAME"
        private const val KEY_MERCHANT_EMAIL = "KEY_MERCHANT_EMAIL"
        private const val KEY_PROFILE_URL = "KEY_PROFILE_URL"
        // Holds the int from setAllowDayLimitHO. The title text is stored separately under
        // KEY_TITLE_TEXT.
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_TITLE_PAST = "KEY_TITLE_PAST"
        private const val KEY_TITLE_TEXT = "KEY_TITLE_TEXT"
        private const val KEY_SHORT_CODE = "KEY_SHORT_CODE"
        private const val KEY_ROOT_FOLDER = "KEY_ROOT_FOLDER"
        private const val KEY_CONTACT_NUMBER = "KEY_CONTACT_NUMBER"
        private const val KEY_PARENT_BRANCH = "KEY_PARENT_BRANCH"
        private const val KEY_FISCAL_YEAR = "KEY_FISCAL_YEAR"
        private const val ho_id = "ho_id"
        private const val KEY_HO_ICON = "KEY_HO_ICON"
        private const val MESSAGE_ICON = "MESSAGE_ICON"
        private const val MESSAGE_TITLE = "MESSAGE_TITLE"
        private const val KEY_CB_MODE = "KEY_CB_MODE"
        private const val KEY_ENIN_ICON = "KEY_ENIN_ICON"
        private const val KEY_DRAFT_COLOR = "KEY_DRAFT_COLOR"
        private const val KEY_LIVE_COLOR = "KEY_LIVE_COLOR"
        private const val KEY_DRAFT_COLOR_UPDATE = "KEY_DRAFT_COLOR_UPDATE"
        private const val KEY_LIVE_COLOR_UPDATE = "KEY_LIVE_COLOR_UPDATE"
        private const val KEY_ACCOUNT_ACTIVE = "KEY_ACCOUNT_ACTIVE"
        private const val KEY_GULLAK_COLOR = "KEY_GULLAK_COLOR"
        private const val KEY_RECEIPT_COLOR = "KEY_RECEIPT_COLOR"
        private const val KEY_CDB_COLOR = "KEY_CDB_COLOR"
        private const val KEY_IB_COLOR = "KEY_IB_COLOR"
        private const val KEY_MM_COLOR = "KEY_MM_COLOR"
        private const val KEY_WB_COLOR = "KEY_WB_COLOR"
        private const val KEY_PV_COLOR = "KEY_PV_COLOR"
        private const val KEY_WEB_URL = "KEY_WEB_URL"
        private const val KEY_BACK_GROUND_IMAGE = "KEY_BACK_GROUND_IMAGE"
        private const val KEY_INTERNET_AVAILABLE = "KEY_INTERNET_AVAILABLE"
        private const val KEY_USE_ALIASES = "KEY_USE_ALIASES"
        private const val KEY_WELCOME_MESSAGE = "KEY_WELCOME_MESSAGE"
        private const val KEY_FILTER_SWITCH = "KEY_FILTER_SWITCH"
        private const val KEY_POWERED_BY = "KEY_POWERED_BY"
        private const val KEY_CAPTURE = "KEY_CAPTURE"
        private const val KEY_COUNT = "KEY_COUNT"
        private const val KEY_CURRENCY_SYMBOL = "KEY_CURRENCY_SYMBOL"
        private const val KEY_CURRENCY = "KEY_CURRENCY"
        private const val KEY_RAHEBAR = "KEY_RAHEBAR"
        private const val KEY_SYNC_OPEN = "KEY_SYNC_OPEN"
        private const val KEY_SYNC_COMPLETED = "KEY_SYNC_COMPLETED"
        private const val KEY_OFFLINE_BRANCH = "KEY_OFFLINE_BRANCH"
        private const val KEY_UPDATE_SERVICE_RUNNING = "KEY_UPDATE_SERVICE_RUNNING"
        private const val KEY_RAHEBAR_PHONE_NUMBER = "KEY_RAHEBAR_PHONE_NUMBER"
        // Shared by the user status pair and the S3 months pair, so writing either one changes
        // what both return.
        private const val user_status = "user_status"
        private const val KEY_NO_BRANCH = "KEY_NO_BRANCH"
        private const val KEY_INACTIVE_BRANCH = "KEY_INACTIVE_BRANCH"
        private const val update_push = "update_push"
        private const val voucher_type = "voucher_type"
        private const val KEY_TRUST_CODE = "KEY_TRUST_CODE"
        // Holds the value of the group id accessors.
        private const val IS_GROUP_SHOW = "IS_GROUP_SHOW"
        private const val branch_authorize = "branch_authorize"
        private const val TAG_LIMIT = "TAG_LIMIT"
        // A setter whose parameter has the same name shadows this constant, so it must be referred
        // to as Companion.mpin.
        private const val mpin = "mpin"
        private const val is_mpin = "is_mpin"
        private const val KEY_GOOGLE_LOGIN = "KEY_GOOGLE_LOGIN"
        private const val LAST_SYNC_DATE = "LAST_SYNC_DATE"
        private const val LOGIN_DATE = "LOGIN_DATE"
        private const val LOCAL_MENU_NAME = "LOCAL_MENU_NAME"
        // Shared by the book menu name and the my-account menu name accessors, so both pairs read
        // and write one string.
        private const val BOOK_MENU_NAME = "BOOK_MENU_NAME"
        private const val DEVICE_MODEL_NAME = "DEVICE_MODEL_NAME"
        private const val ANDROID_DEVICE_ID = "ANDROID_DEVICE_ID"
        private const val KEY_LAST_USER_ID = "KEY_LAST_USER_ID"
        private const val KEY_LAST_USER_NAME = "KEY_LAST_USER_NAME"
        private const val KEY_LATER = "KEY_LATER"
        private const val KEY_S3_SLUG = "KEY_S3_SLUG"
        private const val s3_key = "s3_key"
        private const val s3_secret = "s3_secret"
        private const val s3_bucket = "s3_bucket"
        private const val s3_bucket_sub_folder = "s3_bucket_sub_folder"
        private const val KEY_ADMIN_ROLE_ID = "KEY_ADMIN_ROLE_ID"
        private const val KEY_IS_APO = "KEY_IS_APO"
        private const val KEY_IS_HO_OWNER = "KEY_IS_HO_OWNER"
        private const val KEY_ASHRAM_ID = "KEY_ASHRAM_ID"
        private const val KEY_CONTRA_ID = "KEY_CONTRA_ID"
        private const val KEY_OPEN_DATE = "KEY_OPEN_DATE"
        private const val KEY_SHOW_CB_MONTH = "KEY_SHOW_CB_MONTH"
        private const val KEY_SERVICE_IS_RUNNING = "KEY_SERVICE_IS_RUNNING"
        private const val KEY_SYNC_SERVICE_RUNNING = "KEY_SYNC_SERVICE_RUNNING"
        private const val KEY_SKIP = "KEY_SKIP"
    }

    /**
     * Wipes the session but keeps the caller's user id. For example, after logout(42), getUserId()
     * returns 42, while getAccessToken() returns "" and getShowBal() returns its default, true.
     */
    fun logout(userId: Int) {
        // clear() removes every key in the default preferences file. That includes keys set with
        // literal names further down, such as live_balance, and the last-user values.
        mPrefs.edit().clear().apply()
        // This must run after the clear. Both edits are applied to memory in call order, so the id
        // written here survives the wipe.
        setUserId(userId)
    }

    /**
     * After this call, every getter returns its default. For example, getUserId() returns 0 and
     * getRootFolder() returns its non-empty default.
     */
    fun logout() {
        mPrefs.edit().clear().apply()
    }

    /**
     * Pattern for the string getters: a missing key returns the "" default, so the !! does not
     * throw for keys that were never set or were cleared.
     */
    fun getFirebaseToken(): String {
        return mPrefs.getString(KEY_FIREBASE_TOKEN, "")!!
    }

    fun setFirebaseToken(firebaseToken: String) {
        // Pattern for the setters: the edit block applies its change to memory at once, so a
        // getter called right after it returns the new value even before the disk write ends.
        mPrefs.edit { putString(KEY_FIREBASE_TOKEN, firebaseToken) }
    }

    fun getIMEINumber(): String {
        return mPrefs.getString(KEY_IMEI, "")!!
    }

    /**
     * The argument is stored under KEY_IMEI, whatever its parameter name.
     */
    fun setIMEINumber(firebaseToken: String) {
        mPrefs.edit { putString(KEY_IMEI, firebaseToken) }
    }

    /**
     * 0 means no id is stored. This holds after logout() and before any setUserId call.
     */
    fun getUserId(): Int {
        return mPrefs.getInt(KEY_USER_ID, 0)
    }

    fun setUserId(userId: Int) {
        mPrefs.edit { putInt(KEY_USER_ID, userId) }
    }

    /**
     * Defaults to true, so a missing or cleared key reads as shown.
     */
    fun getHideShowTimeStamp(): Boolean {
        return mPrefs.getBoolean(KEY_HIDE_SHOW_TIME_STAMP, true)
    }

    fun setHideShowTimeStamp(userId: Boolean) {
        mPrefs.edit { putBoolean(KEY_HIDE_SHOW_TIME_STAMP, userId) }
    }

    /**
     * Returns "" when no token is stored. Callers can test for an empty string to tell whether a
     * token exists.
     */
    fun getAccessToken(): String {
        return mPrefs.getString(KEY_SESSION_TOKEN, "")!!
    }

    fun setAccessToken(firebaseToken: String) {
        mPrefs.edit { putString(KEY_SESSION_TOKEN, firebaseToken) }
    }

    fun getLoginType(): String {
        return mPrefs.getString(KEY_LOGIN_TYPE, "")!!
    }

    fun setLoginType(loginType: String) {
        mPrefs.edit { putString(KEY_LOGIN_TYPE, loginType) }
    }

    fun getSMS(): String {
        return mPrefs.getString(KEY_SMS, "")!!
    }

    fun setSMS(SMS: String) {
        mPrefs.edit { putString(KEY_SMS, SMS) }
    }

    /**
     * Merchant id is an int key. It reads back as 0 until set and after a logout.
     */
    fun setMerchantId(merchantId: Int) {
        mPrefs.edit { putInt(KEY_MERCHANT, merchantId) }
    }

    fun getMerchantId(): Int {
        return mPrefs.getInt(KEY_MERCHANT, 0)
    }

    /**
     * Stored as an int, not a Boolean. Callers decide which numbers mean what; 0 is returned when
     * it is unset.
     */
    fun setIsChecker(isChecker: Int) {
        mPrefs.edit { putInt(KEY_CHECKER, isChecker) }
    }

    fun getIsChecker(): Int {
        return mPrefs.getInt(KEY_CHECKER, 0)
    }

    fun setBranchStatus(validTrustCode: Int) {
        mPrefs.edit { putInt(KEY_VALID_TRUST_CODE, validTrustCode) }
    }

    /**
     * Reads the int under KEY_VALID_TRUST_CODE, which only this pair touches. 0 means it was never
     * set.
     */
    fun getBranchStatus(): Int {
        return mPrefs.getInt(KEY_VALID_TRUST_CODE, 0)
    }

    fun getEnterpriseId(): Int {
        return mPrefs.getInt(KEY_ENTERPRISE_ID, 0)
    }

    fun setEnterpriseId(enterpriseId: Int) {
        mPrefs.edit { putInt(KEY_ENTERPRISE_ID, enterpriseId) }
    }

    /**
     * Same key as isHOSubscribe(). For example, setIsHOSubscribe(1) followed by isSubscribe()
     * returns 1.
     */
    fun isSubscribe(): Int {
        return mPrefs.getInt(IS_SUBSCRIBE, 0)
    }

    fun setIsSubscribe(isSubscribe: Int) {
        mPrefs.edit { putInt(IS_SUBSCRIBE, isSubscribe) }
    }

    fun isHOSubscribe(): Int {
        return mPrefs.getInt(IS_SUBSCRIBE, 0)
    }

    /**
     * Overwrites the value that setIsSubscribe writes, because both use IS_SUBSCRIBE.
     */
    fun setIsHOSubscribe(isSubscribe: Int) {
        mPrefs.edit { putInt(IS_SUBSCRIBE, isSubscribe) }
    }


    /**
     * The range bounds are two independent ints, both 0 when unset. No ordering between from and
     * to is checked here.
     */
    fun getRangeFrom(): Int {
        return mPrefs.getInt(KEY_RANGE_FROM, 0)
    }

    fun setRangeFrom(isSubscribe: Int) {
        mPrefs.edit { putInt(KEY_RANGE_FROM, isSubscribe) }
    }

    fun getRangeTo(): Int {
        return mPrefs.getInt(KEY_RANGE_To, 0)
    }

    fun setRangeTo(isSubscribe: Int) {
        mPrefs.edit { putInt(KEY_RANGE_To, isSubscribe) }
    }

    fun getDashBoardHideShow(): Int {
        return mPrefs.getInt(KEY_DASHBOARD_HIDE_SHOW, 0)
    }

    fun setDashBoardHideShow(isSubscribe: Int) {
        mPrefs.edit { putInt(KEY_DASHBOARD_HIDE_SHOW, isSubscribe) }
    }

    /**
     * Defaults to true when it was never set or after logout.
     */
    fun getCBFilterToggle(): Boolean {
        return mPrefs.getBoolean(KEY_CB_FILTER_HIDE_SHOW, true)
    }

    fun setCBFilterToggle(isfilter: Boolean) {
        mPrefs.edit { putBoolean(KEY_CB_FILTER_HIDE_SHOW, isfilter) }
    }

    /**
     * Defaults to false, unlike the neighbouring toggles.
     */
    fun getVisiterLogin(): Boolean {
        return mPrefs.getBoolean(KEY_VISITER_LOGIN, false)
    }

    fun setVisiterLogin(isVisiterLogin: Boolean) {
        mPrefs.edit { putBoolean(KEY_VISITER_LOGIN, isVisiterLogin) }
    }

    fun getProvider(): String {
        return mPrefs.getString(KEY_LOGIN_PROVIDER, "")!!
    }

    fun setProvider(provider: String) {
        mPrefs.edit { putString(KEY_LOGIN_PROVIDER, provider) }
    }

    /**
     * Defaults to true, so a cleared session shows the balance until false is written.
     */
    fun getShowBal(): Boolean {
        return mPrefs.getBoolean(KEY_SHOW_BAL, true)
    }

    fun setShowBal(isfilter: Boolean) {
        mPrefs.edit { putBoolean(KEY_SHOW_BAL, isfilter) }
    }

    fun setUserName(merchantName: String) {
        mPrefs.edit { putString(KEY_MERCHANT_NAME, merchantName) }
    }

    fun getUserName(): String {
        return mPrefs.getString(KEY_MERCHANT_NAME, "")!!
    }

    fun setUserEmail(merchantName: String) {
        mPrefs.edit { putString(KEY_MERCHANT_EMAIL, merchantName) }
    }

    fun getUserEmail(): String {
        return mPrefs.getString(KEY_MERCHANT_EMAIL, "")!!
    }

    fun setUserProfileUrl(merchantName: String) {
        mPrefs.edit { putString(KEY_PROFILE_URL, merchantName) }
    }

    fun getUserProfileUrl(): String {
        return mPrefs.getString(KEY_PROFILE_URL, "")!!
    }

    /**
     * Title text is kept under KEY_TITLE_TEXT. KEY_TITLE holds the allowed day limit int instead.
     */
    fun setTitle(title: String) {
        mPrefs.edit { putString(KEY_TITLE_TEXT, title) }
    }

    fun getTitle(): String {
        return mPrefs.getString(KEY_TITLE_TEXT, "")!!
    }

    /**
     * Stored under KEY_TITLE. Returns 0 when unset.
     */
    fun setAllowDayLimitHO(title: Int) {
        mPrefs.edit { putInt(KEY_TITLE, title) }
    }

    fun getAllowDayLimitHO(): Int {
        return mPrefs.getInt(KEY_TITLE, 0)
    }

    fun setCBMode(cbMode: Int) {
        mPrefs.edit { putInt(KEY_CB_MODE, cbMode) }
    }

    fun getCBMode(): Int {
        return mPrefs.getInt(KEY_CB_MODE, 0)
    }

    /**
     * Stored under KEY_TITLE_PAST. It is independent of the day limit above, and both default to
     * 0.
     */
    fun setAllowDayPastLimitHO(title: Int) {
        mPrefs.edit { putInt(KEY_TITLE_PAST, title) }
    }

    fun getAllowDayPastLimitHO(): Int {
        return mPrefs.getInt(KEY_TITLE_PAST, 0)
    }

    fun setShortCode(merchantName: String) {
        mPrefs.edit { putString(KEY_SHORT_CODE, merchantName) }
    }

    fun getShortCode(): String {
        return mPrefs.getString(KEY_SHORT_CODE, "")!!
    }

    fun setRootFolder(merchantName: String) {
        mPrefs.edit { putString(KEY_ROOT_FOLDER, merchantName) }
    }

    /**
     * Unlike most string getters, this one has a non-empty default. A cleared or never-set key
     * returns "BRE/MyScan".
     */
    fun getRootFolder(): String {
        return mPrefs.getString(KEY_ROOT_FOLDER, "BRE/MyScan")!!
    }

    /**
     * Serializes the whole list to one JSON string, which replaces any list stored before. An
     * empty list is stored as "[]", and getContactNumbers reads that back as an empty list.
     */
    fun setContactNumbers(contactNumbers: ArrayList<ContactHelp>) {
        mPrefs.edit { putString(KEY_CONTACT_NUMBER, Gson().toJson(contactNumbers)) }
    }

    /**
     * Each call parses the stored JSON into a new list. Changes to the returned list are not saved
     * until it is passed to setContactNumbers.
     */
    fun getContactNumbers(): ArrayList<ContactHelp> {
        val json = mPrefs.getString(KEY_CONTACT_NUMBER, "")!!
        // The TypeToken keeps the ContactHelp element type at runtime. Without it, Gson would
        // build the elements as generic maps instead of ContactHelp objects.
        val type = object : TypeToken<ArrayList<ContactHelp>>() {}.type
        // A missing or cleared key gives "", which takes the empty-list branch, so callers never
        // get null.
        return if (!TextUtils.isEmpty(json)) {
            Gson().fromJson(json, type) as ArrayList<ContactHelp>
        } else {
            ArrayList()
        }
    }

    /**
     * Stores the whole Branch as JSON. Any later change to the branch object is not seen until
     * this is called again.
     */
    fun setSelectedBranch(branch: Branch) {
        mPrefs.edit { putString(KEY_PARENT_BRANCH, Gson().toJson(branch)) }
    }

    /**
     * Returns a freshly parsed Branch on every call. Changing it in memory does nothing to the
     * stored copy.
     */
    fun getSelectedBranch(): Branch {
        val json = mPrefs.getString(KEY_PARENT_BRANCH, "")
        // An empty Branch stands in when none has been stored
        return if (!TextUtils.isEmpty(json)) {
            Gson().fromJson(json, Branch::class.java) as Branch
        } else {
            Branch()
        }
    }

    fun setFiscalYear(fiscalYear: String) {
        mPrefs.edit { putString(KEY_FISCAL_YEAR, fiscalYear) }
    }

    fun getFiscalYear(): String {
        return mPrefs.getString(KEY_FISCAL_YEAR, "")!!
    }

    fun setHOId(hoId: Int) {
        mPrefs.edit { putInt(ho_id, hoId) }
    }

    fun getHOId(): Int {
        return mPrefs.getInt(ho_id, 0)
    }

    /**
     * Defaults to true, so the app is treated as online until false is written.
     */
    fun isInternetAvailable(): Boolean {
        return mPrefs.getBoolean(KEY_INTERNET_AVAILABLE, true)
    }

    fun setInternetAvailable(isInternetAvail: Boolean) {
        mPrefs.edit { putBoolean(KEY_INTERNET_AVAILABLE, isInternetAvail) }
        // Reads back the value just written. Because the edit block applies to memory first, the
        // log shows the new value, not the old one.
        Log.w("InternetMonitor ", "onAvailable " + mPrefs.getBoolean(KEY_INTERNET_AVAILABLE, false))
    }

    /**
     * Uses a literal key rather than a companion constant. logout still removes it, because clear
     * drops every key.
     */
    fun setLiveBalance(balance: Float) {
        mPrefs.edit { putFloat("live_balance", balance) }
    }

    /**
     * The balance is kept as a 32-bit Float. For example, 123456.78 is stored as the nearest
     * float, 123456.78125, and reads back as that value.
     */
    fun getLiveBalance(): Float {
        return mPrefs.getFloat("live_balance", 0.00f)
    }

    /**
     * Defaults to false, while the display toggles below default to true.
     */
    fun isUseAliases(): Boolean {
        return mPrefs.getBoolean(KEY_USE_ALIASES, false)
    }

    fun setUseAliases(isUseAliases: Boolean) {
        mPrefs.edit { putBoolean(KEY_USE_ALIASES, isUseAliases) }
    }

    /**
     * This group of display toggles (welcome, filter switch, powered-by, capture, count, currency
     * symbol) all default to true when unset.
     */
    fun isShowWelcome(): Boolean {
        return mPrefs.getBoolean(KEY_WELCOME_MESSAGE, true)
    }

    fun setShowWelcome(isWelcome: Boolean) {
        mPrefs.edit { putBoolean(KEY_WELCOME_MESSAGE, isWelcome) }
    }

    fun isShowFilterSwitch(): Boolean {
        return mPrefs.getBoolean(KEY_FILTER_SWITCH, true)
    }

    /**
     * Writes the same key that isShowFilterSwitch reads.
     */
    fun setShowFilterSwich(isFilterSwitch: Boolean) {
        mPrefs.edit { putBoolean(KEY_FILTER_SWITCH, isFilterSwitch) }
    }

    fun isPoweredBy(): Boolean {
        return mPrefs.getBoolean(KEY_POWERED_BY, true)
    }

    fun setPoweredBy(isWelcome: Boolean) {
        mPrefs.edit { putBoolean(KEY_POWERED_BY, isWelcome) }
    }

    fun isCaptureSS(): Boolean {
        return mPrefs.getBoolean(KEY_CAPTURE, true)
    }

    fun setCaptureSS(isCapture: Boolean) {
        mPrefs.edit { putBoolean(KEY_CAPTURE, isCapture) }
    }

    fun isShowCount(): Boolean {
        return mPrefs.getBoolean(KEY_COUNT, true)
    }

    /**
     * Writes the flag that isShowCount reads.
     */
    fun setCount(isCapture: Boolean) {
        mPrefs.edit { putBoolean(KEY_COUNT, isCapture) }
    }

    fun isShowCurrencySymbol(): Boolean {
        return mPrefs.getBoolean(KEY_CURRENCY_SYMBOL, true)
    }

    /**
     * Writes the flag that isShowCurrencySymbol reads.
     */
    fun setCurrencySymbol(isShowCurrencySymbol: Boolean) {
        mPrefs.edit { putBoolean(KEY_CURRENCY_SYMBOL, isShowCurrencySymbol) }
    }

    /**
     * Stores whatever path string is given. No check is made that the path exists.
     */
    fun setHOLogo(path: String) {
        mPrefs.edit { putString(KEY_HO_ICON, path) }
    }

    fun getHOLogo(): String {
        return mPrefs.getString(KEY_HO_ICON, "")!!
    }

    fun setMessageIcon(path: String) {
        mPrefs.edit { putString(MESSAGE_ICON, path) }
    }

    fun getMessageIcon(): String {
        return mPrefs.getString(MESSAGE_ICON, "")!!
    }

    fun setMessageTitle(path: String) {
        mPrefs.edit { putString(MESSAGE_TITLE, path) }
    }

    fun getMessageTitle(): String {
        return mPrefs.getString(MESSAGE_TITLE, "")!!
    }

    fun setEninLogo(path: String) {
        mPrefs.edit { putString(KEY_ENIN_ICON, path) }
    }

    fun getEninLogo(): String {
        return mPrefs.getString(KEY_ENIN_ICON, "")!!
    }

    fun setDraftColor(color: String) {
        mPrefs.edit { putString(KEY_DRAFT_COLOR, color) }
    }

    /**
     * The colour getters default to "#000000" when nothing is stored. This applies to draft, live,
     * gullak, receipt, CDB, IB, MM, WB and PV.
     */
    fun getDraftColor(): String {
        return mPrefs.getString(KEY_DRAFT_COLOR, "#000000")!!
    }

    fun setLiveColor(color: String) {
        mPrefs.edit { putString(KEY_LIVE_COLOR, color) }
    }

    fun getLiveColor(): String {
        return mPrefs.getString(KEY_LIVE_COLOR, "#000000")!!
    }

    /**
     * The draft and live colour update flags are separate from the colour strings and default to
     * false.
     */
    fun setDraftColorUpdated(isUpdate: Boolean) {
        mPrefs.edit { putBoolean(KEY_DRAFT_COLOR_UPDATE, isUpdate) }
    }

    fun getDraftColorUpdated(): Boolean {
        return mPrefs.getBoolean(KEY_DRAFT_COLOR_UPDATE, false)
    }

    fun setLiveColorUpdated(isUpdate: Boolean) {
        mPrefs.edit { putBoolean(KEY_LIVE_COLOR_UPDATE, isUpdate) }
    }

    fun getLiveColorUpdated(): Boolean {
        return mPrefs.getBoolean(KEY_LIVE_COLOR_UPDATE, false)
    }

    fun setAccountActive(isUpdate: Boolean) {
        mPrefs.edit { putBoolean(KEY_ACCOUNT_ACTIVE, isUpdate) }
    }

    /**
     * Defaults to false, so a cleared session reads as not active until set.
     */
    fun getAccountActive(): Boolean {
        return mPrefs.getBoolean(KEY_ACCOUNT_ACTIVE, false)
    }

    fun setGullakColor(color: String) {
        mPrefs.edit { putString(KEY_GULLAK_COLOR, color) }
    }

    fun getGullakColor(): String {
        return mPrefs.getString(KEY_GULLAK_COLOR, "#000000")!!
    }

    fun setReceiptColor(color: String) {
        mPrefs.edit { putString(KEY_RECEIPT_COLOR, color) }
    }

    fun getReceiptColor(): String {
        return mPrefs.getString(KEY_RECEIPT_COLOR, "#000000")!!
    }

    fun setCDBColor(color: String) {
        mPrefs.edit { putString(KEY_CDB_COLOR, color) }
    }

    fun getCDBColor(): String {
        return mPrefs.getString(KEY_CDB_COLOR, "#000000")!!
    }

    fun setIBColor(color: String) {
        mPrefs.edit { putString(KEY_IB_COLOR, color) }
    }

    fun getIBColor(): String {
        return mPrefs.getString(KEY_IB_COLOR, "#000000")!!
    }

    fun setMMColor(color: String) {
        mPrefs.edit { putString(KEY_MM_COLOR, color) }
    }

    fun getMMColor(): String {
        return mPrefs.getString(KEY_MM_COLOR, "#000000")!!
    }

    fun setWBColor(color: String) {
        mPrefs.edit { putString(KEY_WB_COLOR, color) }
    }

    fun getWBColor(): String {
        return mPrefs.getString(KEY_WB_COLOR, "#000000")!!
    }

    fun setPVColor(color: String) {
        mPrefs.edit { putString(KEY_PV_COLOR, color) }
    }

    fun getPVColor(): String {
        return mPrefs.getString(KEY_PV_COLOR, "#000000")!!
    }

    fun setBackGroundImage(path: String) {
        mPrefs.edit { putString(KEY_BACK_GROUND_IMAGE, path) }
    }

    fun getBackGroundImage(): String {
        return mPrefs.getString(KEY_BACK_GROUND_IMAGE, "")!!
    }

    fun setWebsiteUrl(url: String) {
        mPrefs.edit { putString(KEY_WEB_URL, url) }
    }

    fun getWebsiteUrl(): String {
        return mPrefs.getString(KEY_WEB_URL, "")!!
    }

    /**
     * The currency string is stored as given and defaults to "".
     */
    fun setCurrency(currency: String) {
        mPrefs.edit { putString(KEY_CURRENCY, currency) }
    }

    fun getCurrency(): String {
        return mPrefs.getString(KEY_CURRENCY, "")!!
    }

    fun setDefaultRahebar(currency: String) {
        mPrefs.edit { putString(KEY_RAHEBAR, currency) }
    }

    fun getDefaultRahebar(): String {
        return mPrefs.getString(KEY_RAHEBAR, "")!!
    }

    /**
     * The sync and service flags below are saved to disk. They stay true across process restarts
     * until set to false or removed by a logout.
     */
    fun isSyncOpen(): Boolean {
        return mPrefs.getBoolean(KEY_SYNC_OPEN, false)
    }

    fun setSyncOpen(isSyncOpen: Boolean) {
        mPrefs.edit { putBoolean(KEY_SYNC_OPEN, isSyncOpen) }
    }

    /**
     * Defaults to false. Its key differs from the sync service and update service flags.
     */
    fun isServiceIsRunning(): Boolean {
        return mPrefs.getBoolean(KEY_SERVICE_IS_RUNNING, false)
    }

    fun setServiceIsRunning(isServiceIsRunning: Boolean) {
        mPrefs.edit { putBoolean(KEY_SERVICE_IS_RUNNING, isServiceIsRunning) }
    }

    fun isSyncCompleted(): Boolean {
        return mPrefs.getBoolean(KEY_SYNC_COMPLETED, false)
    }

    fun setSyncCompleted(isSyncCompleted: Boolean) {
        mPrefs.edit { putBoolean(KEY_SYNC_COMPLETED, isSyncCompleted) }
    }

    /**
     * Has its own key, separate from isServiceIsRunning and isUpdateServiceRunning.
     */
    fun isSyncServiceRunning(): Boolean {
        return mPrefs.getBoolean(KEY_SYNC_SERVICE_RUNNING, false)
    }

    fun setSyncServiceRunning(isSyncCompleted: Boolean) {
        mPrefs.edit { putBoolean(KEY_SYNC_SERVICE_RUNNING, isSyncCompleted) }
    }


    /**
     * Defaults to false when it was never set.
     */
    fun getSkip(): Boolean {
        return mPrefs.getBoolean(KEY_SKIP, false)
    }

    fun setSkip(isSyncCompleted: Boolean) {
        mPrefs.edit { putBoolean(KEY_SKIP, isSyncCompleted) }
    }

    fun isUpdateServiceRunning(): Boolean {
        return mPrefs.getBoolean(KEY_UPDATE_SERVICE_RUNNING, false)
    }

    fun setUpdateServiceRunning(isUpdateRunning: Boolean) {
        mPrefs.edit { putBoolean(KEY_UPDATE_SERVICE_RUNNING, isUpdateRunning) }
    }

    fun setDefaultRahebarPhoneNumber(currency: String) {
        mPrefs.edit { putString(KEY_RAHEBAR_PHONE_NUMBER, currency) }
    }

    fun getDefaultRahebarPhoneNumber(): String {
        return mPrefs.getString(KEY_RAHEBAR_PHONE_NUMBER, "")!!
    }

    /**
     * Writes user_status, which getS3Months also reads.
     */
    fun setUserStatus(hoId: Int) {
        mPrefs.edit { putInt(user_status, hoId) }
    }

    fun getUserStatus(): Int {
        return mPrefs.getInt(user_status, 0)
    }

    fun setUpdatePush(hoId: Int) {
        mPrefs.edit { putInt(update_push, hoId) }
    }

    fun getUpdatePush(): Int {
        return mPrefs.getInt(update_push, 0)
    }

    fun setVoucherShowType(voucher: Int) {
        mPrefs.edit { putInt(voucher_type, voucher) }
    }

    fun getVoucherShowType(): Int {
        return mPrefs.getInt(voucher_type, 0)
    }

    fun setBranchAutorize(hoId: Int) {
        mPrefs.edit { putInt(branch_authorize, hoId) }
    }

    fun getBranchAutorize(): Int {
        return mPrefs.getInt(branch_authorize, 0)
    }

    fun getTagLimit(): Int {
        return mPrefs.getInt(TAG_LIMIT, 0)
    }

    fun setTagLimit(tagLimit: Int) {
        mPrefs.edit { putInt(TAG_LIMIT, tagLimit) }
    }

    /**
     * Must name Companion.mpin, because the parameter mpin hides the constant of the same name.
     */
    fun setMpin(mpin: Int) {
        mPrefs.edit { putInt(Companion.mpin, mpin) }
    }

    /**
     * Returns 0 when no mpin is stored. Callers cannot tell that apart from a stored 0.
     */
    fun getMpin(): Int {
        return mPrefs.getInt(Companion.mpin, 0)
    }

    /**
     * Writes is_mpin, a separate key from the mpin value itself.
     */
    fun setIsMpin(mpin: Int) {
        mPrefs.edit { putInt(is_mpin, mpin) }
    }

    fun getIsMpin(): Int {
        return mPrefs.getInt(is_mpin, 0)
    }

    fun setIsGoogleLogin(isGoogleLogin: Int) {
        mPrefs.edit { putInt(KEY_GOOGLE_LOGIN, isGoogleLogin) }
    }

    fun getIsGoogleLogin(): Int {
        return mPrefs.getInt(KEY_GOOGLE_LOGIN, 0)
    }

    /**
     * Writes user_status, the same key as setUserStatus. For example, setS3Months(6) makes
     * getUserStatus() return 6.
     */
    fun setS3Months(hoId: Int) {
        mPrefs.edit { putInt(user_status, hoId) }
    }

    fun getS3Months(): Int {
        return mPrefs.getInt(user_status, 0)
    }

    /**
     * The date is kept as the caller's string. It is not parsed or checked.
     */
    fun getLastSyncDate(): String {
        return mPrefs.getString(LAST_SYNC_DATE, "")!!
    }

    fun setLastSyncDate(date: String) {
        mPrefs.edit { putString(LAST_SYNC_DATE, date) }
    }

    /**
     * Stores the Date as milliseconds since the epoch. getDate returns that number, and the
     * loginTime property turns it back into a Date.
     */
    fun setLoginTime(date: Date) {
        mPrefs.edit { putLong(LOGIN_DATE, date.time) }
    }

    /**
     * Never returns null, despite the nullable type. getLong returns 0 when the key is absent.
     */
    fun getDate(): Long? {
        return mPrefs.getLong(LOGIN_DATE, 0)
    }

    fun getLocalMenuName(): String {
        return mPrefs.getString(LOCAL_MENU_NAME, "")!!
    }

    fun setLocalMenuName(date: String) {
        mPrefs.edit { putString(LOCAL_MENU_NAME, date) }
    }

    fun getBookMenuName(): String {
        return mPrefs.getString(BOOK_MENU_NAME, "")!!
    }

    fun setBookMenuName(date: String) {
        mPrefs.edit { putString(BOOK_MENU_NAME, date) }
    }

    /**
     * Reads BOOK_MENU_NAME, so it returns whatever setBookMenuName or setMyAccountMenuName last
     * wrote.
     */
    fun getMyAccountMenuName(): String {
        return mPrefs.getString(BOOK_MENU_NAME, "")!!
    }

    /**
     * Overwrites the book menu name as well, because both pairs share one key.
     */
    fun setMyAccountMenuName(date: String) {
        mPrefs.edit { putString(BOOK_MENU_NAME, date) }
    }

    fun getDeviceModelName(): String {
        return mPrefs.getString(DEVICE_MODEL_NAME, "")!!
    }

    fun setDeviceModelName(date: String) {
        mPrefs.edit { putString(DEVICE_MODEL_NAME, date) }
    }

    fun getAndroidDeviceId(): String {
        return mPrefs.getString(ANDROID_DEVICE_ID, "")!!
    }

    fun setAndroidDeviceId(date: String) {
        mPrefs.edit { putString(ANDROID_DEVICE_ID, date) }
    }

    /**
     * The last-user values live in the same file, so logout() and logout(userId) both clear them
     * along with everything else.
     */
    fun getLastUserId(): Int {
        return mPrefs.getInt(KEY_LAST_USER_ID, 0)
    }

    fun setLastUserId(userId: Int) {
        mPrefs.edit { putInt(KEY_LAST_USER_ID, userId) }
    }

    fun getLastUserName(): String {
        return mPrefs.getString(KEY_LAST_USER_NAME, "")!!
    }

    fun setLastUserName(date: String) {
        mPrefs.edit { putString(KEY_LAST_USER_NAME, date) }
    }

    fun getLater(): Boolean {
        return mPrefs.getBoolean(KEY_LATER, false)
    }

    fun setLater(isLater: Boolean) {
        mPrefs.edit { putBoolean(KEY_LATER, isLater) }
    }

    fun getS3Slug(): String {
        return mPrefs.getString(KEY_S3_SLUG, "")!!
    }

    fun setS3Slug(slug: String) {
        mPrefs.edit { putString(KEY_S3_SLUG, slug) }
    }

    /**
     * The S3 values are stored and returned as given, and each defaults to "".
     */
    fun getS3Key(): String {
        return mPrefs.getString(s3_key, "")!!
    }

    fun setS3Key(key: String) {
        mPrefs.edit { putString(s3_key, key) }
    }

    fun getS3Secret(): String {
        return mPrefs.getString(s3_secret, "")!!
    }

    fun setS3Secret(secret: String) {
        mPrefs.edit { putString(s3_secret, secret) }
    }

    fun getS3Bucket(): String {
        return mPrefs.getString(s3_bucket, "")!!
    }

    fun setS3Bucket(bucket: String) {
        mPrefs.edit { putString(s3_bucket, bucket) }
    }

    fun getS3BucketSubFolder(): String {
        return mPrefs.getString(s3_bucket_sub_folder, "")!!
    }

    fun setS3BucketSubFolder(subFolder: String) {
        mPrefs.edit { putString(s3_bucket_sub_folder, subFolder) }
    }

    /**
     * The admin role id is kept as a String, not an int. It defaults to "".
     */
    fun getAdminRoleId(): String {
        return mPrefs.getString(KEY_ADMIN_ROLE_ID, "")!!
    }

    fun setAdminRoleId(adminRoleId: String) {
        mPrefs.edit { putString(KEY_ADMIN_ROLE_ID, adminRoleId) }
    }

    /**
     * An int flag that defaults to 0 when unset.
     */
    fun getIsApo(): Int {
        return mPrefs.getInt(KEY_IS_APO, 0)
    }

    fun setIsApo(isApo: Int) {
        mPrefs.edit { putInt(KEY_IS_APO, isApo) }
    }

    /**
     * An int flag that defaults to 0 when unset.
     */
    fun getIsHoOwner(): Int {
        return mPrefs.getInt(KEY_IS_HO_OWNER, 0)
    }

    fun setIsHoOwner(isHoOwner: Int) {
        mPrefs.edit { putInt(KEY_IS_HO_OWNER, isHoOwner) }
    }

    fun getAshramId(): String {
        return mPrefs.getString(KEY_ASHRAM_ID, "")!!
    }

    fun setAshramId(ashramId: String) {
        mPrefs.edit { putString(KEY_ASHRAM_ID, ashramId) }
    }

    /**
     * Returns 0 when no contra id has been stored.
     */
    fun getContraID(): Int {
        return mPrefs.getInt(KEY_CONTRA_ID, 0)
    }

    fun setContraID(contraId: Int) {
        mPrefs.edit { putInt(KEY_CONTRA_ID, contraId) }
    }

    /**
     * The branch flags below (inactive, none, offline) each default to false.
     */
    fun getInActiveBranch(): Boolean {
        return mPrefs.getBoolean(KEY_INACTIVE_BRANCH, false)
    }

    fun setInActiveBranch(isInAcive: Boolean) {
        mPrefs.edit { putBoolean(KEY_INACTIVE_BRANCH, isInAcive) }
    }

    fun getNoBranch(): Boolean {
        return mPrefs.getBoolean(KEY_NO_BRANCH, false)
    }

    fun setNoBranch(isInAcive: Boolean) {
        mPrefs.edit { putBoolean(KEY_NO_BRANCH, isInAcive) }
    }

    fun getOfflineBranch(): Boolean {
        return mPrefs.getBoolean(KEY_OFFLINE_BRANCH, false)
    }

    fun setOfflineBranch(isInAcive: Boolean) {
        mPrefs.edit { putBoolean(KEY_OFFLINE_BRANCH, isInAcive) }
    }

    fun getOpenDate(): String {
        return mPrefs.getString(KEY_OPEN_DATE, "")!!
    }

    fun setOpenDate(openDate: String) {
        mPrefs.edit { putString(KEY_OPEN_DATE, openDate) }
    }

    /**
     * Returns 0 when unset. The meaning of other values is decided by callers.
     */
    fun getShowCashBookPreviousMonth(): Int {
        return mPrefs.getInt(KEY_SHOW_CB_MONTH, 0)
    }

    fun setShowCashBookPreviousMonth(cbMonth: Int) {
        mPrefs.edit { putInt(KEY_SHOW_CB_MONTH, cbMonth) }
    }

    fun getTrustCode(): String {
        return mPrefs.getString(KEY_TRUST_CODE, "")!!
    }

    fun setTrustCode(trustCode: String) {
        mPrefs.edit { putString(KEY_TRUST_CODE, trustCode) }
    }

    /**
     * Reads the IS_GROUP_SHOW key.
     */
    fun getGroupId(): Int {
        return mPrefs.getInt(IS_GROUP_SHOW, 0)
    }

    fun setGroupId(groupId: Int) {
        mPrefs.edit { putInt(IS_GROUP_SHOW, groupId) }
    }

    // Property forms of the accessors above, for the callers that read and write them as
    // properties; the JVM names of the accessors are changed where they would clash.
    var selectedBranch: Branch @JvmName("get_selectedBranch") get() = getSelectedBranch(); @JvmName("set_selectedBranch") set(value) = setSelectedBranch(value)
    var userId: Int @JvmName("get_userId") get() = getUserId(); @JvmName("set_userId") set(value) = setUserId(value)
    /**
     * No rename is needed here. A property starting with "is" gets JVM accessors named isChecker
     * and setChecker, which differ from getIsChecker and setIsChecker.
     */
    var isChecker: Int get() = getIsChecker(); set(value) = setIsChecker(value)
    var shortCode: String @JvmName("get_shortCode") get() = getShortCode(); @JvmName("set_shortCode") set(value) = setShortCode(value)
    var currency: String @JvmName("get_currency") get() = getCurrency(); @JvmName("set_currency") set(value) = setCurrency(value)
    var accessToken: String @JvmName("get_accessToken") get() = getAccessToken(); @JvmName("set_accessToken") set(value) = setAccessToken(value)
    var s3Bucket: String @JvmName("get_s3Bucket") get() = getS3Bucket(); @JvmName("set_s3Bucket") set(value) = setS3Bucket(value)
    var s3BucketSubFolder: String @JvmName("get_s3BucketSubFolder") get() = getS3BucketSubFolder(); @JvmName("set_s3BucketSubFolder") set(value) = setS3BucketSubFolder(value)
    var merchantId: Int @JvmName("get_merchantId") get() = getMerchantId(); @JvmName("set_merchantId") set(value) = setMerchantId(value)
    var s3Key: String @JvmName("get_s3Key") get() = getS3Key(); @JvmName("set_s3Key") set(value) = setS3Key(value)
    var s3Secret: String @JvmName("get_s3Secret") get() = getS3Secret(); @JvmName("set_s3Secret") set(value) = setS3Secret(value)
    var showBal: Boolean @JvmName("get_showBal") get() = getShowBal(); @JvmName("set_showBal") set(value) = setShowBal(value)
    var deviceModelName: String @JvmName("get_deviceModelName") get() = getDeviceModelName(); @JvmName("set_deviceModelName") set(value) = setDeviceModelName(value)
    var androidDeviceId: String @JvmName("get_androidDeviceId") get() = getAndroidDeviceId(); @JvmName("set_androidDeviceId") set(value) = setAndroidDeviceId(value)
    var userStatus: Int @JvmName("get_userStatus") get() = getUserStatus(); @JvmName("set_userStatus") set(value) = setUserStatus(value)
    var firebaseToken: String @JvmName("get_firebaseToken") get() = getFirebaseToken(); @JvmName("set_firebaseToken") set(value) = setFirebaseToken(value)
    /**
     * The JVM accessors getCbMode/setCbMode differ in case from getCBMode/setCBMode, so they do
     * not clash. This property shares storage with cBMode and CBMode.
     */
    var cbMode: Int get() = getCBMode(); set(value) = setCBMode(value)
    var userName: String @JvmName("get_userName") get() = getUserName(); @JvmName("set_userName") set(value) = setUserName(value)
    var hideShowTimeStamp: Boolean @JvmName("get_hideShowTimeStamp") get() = getHideShowTimeStamp(); @JvmName("set_hideShowTimeStamp") set(value) = setHideShowTimeStamp(value)
    var userEmail: String @JvmName("get_userEmail") get() = getUserEmail(); @JvmName("set_userEmail") set(value) = setUserEmail(value)
    var allowDayLimitHO: Int @JvmName("get_allowDayLimitHO") get() = getAllowDayLimitHO(); @JvmName("set_allowDayLimitHO") set(value) = setAllowDayLimitHO(value)
    /**
     * The getter becomes isMpin(), which does not clash. The setter would become setMpin(int), the
     * same as the function above, so only the setter is renamed.
     */
    var isMpin: Int get() = getIsMpin(); @JvmName("set_isMpin") set(value) = setIsMpin(value)
    var allowDayPastLimitHO: Int @JvmName("get_allowDayPastLimitHO") get() = getAllowDayPastLimitHO(); @JvmName("set_allowDayPastLimitHO") set(value) = setAllowDayPastLimitHO(value)
    var ashramId: String @JvmName("get_ashramId") get() = getAshramId(); @JvmName("set_ashramId") set(value) = setAshramId(value)
    var s3Slug: String @JvmName("get_s3Slug") get() = getS3Slug(); @JvmName("set_s3Slug") set(value) = setS3Slug(value)
    var backGroundImage: String @JvmName("get_backGroundImage") get() = getBackGroundImage(); @JvmName("set_backGroundImage") set(value) = setBackGroundImage(value)
    var userProfileUrl: String @JvmName("get_userProfileUrl") get() = getUserProfileUrl(); @JvmName("set_userProfileUrl") set(value) = setUserProfileUrl(value)
    var mpin: Int @JvmName("get_mpin") get() = getMpin(); @JvmName("set_mpin") set(value) = setMpin(value)
    var gullakColor: String @JvmName("get_gullakColor") get() = getGullakColor(); @JvmName("set_gullakColor") set(value) = setGullakColor(value)
    var receiptColor: String @JvmName("get_receiptColor") get() = getReceiptColor(); @JvmName("set_receiptColor") set(value) = setReceiptColor(value)
    var rangeFrom: Int @JvmName("get_rangeFrom") get() = getRangeFrom(); @JvmName("set_rangeFrom") set(value) = setRangeFrom(value)
    var trustCode: String @JvmName("get_trustCode") get() = getTrustCode(); @JvmName("set_trustCode") set(value) = setTrustCode(value)
    var branchStatus: Int @JvmName("get_branchStatus") get() = getBranchStatus(); @JvmName("set_branchStatus") set(value) = setBranchStatus(value)
    var dashBoardHideShow: Int @JvmName("get_dashBoardHideShow") get() = getDashBoardHideShow(); @JvmName("set_dashBoardHideShow") set(value) = setDashBoardHideShow(value)
    var eninLogo: String @JvmName("get_eninLogo") get() = getEninLogo(); @JvmName("set_eninLogo") set(value) = setEninLogo(value)
    var websiteUrl: String @JvmName("get_websiteUrl") get() = getWebsiteUrl(); @JvmName("set_websiteUrl") set(value) = setWebsiteUrl(value)
    var messageIcon: String @JvmName("get_messageIcon") get() = getMessageIcon(); @JvmName("set_messageIcon") set(value) = setMessageIcon(value)
    var showCashBookPreviousMonth: Int @JvmName("get_showCashBookPreviousMonth") get() = getShowCashBookPreviousMonth(); @JvmName("set_showCashBookPreviousMonth") set(value) = setShowCashBookPreviousMonth(value)
    var updatePush: Int @JvmName("get_updatePush") get() = getUpdatePush(); @JvmName("set_updatePush") set(value) = setUpdatePush(value)
    var bookMenuName: String @JvmName("get_bookMenuName") get() = getBookMenuName(); @JvmName("set_bookMenuName") set(value) = setBookMenuName(value)
    var tagLimit: Int @JvmName("get_tagLimit") get() = getTagLimit(); @JvmName("set_tagLimit") set(value) = setTagLimit(value)
    /**
     * Uses the same key as mmColor below. Its JVM getter name getMMColor would clash, so it is
     * renamed.
     */
    var mMColor: String @JvmName("get_mMColor") get() = getMMColor(); @JvmName("set_mMColor") set(value) = setMMColor(value)
    var wBColor: String @JvmName("get_wBColor") get() = getWBColor(); @JvmName("set_wBColor") set(value) = setWBColor(value)
    var pVColor: String @JvmName("get_pVColor") get() = getPVColor(); @JvmName("set_pVColor") set(value) = setPVColor(value)
    var iBColor: String @JvmName("get_iBColor") get() = getIBColor(); @JvmName("set_iBColor") set(value) = setIBColor(value)
    var cDBColor: String @JvmName("get_cDBColor") get() = getCDBColor(); @JvmName("set_cDBColor") set(value) = setCDBColor(value)
    /**
     * The hoId, HOId and hOId properties all go through getHOId/setHOId, so they hold a single
     * value.
     */
    var hoId: Int get() = getHOId(); set(value) = setHOId(value)
    var enterpriseId: Int @JvmName("get_enterpriseId") get() = getEnterpriseId(); @JvmName("set_enterpriseId") set(value) = setEnterpriseId(value)
    var voucherShowType: Int @JvmName("get_voucherShowType") get() = getVoucherShowType(); @JvmName("set_voucherShowType") set(value) = setVoucherShowType(value)
    var lastUserId: Int @JvmName("get_lastUserId") get() = getLastUserId(); @JvmName("set_lastUserId") set(value) = setLastUserId(value)
    var later: Boolean @JvmName("get_later") get() = getLater(); @JvmName("set_later") set(value) = setLater(value)
    var liveColor: String @JvmName("get_liveColor") get() = getLiveColor(); @JvmName("set_liveColor") set(value) = setLiveColor(value)
    var draftColor: String @JvmName("get_draftColor") get() = getDraftColor(); @JvmName("set_draftColor") set(value) = setDraftColor(value)
    var HOId: Int @JvmName("get_HOId") get() = getHOId(); @JvmName("set_HOId") set(value) = setHOId(value)
    /**
     * Shares its value with isChecker. Only the JVM names differ.
     */
    var IsChecker: Int @JvmName("get_IsChecker") get() = getIsChecker(); @JvmName("set_IsChecker") set(value) = setIsChecker(value)
    var openDate: String @JvmName("get_openDate") get() = getOpenDate(); @JvmName("set_openDate") set(value) = setOpenDate(value)
    var rootFolder: String @JvmName("get_rootFolder") get() = getRootFolder(); @JvmName("set_rootFolder") set(value) = setRootFolder(value)
    var branchAutorize: Int @JvmName("get_branchAutorize") get() = getBranchAutorize(); @JvmName("set_branchAutorize") set(value) = setBranchAutorize(value)
    var loginType: String @JvmName("get_loginType") get() = getLoginType(); @JvmName("set_loginType") set(value) = setLoginType(value)
    var adminRoleId: String @JvmName("get_adminRoleId") get() = getAdminRoleId(); @JvmName("set_adminRoleId") set(value) = setAdminRoleId(value)
    /**
     * Kotlin names these accessors getMmColor and setMmColor, which differ in case from
     * getMMColor, so no rename is needed. The same holds for the four colour properties that
     * follow.
     */
    var mmColor: String get() = getMMColor(); set(value) = setMMColor(value)
    var pvColor: String get() = getPVColor(); set(value) = setPVColor(value)
    var ibColor: String get() = getIBColor(); set(value) = setIBColor(value)
    var cdbColor: String get() = getCDBColor(); set(value) = setCDBColor(value)
    var wbColor: String get() = getWBColor(); set(value) = setWBColor(value)
    /**
     * The getter becomes getSyncCompleted, which does not clash with isSyncCompleted(). The setter
     * name matches setSyncCompleted, so it is renamed.
     */
    var syncCompleted: Boolean get() = isSyncCompleted(); @JvmName("set_syncCompleted") set(value) = setSyncCompleted(value)
    var cBMode: Int @JvmName("get_cBMode") get() = getCBMode(); @JvmName("set_cBMode") set(value) = setCBMode(value)
    var syncOpen: Boolean get() = isSyncOpen(); @JvmName("set_syncOpen") set(value) = setSyncOpen(value)
    var localMenuName: String @JvmName("get_localMenuName") get() = getLocalMenuName(); @JvmName("set_localMenuName") set(value) = setLocalMenuName(value)
    var myAccountMenuName: String @JvmName("get_myAccountMenuName") get() = getMyAccountMenuName(); @JvmName("set_myAccountMenuName") set(value) = setMyAccountMenuName(value)
    var hOLogo: String @JvmName("get_hOLogo") get() = getHOLogo(); @JvmName("set_hOLogo") set(value) = setHOLogo(value)
    /**
     * When no login time is stored, getDate() returns 0, so this getter returns Date(0), the
     * epoch, rather than failing.
     */
    var loginTime: Date get() = Date(getDate()!!); @JvmName("set_loginTime") set(value) = setLoginTime(value)
    /**
     * Kotlin gives this property the JVM accessors isGoogleLogin and setGoogleLogin. These differ
     * from getIsGoogleLogin and setIsGoogleLogin, so they are not renamed.
     */
    var isGoogleLogin: Int get() = getIsGoogleLogin(); set(value) = setIsGoogleLogin(value)
    var provider: String @JvmName("get_provider") get() = getProvider(); @JvmName("set_provider") set(value) = setProvider(value)
    var cbFilterToggle: Boolean get() = getCBFilterToggle(); set(value) = setCBFilterToggle(value)
    var hOId: Int @JvmName("get_hOId") get() = getHOId(); @JvmName("set_hOId") set(value) = setHOId(value)
    /**
     * Read-only view of the stored login milliseconds. It is 0 when unset and never null.
     */
    val date: Long? @JvmName("get_date") get() = getDate()
    var messageTitle: String @JvmName("get_messageTitle") get() = getMessageTitle(); @JvmName("set_messageTitle") set(value) = setMessageTitle(value)
    var skip: Boolean @JvmName("get_skip") get() = getSkip(); @JvmName("set_skip") set(value) = setSkip(value)
    var groupId: Int @JvmName("get_groupId") get() = getGroupId(); @JvmName("set_groupId") set(value) = setGroupId(value)
    var liveColorUpdated: Boolean @JvmName("get_liveColorUpdated") get() = getLiveColorUpdated(); @JvmName("set_liveColorUpdated") set(value) = setLiveColorUpdated(value)
    var draftColorUpdated: Boolean @JvmName("get_draftColorUpdated") get() = getDraftColorUpdated(); @JvmName("set_draftColorUpdated") set(value) = setDraftColorUpdated(value)
    /**
     * A third name for the same CB mode key, next to cbMode and cBMode.
     */
    var CBMode: Int @JvmName("get_CBMode") get() = getCBMode(); @JvmName("set_CBMode") set(value) = setCBMode(value)
    var fiscalYear: String @JvmName("get_fiscalYear") get() = getFiscalYear(); @JvmName("set_fiscalYear") set(value) = setFiscalYear(value)
    /**
     * The getter name getUpdateServiceRunning differs from isUpdateServiceRunning(). Only the
     * setter would clash with setUpdateServiceRunning, so only it is renamed.
     */
    var updateServiceRunning: Boolean get() = isUpdateServiceRunning(); @JvmName("set_updateServiceRunning") set(value) = setUpdateServiceRunning(value)
    var visiterLogin: Boolean @JvmName("get_visiterLogin") get() = getVisiterLogin(); @JvmName("set_visiterLogin") set(value) = setVisiterLogin(value)
    var contraID: Int @JvmName("get_contraID") get() = getContraID(); @JvmName("set_contraID") set(value) = setContraID(value)
    /**
     * These read-only properties have getter JVM names equal to the isX() functions they call, so
     * each getter is renamed. They have no setters; values are written through the set functions.
     */
    val isShowCurrencySymbol: Boolean @JvmName("get_isShowCurrencySymbol") get() = isShowCurrencySymbol()
    val isUseAliases: Boolean @JvmName("get_isUseAliases") get() = isUseAliases()
    val isSubscribe: Int @JvmName("get_isSubscribe") get() = isSubscribe()
    val isPoweredBy: Boolean @JvmName("get_isPoweredBy") get() = isPoweredBy()
    val isHOSubscribe: Int @JvmName("get_isHOSubscribe") get() = isHOSubscribe()
    val isShowWelcome: Boolean @JvmName("get_isShowWelcome") get() = isShowWelcome()
    val isCaptureSS: Boolean @JvmName("get_isCaptureSS") get() = isCaptureSS()
    val isShowCount: Boolean @JvmName("get_isShowCount") get() = isShowCount()
    val isShowFilterSwitch: Boolean @JvmName("get_isShowFilterSwitch") get() = isShowFilterSwitch()
    val isUpdateServiceRunning: Boolean @JvmName("get_isUpdateServiceRunning") get() = isUpdateServiceRunning()
    val isInternetAvailable: Boolean @JvmName("get_isInternetAvailable") get() = isInternetAvailable()
    /**
     * Both accessor names would clash here, the getter with isSyncServiceRunning() and the setter
     * with setSyncServiceRunning(), so both are renamed.
     */
    var isSyncServiceRunning: Boolean @JvmName("get_isSyncServiceRunning") get() = isSyncServiceRunning(); @JvmName("set_isSyncServiceRunning") set(value) = setSyncServiceRunning(value)
    var rangeTo: Int @JvmName("get_rangeTo") get() = getRangeTo(); @JvmName("set_rangeTo") set(value) = setRangeTo(value)
    /**
     * Stored under a literal key with no companion constant. The string is saved and returned
     * without parsing, and it defaults to "".
     */
    var myAccountJsonStr: String get() = mPrefs.getString("KEY_MY_ACCOUNT_JSON", "")!!; set(value) = mPrefs.edit { putString("KEY_MY_ACCOUNT_JSON", value) }
    /**
     * Stored under a literal key and defaults to false. Like every other key, it is removed by
     * either logout call.
     */
    var isDeviceAdhar: Boolean get() = mPrefs.getBoolean("KEY_DEVICE_ADHAR", false); set(value) = mPrefs.edit { putBoolean("KEY_DEVICE_ADHAR", value) }
}
