package com.ixravex.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.PictureDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment

import com.amazonaws.HttpMethod
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomTextView
import com.ixravex.model.BranchNew
import com.ixravex.model.CommonData
import com.ixravex.model.HOBranchData
import com.ixravex.model.MenuData
import com.ixravex.model.PettyCashItem
import com.ixravex.model.SubMenu
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.CrDrItemNew
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.OpeningClosingBranchYearMonth
import com.ixravex.roomDB.entity.SbookData
import com.ixravex.roomDB.entity.User

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.math.RoundingMode
import java.net.URL
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import vi.pdfscanner.utils.SubMenuDoc

/**
 * A Kotlin object, so its fields exist once per process and every caller reads and writes the same
 * instances; state set from one screen is seen by all others.
 */
object Utils {
    /**
     * Message texts stored by setMessages and scanned by getMsg. While this is null, getMsg
     * returns "". Each element is read as a JSONObject whose first key is the message keyword.
     */
    var jsonArr: JSONArray? = null
    /**
     * Message ids, with the same shape as jsonArr, scanned by getMsgId.
     */
    var jsonArrId: JSONArray? = null
    /**
     * Fiscal-year months in order, starting at April. Index i here names the month whose calendar
     * number is arrayFiscalMonthId[i], so index 0 is Apr with 4 and index 9 is Jan with 1. The two
     * lists must stay aligned and the same length (12).
     */
    val arrayFiscalMonthName = listOf("Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec", "Jan", "Feb", "Mar")
    val arrayFiscalMonthId = listOf(4, 5, 6, 7, 8, 9, 10, 11, 12, 1, 2, 3)
    var insertOpClBalArr = ArrayList<OpeningClosingBranchYearMonth>()
    var count = 0

    /**
     * Shared day, abbreviated-month, year formatter. The month text follows the device locale, so
     * an English device prints Apr where another language prints its own abbreviation. The local
     * sdf in compareBackDate and in dateFormate2 hides this one inside those methods.
     */
    val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    /**
     * Formats the current moment with a date part and a time part, then keeps only what follows
     * the single space, so the result is the time of day alone, e.g. 14:05:09 on the 24-hour
     * clock. The JvmName gives the getter a JVM name other than getCurrentTimeStamp, which the
     * function below already uses; without it the two would clash when compiled.
     */
    val currentTimeStamp: String
        @JvmName("currentTimeStamp") get() {
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
            return simpleDateFormat.format(Date()).split(" ")[1]
        }

    /**
     * Same string as currentTimeStamp, under the getter-style name for callers that want a method.
     */
    fun getCurrentTimeStamp(): String = currentTimeStamp

    /**
     * A new Date holding the current instant; currentDateTime further down returns an equal value
     * through a Calendar.
     */
    fun getCurrentDateTime(): Date = Date()

    /**
     * Device model string from Build.MODEL, the same value that deviceModelName returns.
     */
    fun getDeviceModelName(): String = Build.MODEL

    /**
     * Output and input patterns for dateFormate1 and dateFormateForTimeStamp: text parsed with
     * sdf3 (year-month-day) is printed with sdf2 (day-month-year). Both parse leniently, the
     * SimpleDateFormat default, so a month of 13 rolls into the next year instead of failing.
     */
    val sdf2 = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    val sdf3 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())


    /**
     * Backing list for getEninMenu. saveMenu empties and refills this same instance rather than
     * replacing it, so a list obtained from the getter earlier shows the contents of the latest
     * saveMenu call.
     */
    private var menuDataListForMyBook = ArrayList<MenuData>()

    /**
     * Backing list for getAllMenu, refilled in place by saveMenu like the one above.
     */
    private var menuDataList = ArrayList<MenuData>()

    /**
     * Returns the stored list itself, not a copy. Adding to it or clearing it changes what every
     * other caller sees.
     */
    fun getEninMenu(): ArrayList<MenuData> = menuDataListForMyBook

    fun getAllMenu(): ArrayList<MenuData> = menuDataList

    /**
     * Document sub-menu entries, refilled in place by saveMenu and returned as they are by
     * getSubMenu.
     */
    private var arrSubMenu = ArrayList<SubMenuDoc>()

    fun getSubMenu(): ArrayList<SubMenuDoc> = arrSubMenu

    /**
     * Hides the soft keyboard by asking the input method manager to drop input for the window of
     * whichever view has focus. When no view in the activity has focus there is no window token to
     * pass, and the call does nothing.
     */
    fun hideKeyboard(context: Activity) {
        val view = context.currentFocus
        if (view != null) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Replaces all three stored menu lists with the given contents. Each list is cleared first and
     * then filled, so repeated calls do not pile up entries. Passing back a list obtained from
     * getEninMenu, getAllMenu or getSubMenu would clear that list before its own contents are
     * copied, leaving it empty.
     */
    fun saveMenu(eninMenuList: ArrayList<MenuData>,
                 menuList: ArrayList<MenuData>, arrSubMenuList: ArrayList<SubMenuDoc>) {
        menuDataListForMyBook.clear()
        menuDataList.clear()
        arrSubMenu.clear()
        menuDataListForMyBook.addAll(eninMenuList)
        menuDataList.addAll(menuList)
        arrSubMenu.addAll(arrSubMenuList)
    }

    /**
     * Renders the drawable's Picture onto a new ARGB_8888 bitmap of the drawable's intrinsic width
     * and height. The picture is drawn at the canvas origin without scaling, so anything outside
     * the intrinsic bounds is cut off. A drawable that reports a size of zero or -1 makes
     * createBitmap throw IllegalArgumentException.
     */
    fun drawableToBitmap(pd: PictureDrawable): Bitmap {
        val bitmap = Bitmap.createBitmap(pd.intrinsicWidth, pd.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawPicture(pd.picture)
        return bitmap
    }

    /**
     * Writes the g_white drawable as a JPEG named test.jpg at the root of external storage and
     * returns that File. The bitmap is first compressed into memory and the bytes are then written
     * in one go, replacing any earlier test.jpg.
     */
    fun saveBitmapToFile(context: Context): File {
        var file: File? = null
        try {
            val bitmap = BitmapFactory.decodeResource(context.resources,
                    R.drawable.g_white)
            val outputStream = ByteArrayOutputStream()
            // Quality 40 of 100 trades image detail for a smaller file. JPEG has no alpha channel,
            // so transparent pixels come out as a solid colour.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, outputStream)
            file = File(Environment.getExternalStorageDirectory().path + File.separator + "test.jpg")
            // Both branches end with the same file. The missing-file branch only makes sure the
            // storage directory exists before writing. The else branch rebuilds the path with a
            // doubled separator, which File normalises away.
            if (!file.exists()) {
                File(Environment.getExternalStorageDirectory().path + File.separator).mkdirs()
                Log.i("CREATEFile", "" + file.absolutePath)
            } else {
                file = File(Environment.getExternalStorageDirectory().path + File.separator + "/test.jpg")
                Log.i("GETFile", "" + file.absolutePath)
            }

            val fo = FileOutputStream(file)
            fo.write(outputStream.toByteArray())
            fo.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return file!!
    }

    /**
     * Offers the PDF stored at path, through its presigned link, to a PDF viewer on the device.
     */
    class ViewPDFDialog() : DialogFragment() {
        /**
         * Puts the path into the fragment's arguments Bundle rather than a field. After a
         * configuration change or process restart, the system rebuilds the fragment through the
         * empty constructor and restores its arguments, so the path survives where a plain field
         * would be lost.
         */
        constructor(path: String) : this() { arguments = Bundle().apply { putString("path", path) } }
        /**
         * Read from the arguments on each use. requireArguments and the !! both throw if the
         * fragment was created without going through the path constructor.
         */
        private val path: String get() = requireArguments().getString("path")!!
        /**
         * Resolved from the application component on each access; it supplies the S3 key, secret
         * and bucket used for signing.
         */
        private val sessionManager: SessionManager get() = PiggycoinApplication.appComponent().sessionManager()
        /**
         * Valid only while the fragment is attached, since requireActivity throws otherwise; here
         * it is read while the dialog is built and when the button is clicked.
         */
        private val owner: Activity get() = requireActivity()
        /**
         * Builds an alert titled with the file name, the text after the last '/', e.g.
         * reports/q1.pdf shows q1.pdf; a path with no '/' is shown whole. Cancel only dismisses.
         * The presigned link is made when View is tapped, so its one-hour lifetime counts from the
         * tap, not from when the dialog opened.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
                AlertDialog.Builder(owner).setTitle(path.substringAfterLast('/'))
                        .setPositiveButton(R.string.view_pdf) { _, _ ->
                            val intent = Intent(Intent.ACTION_VIEW)
                            // The application/pdf type limits the chooser to apps that declare
                            // they open PDFs. A path without https comes back from
                            // getPrivateUrlFromAWS unchanged and is parsed as it stands.
                            intent.setDataAndType(Uri.parse(Utils.getPrivateUrlFromAWS(sessionManager, path)), "application/pdf")
                            // Wrapping the intent in a chooser asks the user to pick a viewer each
                            // time, with the file name as the chooser title.
                            owner.startActivity(Intent.createChooser(intent, path.substringAfterLast('/')))
                        }
                        .setNegativeButton(R.string.cancel, null).create()
    }

    /**
     * Width and height of the image file at fileName, read from its header only; -1 each when the
     * file can't be decoded.
     */
    fun getImageSize(fileName: String): Pair<Int, Int> {
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile allocates no pixels and returns null. Only the
        // header is read into outWidth and outHeight, so even a large image costs almost no memory
        // here.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(fileName, options)
        return Pair(options.outWidth, options.outHeight)
    }

    /**
     * Shares the presigned link of the stored image at path, as the file lists' share buttons do.
     */
    fun openImage(context: Context?, sessionManager: SessionManager, path: String) {
        ShareImage.shareImage(getPrivateUrlFromAWS(sessionManager, path), context)
    }

    /**
     * Opens a PDF on local storage in an external viewer. Another app can't be given a raw file
     * path, so the file is wrapped in a content URI from the app's FileProvider. getUriForFile
     * throws IllegalArgumentException when the file lies outside the paths that provider is set up
     * to share.
     */
    fun openPDF(context: Context, pdfFile: String) {

        val file = File(pdfFile)


        val intent = Intent(Intent.ACTION_VIEW)

        // The authority string must match the one the FileProvider is registered under;
        // getUrisFromNotes uses the same string.
        val apkURI = FileProvider.getUriForFile(
                context,
                "com.bre.provider", file)
        intent.setDataAndType(apkURI, "application/pdf")
        // FLAG_GRANT_READ_URI_PERMISSION lets the viewer read this one content URI.
        // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack, so leaving it returns
        // here. If no installed app can show PDFs, startActivity throws ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    fun createMultiPart(docFile: File): List<MultipartBody.Part> {
        val parts = ArrayList<MultipartBody.Part>()
        for (index in 0..0) {

            if (docFile != null) {
                val fileKey = String.format("invoice_file_ib[%d]", index)
                val reqFile = docFile.asRequestBody("image/*".toMediaTypeOrNull())
                val body = MultipartBody.Part.createFormData(fileKey, docFile.name, reqFile)
                parts.add(body)
            }

        }
        return parts
    }

    /**
     * GONE removes the view from layout as well as hiding it, so the surrounding views close the
     * gap; INVISIBLE would keep the space.
     */
    fun showHidePoweredBy(isShow: Boolean, tvPoweredBy: CustomTextView) {
        if (isShow) {
            tvPoweredBy.visibility = View.VISIBLE
        } else {
            tvPoweredBy.visibility = View.GONE
        }
    }

    /**
     * Reports whether the active network is Wi-Fi or mobile. On every path it stores the answer in
     * the session manager before returning, so a call also refreshes the app's cached connectivity
     * flag. Outside API 28 only the transport type is tested, not whether the internet is actually
     * reachable through it, so Wi-Fi without internet still counts as true, while Ethernet and
     * other transports count as false.
     */
    fun isInternetConnectionAvail(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Before API 23 there is no activeNetwork, so the older NetworkInfo is used. A connected
        // network of type Wi-Fi or mobile gives true, and no active network gives false.
        return if (Build.VERSION.SDK_INT < 23) {
            val ni = connectivityManager.activeNetworkInfo
            if (ni != null) {
                val isInternet = ni.isConnected && (ni.type == ConnectivityManager.TYPE_WIFI || ni.type == ConnectivityManager.TYPE_MOBILE)
                PiggycoinApplication.appComponent().sessionManager().setInternetAvailable(isInternet)
                isInternet
            } else false.also { PiggycoinApplication.appComponent().sessionManager().setInternetAvailable(it) }
        } else {
            val n = connectivityManager.activeNetwork
            if (n != null) {
                // On API 28 exactly, the return inside this branch leaves the whole method with
                // the result of isNetworkConnected. That check asks only whether the active
                // network is connected, whatever its transport. So nc is assigned only on the
                // other versions from 23 up.
                val nc = if (Build.VERSION.SDK_INT == 28) {
                    return isNetworkConnected(context).also { PiggycoinApplication.appComponent().sessionManager().setInternetAvailable(it) }
                } else {
                    connectivityManager.getNetworkCapabilities(n)
                }
                // Only the transport of the active network is checked here; whether the network
                // has validated internet access is not looked at.
                val isInternet = nc!!.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                PiggycoinApplication.appComponent().sessionManager().setInternetAvailable(isInternet)
                isInternet
            } else false.also { PiggycoinApplication.appComponent().sessionManager().setInternetAvailable(it) }

        }
    }

    /**
     * Connectivity test through the older NetworkInfo API: true when an active network exists and
     * reports itself connected, false when there is none. Within this object it serves the API 28
     * case of isInternetConnectionAvail.
     */
    private fun isNetworkConnected(context: Context): Boolean {

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (cm.activeNetworkInfo != null) {
            cm.activeNetworkInfo.isConnected
        } else {
            false
        }
    }

    /**
     * Returns true when a process of this app currently has foreground importance. The app's
     * process is recognised by a process name equal to the package name, so only the default
     * process counts; processes declared with their own name do not match. A null process list
     * gives false.
     */
    fun isAppOnForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses ?: return false
        val packageName = context.packageName
        for (appProcess in appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == packageName) {
                return true
            }
        }
        return false
    }

    /**
     * Builds a new User from the given profile values. Four optional strings (the government id,
     * document name, document image path and profile image path) are written only when non-empty,
     * so an empty argument leaves the User's default in place instead of storing "". Every other
     * argument is assigned as given, empty strings included.
     */
    fun updateUser(userId: Int, emailId: String, phoneNumber: String, phoneNumberOTP: String, firstName: String, lastName: String,
                   gender: Int, address: String, countryId: Int, stateId: Int, cityId: Int, cityName: String, zipcode: String,
                   documentIdNumber: Int, title: Int, set_mpin: Int, docPath: String, profilePath: String,
                   titleName: String, govId: String, documentName: String, hideShowTimeStamp: Int, outside_open: Int): User {
        val user = User()
        user.userId = userId
        user.email = emailId
        user.phone = phoneNumber
        user.phone_otp = phoneNumberOTP
        user.fname = firstName
        user.lname = lastName
        user.gender = gender
        user.address = address
        user.country_id = countryId
        user.state_id = stateId
        user.city_id = cityId
        user.city = cityName
        user.zipcode = zipcode
        user.document_id = documentIdNumber
        if (!TextUtils.isEmpty(govId)) user.govt_id_number = govId
        if (!TextUtils.isEmpty(documentName)) user.document_name = documentName
        user.title = title
        user.set_mpin = set_mpin
        if (!TextUtils.isEmpty(docPath)) user.document_image = docPath
        if (!TextUtils.isEmpty(profilePath)) user.logo_url = profilePath
        user.title_name = titleName
        user.hide_show_timestamp = hideShowTimeStamp
        user.outside_open = outside_open
        return user
    }

    /**
     * Copies a head-office branch from the network model into the HOBranch entity one field at a
     * time. The entity's userId comes from the model's user_id. Every field is assigned directly,
     * with none of the empty-string or zero handling that the branch converters below apply.
     */
    fun setHOData(hoBranchData: HOBranchData, userId: Int): HOBranch {
        val hOBranch = HOBranch()
        hOBranch.id=hoBranchData.id
        hOBranch.u_id=hoBranchData.u_id
        hOBranch.userId=hoBranchData.user_id
        hOBranch.name=hoBranchData.name
        hOBranch.ashram_id=hoBranchData.ashram_id
        hOBranch.country_id=hoBranchData.country_id
        hOBranch.country=hoBranchData.country
        hOBranch.state_id=hoBranchData.state_id
        hOBranch.state=hoBranchData.state
        hOBranch.city_id=hoBranchData.city_id
        hOBranch.city=hoBranchData.city
        hOBranch.pincode=hoBranchData.pincode
        hOBranch.full_address=hoBranchData.full_address
        hOBranch.cash_balance=hoBranchData.cash_balance
        hOBranch.parent_merchant_id=hoBranchData.parent_merchant_id
        hOBranch.parent_branch_avail=hoBranchData.parent_branch_avail
        hOBranch.rahebar_id=hoBranchData.rahebar_id
        hOBranch.enterprise_accounting=hoBranchData.enterprise_accounting
        hOBranch.enterprise_accounting_id=hoBranchData.enterprise_accounting_id
        hOBranch.rahebar_name=hoBranchData.rahebar_name
        hOBranch.rahebar_phone=hoBranchData.rahebar_phone
        hOBranch.logo=hoBranchData.logo
        hOBranch.parent_branch=hoBranchData.parent_branch
        hOBranch.website_url=hoBranchData.website_url
        hOBranch.agent_types_name=hoBranchData.agent_types_name
        hOBranch.agent_types_id=hoBranchData.agent_types_id
        hOBranch.rahebar_assign=hoBranchData.rahebar_assign
        hOBranch.currency=hoBranchData.currency
        hOBranch.branch_id_range_from=hoBranchData.branch_id_range_from
        hOBranch.branch_id_range_to=hoBranchData.branch_id_range_to
        hOBranch.cash_in_hand_limit=hoBranchData.cash_in_hand_limit
        hOBranch.cash_in_hand_limit_enable=hoBranchData.cash_in_hand_limit_enable
        hOBranch.ho_is_subscribe=hoBranchData.ho_is_subscribe
        hOBranch.trust_code=hoBranchData.trust_code
        hOBranch.receipt_number_prefix=hoBranchData.receipt_number_prefix
        hOBranch.set_mpin=hoBranchData.set_mpin
        hOBranch.contact_help_number=hoBranchData.contact_help_number
        hOBranch.show_msg=hoBranchData.show_msg
        hOBranch.cih_live_balance_color=hoBranchData.cih_live_balance_color
        hOBranch.cih_draft_balance_color=hoBranchData.cih_draft_balance_color
        hOBranch.cheakerDayClose=hoBranchData.cheakerDayClose
        hOBranch.branch_authorise=hoBranchData.branch_authorise
        hOBranch.allow_past_day_after_open_day=hoBranchData.allow_past_day_after_open_day
        hOBranch.allow_past_day_limit=hoBranchData.allow_past_day_limit
        hOBranch.parentOpenDate=hoBranchData.parentOpenDate
        hOBranch.cb_mode=hoBranchData.cb_mode
        hOBranch.message_title=hoBranchData.message_title
        hOBranch.message_icon=hoBranchData.message_icon
        hOBranch.folder_name=hoBranchData.folder_name
        hOBranch.sub_folder_name=hoBranchData.sub_folder_name
        hOBranch.s3_slug=hoBranchData.s3_slug
        hOBranch.s3_key=hoBranchData.s3_key
        hOBranch.s3_secret=hoBranchData.s3_secret
        hOBranch.enterprise_id=hoBranchData.enterprise_id
        hOBranch.show_previous_month=hoBranchData.show_previous_month
        return hOBranch
    }

    /**
     * Converts a stored Branch into the BranchNew model, taking the user id from the argument
     * rather than from the branch. From invoice_file onward, empty text fields become "" and ids
     * that are not positive become 0; for example, a reason_list_id of -1 arrives as 0. checker_id
     * and checker_username are copied only when non-empty, so otherwise BranchNew keeps its own
     * default. parent_merchant_name is not among the copied fields.
     */
    fun setBranchData(branchData: Branch, userId: Int): BranchNew {
        val branchNew = BranchNew()
        branchNew.id = branchData.id
        branchNew.userId = userId
        branchNew.name = branchData.name
        branchNew.ashram_id = branchData.ashram_id
        branchNew.pancard = branchData.pancard
        branchNew.trust_code = branchData.trust_code
        branchNew.receipt_number_prefix = branchData.receipt_number_prefix
        branchNew.country_id = branchData.country_id
        branchNew.country = branchData.country
        branchNew.state_id = branchData.state_id
        branchNew.state = branchData.state
        branchNew.city_id = branchData.city_id
        branchNew.city = branchData.city
        branchNew.pincode = branchData.pincode
        branchNew.full_address = branchData.full_address
        branchNew.cash_balance = branchData.cash_balance
        branchNew.parent_merchant_id = branchData.parent_merchant_id
        branchNew.parent_merchant_ashram_id = branchData.parent_merchant_ashram_id
        branchNew.parent_branch = branchData.parent_branch
        branchNew.rahebar_id = branchData.rahebar_id
        branchNew.rahebar_name = branchData.rahebar_name
        branchNew.rahebar_phone = branchData.rahebar_phone
        branchNew.logo = branchData.logo
        branchNew.cash_book_active = branchData.cash_book_active
        branchNew.allow_past_day_limit = branchData.allow_past_day_limit
        branchNew.auto_sweep = branchData.auto_sweep
        branchNew.status = branchData.status
        branchNew.parent_merchant_is_cash_book_active = branchData.parent_merchant_is_cash_book_active
        branchNew.parent_merchant_state_id = branchData.parent_merchant_state_id
        branchNew.parent_merchant_state = branchData.parent_merchant_state
        branchNew.parent_merchant_city_id = branchData.parent_merchant_city_id
        branchNew.parent_merchant_city = branchData.parent_merchant_city
        branchNew.payment_status = branchData.payment_status
        branchNew.offlineBranch = branchData.offlineBranch
        branchNew.offlineBranchEdit = branchData.offlineBranchEdit
        branchNew.draft_balance = branchData.draft_balance
        branchNew.opening_balance = branchData.opening_balance
        branchNew.display_net_balance = branchData.display_net_balance
        branchNew.effective_date = branchData.effective_date
        branchNew.assign_value = branchData.assign_value
        branchNew.opening_net_balance = branchData.opening_net_balance
        branchNew.closing_net_balance = branchData.closing_net_balance
        branchNew.last_close_date = branchData.last_close_date
        branchNew.open_date = branchData.open_date
        branchNew.cheaker_checked_date = branchData.cheaker_checked_date
        branchNew.transactionMaxDate = branchData.transactionMaxDate
        branchNew.approveOpeningBalance = branchData.approveOpeningBalance
        branchNew.dayCloseBalance = branchData.dayCloseBalance
        branchNew.dayCloseDate = branchData.dayCloseDate
        branchNew.dayopenBalance = branchData.dayopenBalance
        branchNew.dayopenDayTotal = branchData.dayopenDayTotal
        branchNew.dayopenDate = branchData.dayopenDate
        branchNew.userParentbranchid = branchData.userParentbranchid
        branchNew.user_name = branchData.user_name
        branchNew.created_at = branchData.created_at
        branchNew.fiscal_year = branchData.fiscal_year
        branchNew.CB_Start_FY = branchData.CB_Start_FY
        branchNew.day_book_api_call = branchData.day_book_api_call
        branchNew.e_name = branchData.e_name
        branchNew.check_daily_expense_limit = branchData.check_daily_expense_limit
        // TextUtils.isEmpty is true for both null and "", so in either case the field gets "".
        branchNew.invoice_file = if (!TextUtils.isEmpty(branchData.invoice_file)) branchData.invoice_file else ""
        branchNew.set_mpin = branchData.set_mpin
        if (!TextUtils.isEmpty(branchData.checker_id)) {
            branchNew.checker_id = branchData.checker_id
        }
        if (!TextUtils.isEmpty(branchData.checker_username)) {
            branchNew.checker_username = branchData.checker_username
        }
        branchNew.cheakerDayClose = branchData.cheakerDayClose
        branchNew.allow_past_day_after_open_day = branchData.allow_past_day_after_open_day
        branchNew.startMonthDate = branchData.startMonthDate
        branchNew.parentOpenDate = branchData.parentOpenDate
        branchNew.contact_name = branchData.contact_name
        branchNew.CB_Start_month = branchData.CB_Start_month
        branchNew.contact_phone = branchData.contact_phone
        branchNew.reason_list_id = if (branchData.reason_list_id > 0) branchData.reason_list_id else 0
        branchNew.dop_name = if (!TextUtils.isEmpty(branchData.dop_name)) branchData.dop_name else ""
        branchNew.dop_slug = if (!TextUtils.isEmpty(branchData.dop_slug)) branchData.dop_slug else ""
        branchNew.cr_account_head = if (branchData.cr_account_head > 0) branchData.cr_account_head else 0
        branchNew.cr_account_head_name = if (!TextUtils.isEmpty(branchData.cr_account_head_name)) branchData.cr_account_head_name else ""
        branchNew.dr_account_head = if (branchData.dr_account_head > 0) branchData.dr_account_head else 0
        branchNew.dr_account_head_name = if (!TextUtils.isEmpty(branchData.dr_account_head_name)) branchData.dr_account_head_name else ""
        branchNew.payment_mode = if (branchData.payment_mode > 0) branchData.payment_mode else 0
        branchNew.payment_mode_name = if (!TextUtils.isEmpty(branchData.payment_mode_name)) branchData.payment_mode_name else ""
        branchNew.payment_modes_slug = if (!TextUtils.isEmpty(branchData.payment_modes_slug)) branchData.payment_modes_slug else ""
        branchNew.transaction_id = if (branchData.transaction_id > 0) branchData.transaction_id else 0
        branchNew.transaction_status = if (!TextUtils.isEmpty(branchData.transaction_status)) branchData.transaction_status else ""
        branchNew.status_slug = if (!TextUtils.isEmpty(branchData.status_slug)) branchData.status_slug else ""
        branchNew.enterprise_accounting = if (!TextUtils.isEmpty(branchData.enterprise_accounting)) branchData.enterprise_accounting else ""
        branchNew.office_branch_incharge = if (!TextUtils.isEmpty(branchData.office_branch_incharge)) branchData.office_branch_incharge else ""
        branchNew.incharge_branch_no = if (!TextUtils.isEmpty(branchData.incharge_branch_no)) branchData.incharge_branch_no else ""
        branchNew.landline = branchData.landline
        return branchNew
    }

    /**
     * Reverse of setBranchData, from BranchNew back to a Branch entity, with the same empty-to-""
     * and non-positive-to-0 rules. The copied fields differ: parent_merchant_name is copied here
     * but not by setBranchData. set_mpin, cheakerDayClose and allow_past_day_after_open_day are
     * not copied here, so a Branch made by this method has the Branch defaults for those three.
     */
    fun setBranchDataNew(branchData: BranchNew, userId: Int): Branch {
        val branch = Branch()
        branch.id = branchData.id
        branch.userId = userId
        branch.name = branchData.name
        branch.ashram_id = branchData.ashram_id
        branch.pancard = branchData.pancard
        branch.trust_code = branchData.trust_code
        branch.receipt_number_prefix = branchData.receipt_number_prefix
        branch.country_id = branchData.country_id
        branch.country = branchData.country
        branch.state_id = branchData.state_id
        branch.state = branchData.state
        branch.city_id = branchData.city_id
        branch.city = branchData.city
        branch.pincode = branchData.pincode
        branch.full_address = branchData.full_address
        branch.cash_balance = branchData.cash_balance
        branch.parent_merchant_id = branchData.parent_merchant_id
        branch.parent_merchant_ashram_id = branchData.parent_merchant_ashram_id
        branch.parent_merchant_name = branchData.parent_merchant_name
        branch.parent_branch = branchData.parent_branch
        branch.rahebar_id = branchData.rahebar_id
        branch.rahebar_name = branchData.rahebar_name
        branch.rahebar_phone = branchData.rahebar_phone
        branch.logo = branchData.logo
        branch.cash_book_active = branchData.cash_book_active
        branch.allow_past_day_limit = branchData.allow_past_day_limit
        branch.auto_sweep = branchData.auto_sweep
        branch.status = branchData.status
        branch.parent_merchant_is_cash_book_active = branchData.parent_merchant_is_cash_book_active
        branch.parent_merchant_state_id = branchData.parent_merchant_state_id
        branch.parent_merchant_state = branchData.parent_merchant_state
        branch.parent_merchant_city_id = branchData.parent_merchant_city_id
        branch.parent_merchant_city = branchData.parent_merchant_city
        branch.payment_status = branchData.payment_status
        branch.offlineBranch = branchData.offlineBranch
        branch.offlineBranchEdit = branchData.offlineBranchEdit
        branch.draft_balance = branchData.draft_balance
        branch.opening_balance = branchData.opening_balance
        branch.display_net_balance = branchData.display_net_balance
        branch.effective_date = branchData.effective_date
        branch.assign_value = branchData.assign_value
        branch.opening_net_balance = branchData.opening_net_balance
        branch.closing_net_balance = branchData.closing_net_balance
        branch.last_close_date = branchData.last_close_date
        branch.open_date = branchData.open_date
        branch.cheaker_checked_date = branchData.cheaker_checked_date
        branch.transactionMaxDate = branchData.transactionMaxDate
        branch.approveOpeningBalance = branchData.approveOpeningBalance
        branch.dayCloseBalance = branchData.dayCloseBalance
        branch.dayCloseDate = branchData.dayCloseDate
        branch.dayopenBalance = branchData.dayopenBalance
        branch.dayopenDayTotal = branchData.dayopenDayTotal
        branch.dayopenDate = branchData.dayopenDate
        branch.userParentbranchid = branchData.userParentbranchid
        branch.user_name = branchData.user_name
        branch.created_at = branchData.created_at
        branch.fiscal_year = branchData.fiscal_year
        branch.CB_Start_FY = branchData.CB_Start_FY
        branch.day_book_api_call = branchData.day_book_api_call
        branch.e_name = branchData.e_name
        branch.check_daily_expense_limit = branchData.check_daily_expense_limit
        branch.invoice_file = if (!TextUtils.isEmpty(branchData.invoice_file)) branchData.invoice_file else ""
        if (!TextUtils.isEmpty(branchData.checker_id)) {
            branch.checker_id = branchData.checker_id
        }
        if (!TextUtils.isEmpty(branchData.checker_username)) {
            branch.checker_username = branchData.checker_username
        }
        branch.startMonthDate = branchData.startMonthDate
        branch.parentOpenDate = branchData.parentOpenDate
        branch.contact_name = branchData.contact_name
        branch.CB_Start_month = branchData.CB_Start_month
        branch.contact_phone = branchData.contact_phone
        branch.reason_list_id = if (branchData.reason_list_id > 0) branchData.reason_list_id else 0
        branch.dop_name = if (!TextUtils.isEmpty(branchData.dop_name)) branchData.dop_name else ""
        branch.dop_slug = if (!TextUtils.isEmpty(branchData.dop_slug)) branchData.dop_slug else ""
        branch.cr_account_head = if (branchData.cr_account_head > 0) branchData.cr_account_head else 0
        branch.cr_account_head_name = if (!TextUtils.isEmpty(branchData.cr_account_head_name)) branchData.cr_account_head_name else ""
        branch.dr_account_head = if (branchData.dr_account_head > 0) branchData.dr_account_head else 0
        branch.dr_account_head_name = if (!TextUtils.isEmpty(branchData.dr_account_head_name)) branchData.dr_account_head_name else ""
        branch.payment_mode = if (branchData.payment_mode > 0) branchData.payment_mode else 0
        branch.payment_mode_name = if (!TextUtils.isEmpty(branchData.payment_mode_name)) branchData.payment_mode_name else ""
        branch.payment_modes_slug = if (!TextUtils.isEmpty(branchData.payment_modes_slug)) branchData.payment_modes_slug else ""
        branch.transaction_id = if (branchData.transaction_id > 0) branchData.transaction_id else 0
        branch.transaction_status = if (!TextUtils.isEmpty(branchData.transaction_status)) branchData.transaction_status else ""
        branch.status_slug = if (!TextUtils.isEmpty(branchData.status_slug)) branchData.status_slug else ""
        branch.enterprise_accounting = if (!TextUtils.isEmpty(branchData.enterprise_accounting)) branchData.enterprise_accounting else ""
        branch.office_branch_incharge = if (!TextUtils.isEmpty(branchData.office_branch_incharge)) branchData.office_branch_incharge else ""
        branch.incharge_branch_no = if (!TextUtils.isEmpty(branchData.incharge_branch_no)) branchData.incharge_branch_no else ""
        branch.landline = branchData.landline
        return branch
    }

    /**
     * Same mapping as setBranchData, except that enterprise_accounting is not copied, so the
     * result keeps BranchNew's default for it.
     */
    fun setBranchDataSub(branchData: Branch, userId: Int): BranchNew {
        val branchNew = BranchNew()
        branchNew.id = branchData.id
        branchNew.userId = userId
        branchNew.name = branchData.name
        branchNew.ashram_id = branchData.ashram_id
        branchNew.pancard = branchData.pancard
        branchNew.trust_code = branchData.trust_code
        branchNew.receipt_number_prefix = branchData.receipt_number_prefix
        branchNew.country_id = branchData.country_id
        branchNew.country = branchData.country
        branchNew.state_id = branchData.state_id
        branchNew.state = branchData.state
        branchNew.city_id = branchData.city_id
        branchNew.city = branchData.city
        branchNew.pincode = branchData.pincode
        branchNew.full_address = branchData.full_address
        branchNew.cash_balance = branchData.cash_balance
        branchNew.parent_merchant_id = branchData.parent_merchant_id
        branchNew.parent_merchant_ashram_id = branchData.parent_merchant_ashram_id
        branchNew.parent_branch = branchData.parent_branch
        branchNew.rahebar_id = branchData.rahebar_id
        branchNew.rahebar_name = branchData.rahebar_name
        branchNew.rahebar_phone = branchData.rahebar_phone
        branchNew.logo = branchData.logo
        branchNew.cash_book_active = branchData.cash_book_active
        branchNew.allow_past_day_limit = branchData.allow_past_day_limit
        branchNew.auto_sweep = branchData.auto_sweep
        branchNew.status = branchData.status
        branchNew.parent_merchant_is_cash_book_active = branchData.parent_merchant_is_cash_book_active
        branchNew.parent_merchant_state_id = branchData.parent_merchant_state_id
        branchNew.parent_merchant_state = branchData.parent_merchant_state
        branchNew.parent_merchant_city_id = branchData.parent_merchant_city_id
        branchNew.parent_merchant_city = branchData.parent_merchant_city
        branchNew.payment_status = branchData.payment_status
        branchNew.offlineBranch = branchData.offlineBranch
        branchNew.offlineBranchEdit = branchData.offlineBranchEdit
        branchNew.draft_balance = branchData.draft_balance
        branchNew.opening_balance = branchData.opening_balance
        branchNew.display_net_balance = branchData.display_net_balance
        branchNew.effective_date = branchData.effective_date
        branchNew.assign_value = branchData.assign_value
        branchNew.opening_net_balance = branchData.opening_net_balance
        branchNew.closing_net_balance = branchData.closing_net_balance
        branchNew.last_close_date = branchData.last_close_date
        branchNew.open_date = branchData.open_date
        branchNew.cheaker_checked_date = branchData.cheaker_checked_date
        branchNew.transactionMaxDate = branchData.transactionMaxDate
        branchNew.approveOpeningBalance = branchData.approveOpeningBalance
        branchNew.dayCloseBalance = branchData.dayCloseBalance
        branchNew.dayCloseDate = branchData.dayCloseDate
        branchNew.dayopenBalance = branchData.dayopenBalance
        branchNew.dayopenDayTotal = branchData.dayopenDayTotal
        branchNew.dayopenDate = branchData.dayopenDate
        branchNew.userParentbranchid = branchData.userParentbranchid
        branchNew.user_name = branchData.user_name
        branchNew.created_at = branchData.created_at
        branchNew.fiscal_year = branchData.fiscal_year
        branchNew.CB_Start_FY = branchData.CB_Start_FY
        branchNew.day_book_api_call = branchData.day_book_api_call
        branchNew.e_name = branchData.e_name
        branchNew.check_daily_expense_limit = branchData.check_daily_expense_limit
        branchNew.invoice_file = if (!TextUtils.isEmpty(branchData.invoice_file)) branchData.invoice_file else ""
        branchNew.set_mpin = branchData.set_mpin
        if (!TextUtils.isEmpty(branchData.checker_id)) {
            branchNew.checker_id = branchData.checker_id
        }
        if (!TextUtils.isEmpty(branchData.checker_username)) {
            branchNew.checker_username = branchData.checker_username
        }
        branchNew.cheakerDayClose = branchData.cheakerDayClose
        branchNew.allow_past_day_after_open_day = branchData.allow_past_day_after_open_day
        branchNew.startMonthDate = branchData.startMonthDate
        branchNew.parentOpenDate = branchData.parentOpenDate
        branchNew.contact_name = branchData.contact_name
        branchNew.CB_Start_month = branchData.CB_Start_month
        branchNew.contact_phone = branchData.contact_phone
        branchNew.reason_list_id = if (branchData.reason_list_id > 0) branchData.reason_list_id else 0
        branchNew.dop_name = if (!TextUtils.isEmpty(branchData.dop_name)) branchData.dop_name else ""
        branchNew.dop_slug = if (!TextUtils.isEmpty(branchData.dop_slug)) branchData.dop_slug else ""
        branchNew.cr_account_head = if (branchData.cr_account_head > 0) branchData.cr_account_head else 0
        branchNew.cr_account_head_name = if (!TextUtils.isEmpty(branchData.cr_account_head_name)) branchData.cr_account_head_name else ""
        branchNew.dr_account_head = if (branchData.dr_account_head > 0) branchData.dr_account_head else 0
        branchNew.dr_account_head_name = if (!TextUtils.isEmpty(branchData.dr_account_head_name)) branchData.dr_account_head_name else ""
        branchNew.payment_mode = if (branchData.payment_mode > 0) branchData.payment_mode else 0
        branchNew.payment_mode_name = if (!TextUtils.isEmpty(branchData.payment_mode_name)) branchData.payment_mode_name else ""
        branchNew.payment_modes_slug = if (!TextUtils.isEmpty(branchData.payment_modes_slug)) branchData.payment_modes_slug else ""
        branchNew.transaction_id = if (branchData.transaction_id > 0) branchData.transaction_id else 0
        branchNew.transaction_status = if (!TextUtils.isEmpty(branchData.transaction_status)) branchData.transaction_status else ""
        branchNew.status_slug = if (!TextUtils.isEmpty(branchData.status_slug)) branchData.status_slug else ""
        branchNew.office_branch_incharge = if (!TextUtils.isEmpty(branchData.office_branch_incharge)) branchData.office_branch_incharge else ""
        branchNew.incharge_branch_no = if (!TextUtils.isEmpty(branchData.incharge_branch_no)) branchData.incharge_branch_no else ""
        branchNew.landline = branchData.landline
        return branchNew
    }

    /**
     * Same mapping as setBranchDataNew, except that enterprise_accounting is not copied, so the
     * Branch keeps its default for it.
     */
    fun setBranchDataNewSub(branchData: BranchNew, userId: Int): Branch {
        val branch = Branch()
        branch.id = branchData.id
        branch.userId = userId
        branch.name = branchData.name
        branch.ashram_id = branchData.ashram_id
        branch.pancard = branchData.pancard
        branch.trust_code = branchData.trust_code
        branch.receipt_number_prefix = branchData.receipt_number_prefix
        branch.country_id = branchData.country_id
        branch.country = branchData.country
        branch.state_id = branchData.state_id
        branch.state = branchData.state
        branch.city_id = branchData.city_id
        branch.city = branchData.city
        branch.pincode = branchData.pincode
        branch.full_address = branchData.full_address
        branch.cash_balance = branchData.cash_balance
        branch.parent_merchant_id = branchData.parent_merchant_id
        branch.parent_merchant_ashram_id = branchData.parent_merchant_ashram_id
        branch.parent_merchant_name = branchData.parent_merchant_name
        branch.parent_branch = branchData.parent_branch
        branch.rahebar_id = branchData.rahebar_id
        branch.rahebar_name = branchData.rahebar_name
        branch.rahebar_phone = branchData.rahebar_phone
        branch.logo = branchData.logo
        branch.cash_book_active = branchData.cash_book_active
        branch.allow_past_day_limit = branchData.allow_past_day_limit
        branch.auto_sweep = branchData.auto_sweep
        branch.status = branchData.status
        branch.parent_merchant_is_cash_book_active = branchData.parent_merchant_is_cash_book_active
        branch.parent_merchant_state_id = branchData.parent_merchant_state_id
        branch.parent_merchant_state = branchData.parent_merchant_state
        branch.parent_merchant_city_id = branchData.parent_merchant_city_id
        branch.parent_merchant_city = branchData.parent_merchant_city
        branch.payment_status = branchData.payment_status
        branch.offlineBranch = branchData.offlineBranch
        branch.offlineBranchEdit = branchData.offlineBranchEdit
        branch.draft_balance = branchData.draft_balance
        branch.opening_balance = branchData.opening_balance
        branch.display_net_balance = branchData.display_net_balance
        branch.effective_date = branchData.effective_date
        branch.assign_value = branchData.assign_value
        branch.opening_net_balance = branchData.opening_net_balance
        branch.closing_net_balance = branchData.closing_net_balance
        branch.last_close_date = branchData.last_close_date
        branch.open_date = branchData.open_date
        branch.cheaker_checked_date = branchData.cheaker_checked_date
        branch.transactionMaxDate = branchData.transactionMaxDate
        branch.approveOpeningBalance = branchData.approveOpeningBalance
        branch.dayCloseBalance = branchData.dayCloseBalance
        branch.dayCloseDate = branchData.dayCloseDate
        branch.dayopenBalance = branchData.dayopenBalance
        branch.dayopenDayTotal = branchData.dayopenDayTotal
        branch.dayopenDate = branchData.dayopenDate
        branch.userParentbranchid = branchData.userParentbranchid
        branch.user_name = branchData.user_name
        branch.created_at = branchData.created_at
        branch.fiscal_year = branchData.fiscal_year
        branch.CB_Start_FY = branchData.CB_Start_FY
        branch.day_book_api_call = branchData.day_book_api_call
        branch.e_name = branchData.e_name
        branch.check_daily_expense_limit = branchData.check_daily_expense_limit
        branch.invoice_file = if (!TextUtils.isEmpty(branchData.invoice_file)) branchData.invoice_file else ""
        if (!TextUtils.isEmpty(branchData.checker_id)) {
            branch.checker_id = branchData.checker_id
        }
        if (!TextUtils.isEmpty(branchData.checker_username)) {
            branch.checker_username = branchData.checker_username
        }
        branch.startMonthDate = branchData.startMonthDate
        branch.parentOpenDate = branchData.parentOpenDate
        branch.contact_name = branchData.contact_name
        branch.CB_Start_month = branchData.CB_Start_month
        branch.contact_phone = branchData.contact_phone
        branch.reason_list_id = if (branchData.reason_list_id > 0) branchData.reason_list_id else 0
        branch.dop_name = if (!TextUtils.isEmpty(branchData.dop_name)) branchData.dop_name else ""
        branch.dop_slug = if (!TextUtils.isEmpty(branchData.dop_slug)) branchData.dop_slug else ""
        branch.cr_account_head = if (branchData.cr_account_head > 0) branchData.cr_account_head else 0
        branch.cr_account_head_name = if (!TextUtils.isEmpty(branchData.cr_account_head_name)) branchData.cr_account_head_name else ""
        branch.dr_account_head = if (branchData.dr_account_head > 0) branchData.dr_account_head else 0
        branch.dr_account_head_name = if (!TextUtils.isEmpty(branchData.dr_account_head_name)) branchData.dr_account_head_name else ""
        branch.payment_mode = if (branchData.payment_mode > 0) branchData.payment_mode else 0
        branch.payment_mode_name = if (!TextUtils.isEmpty(branchData.payment_mode_name)) branchData.payment_mode_name else ""
        branch.payment_modes_slug = if (!TextUtils.isEmpty(branchData.payment_modes_slug)) branchData.payment_modes_slug else ""
        branch.transaction_id = if (branchData.transaction_id > 0) branchData.transaction_id else 0
        branch.transaction_status = if (!TextUtils.isEmpty(branchData.transaction_status)) branchData.transaction_status else ""
        branch.status_slug = if (!TextUtils.isEmpty(branchData.status_slug)) branchData.status_slug else ""
        branch.office_branch_incharge = if (!TextUtils.isEmpty(branchData.office_branch_incharge)) branchData.office_branch_incharge else ""
        branch.incharge_branch_no = if (!TextUtils.isEmpty(branchData.incharge_branch_no)) branchData.incharge_branch_no else ""
        branch.landline = branchData.landline
        return branch
    }

    /**
     * Chooses which merchant id to use from the branch's auto_sweep and parent_branch flags. With
     * auto_sweep 0 and parent_branch 0 or 1, the passed id is returned. With auto_sweep 1 and
     * parent_branch 0, the branch's parent_merchant_id is returned, e.g. 17 when the parent is
     * merchant 17. Every other combination returns 0, including auto_sweep 1 with parent_branch 1
     * and any flag value outside 0 and 1.
     */
    fun getMerchantIdByAutoSweep(branch: Branch, merchantId: Int): Int {
        var merchantId = merchantId
        // && binds tighter than ||, so this reads as (auto_sweep 0 and parent_branch 1) or
        // (auto_sweep 0 and parent_branch 0).
        if (branch.auto_sweep == 0 && branch.parent_branch == 1 || branch.auto_sweep == 0 && branch.parent_branch == 0) {
            // no auto sweep: the passed merchant id is kept
        } else if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
            merchantId = branch.parent_merchant_id
        } else {
            merchantId = 0
        }
        return merchantId
    }

    /**
     * Builds a new CrDrItem with the id, name, cash expense limit and amount of the given one. Any
     * other fields keep the new object's defaults, and reassigning the copy's fields later does
     * not touch the original.
     */
    fun setCrDrItem(crDrItem: CrDrItem): CrDrItem {
        val newCrDrItem = CrDrItem()
        newCrDrItem.id = crDrItem.id
        newCrDrItem.name = crDrItem.name
        newCrDrItem.cashExpenseLimit = crDrItem.cashExpenseLimit
        newCrDrItem.amount = crDrItem.amount
        return newCrDrItem
    }

    /**
     * Copies the same four fields as setCrDrItem, but into a CrDrItemNew.
     */
    fun setCrDrItemNew(crDrItem: CrDrItem): CrDrItemNew {
        val newCrDrItemNew = CrDrItemNew()
        newCrDrItemNew.id = crDrItem.id
        newCrDrItemNew.name = crDrItem.name
        newCrDrItemNew.cashExpenseLimit = crDrItem.cashExpenseLimit
        newCrDrItemNew.amount = crDrItem.amount
        return newCrDrItemNew
    }

    /**
     * Maps a SubMenu onto MenuData: sub_menu_id becomes id and name becomes master_menu, while the
     * alias name and icon, master icon, permission role and menu order keep their names.
     * setMenutoSubNew applies the inverse, so a round trip through both keeps these seven fields.
     */
    fun setSubtoMenuNew(submenu: SubMenu): MenuData {
        val menuData = MenuData()
        menuData.id = submenu.sub_menu_id
        menuData.master_menu = submenu.name
        menuData.alias_name = submenu.alias_name
        menuData.alias_icon = submenu.alias_icon
        menuData.master_icon = submenu.master_icon
        menuData.permission_role = submenu.permission_role
        menuData.menu_order = submenu.menu_order
        return menuData
    }

    /**
     * Inverse of setSubtoMenuNew over the same seven fields; id goes back to sub_menu_id and
     * master_menu back to name.
     */
    fun setMenutoSubNew(submenu: MenuData): SubMenu {
        val subMenu = SubMenu()
        subMenu.sub_menu_id = submenu.id
        subMenu.name = submenu.master_menu
        subMenu.alias_name = submenu.alias_name
        subMenu.alias_icon = submenu.alias_icon
        subMenu.master_icon = submenu.master_icon
        subMenu.permission_role = submenu.permission_role
        subMenu.menu_order = submenu.menu_order
        return subMenu
    }

    /**
     * Builds an OpeningBalance record from a branch. The start month is the second dash-separated
     * piece of effective_date, so dd-04-yyyy and yyyy-04-dd both give 04, and an empty date gives
     * "". A non-empty date with no dash throws IndexOutOfBoundsException. contact_name is taken
     * from the branch's user_name and merchant_id from its id.
     */
    fun setBranchToOpeningBal(branch: Branch): OpeningBalance {
        val newOBal = OpeningBalance()
        newOBal.CB_Start_FY = branch.CB_Start_FY
        newOBal.CB_Start_month = if (!TextUtils.isEmpty(branch.effective_date)) branch.effective_date.split("-").get(1) else ""
        newOBal.display_net_balance = branch.display_net_balance
        newOBal.CB_at_start_FY_mm = branch.opening_balance
        newOBal.approve_opening_balance = branch.approveOpeningBalance
        newOBal.ashram_id = branch.ashram_id
        newOBal.assign_value = branch.assign_value
        newOBal.auto_sweep = branch.auto_sweep
        newOBal.cash_book_active = branch.cash_book_active
        newOBal.check_daily_expense_limit = branch.check_daily_expense_limit
        newOBal.contact_name = branch.user_name
        newOBal.day_book_api_call = branch.day_book_api_call
        newOBal.e_name = branch.e_name
        newOBal.effective_date = branch.effective_date
        newOBal.ho_ashram_id = branch.parent_merchant_ashram_id
        newOBal.ho_name = branch.parent_merchant_name
        newOBal.invoice_file = branch.invoice_file
        newOBal.merchant_id = branch.id
        newOBal.merchant_name = branch.name
        // parent_branch is recoded: 0 becomes 2, 1 stays 1, and any other value becomes 1.
        newOBal.parent_branch = if (branch.parent_branch == 0) 2 else if (branch.parent_branch == 1) branch.parent_branch else 1
        newOBal.rahebar_id = branch.rahebar_id.toInt()
        newOBal.rahebar_name = branch.rahebar_name
        newOBal.trust_code = branch.trust_code
        newOBal.userId = branch.userId
        // A parent branch (parent_branch 1) uses its own day-open date; any other branch uses its
        // parent's open date.
        newOBal.parent_branch_open_date = if (branch.parent_branch == 1) branch.dayopenDate else branch.parentOpenDate
        // Overwrites the invoice_file set earlier, so the stored value is "" whenever the branch's
        // value is empty.
        newOBal.invoice_file = if (!TextUtils.isEmpty(branch.invoice_file)) branch.invoice_file else ""
        newOBal.reason_list_id = if (branch.reason_list_id > 0) branch.reason_list_id else 0
        newOBal.dop_name = if (!TextUtils.isEmpty(branch.dop_name)) branch.dop_name else ""
        newOBal.dop_slug = if (!TextUtils.isEmpty(branch.dop_slug)) branch.dop_slug else ""
        newOBal.cr_account_head = if (branch.cr_account_head > 0) branch.cr_account_head else 0
        newOBal.cr_account_head_name = if (!TextUtils.isEmpty(branch.cr_account_head_name)) branch.cr_account_head_name else ""
        newOBal.dr_account_head = if (branch.dr_account_head > 0) branch.dr_account_head else 0
        newOBal.dr_account_head_name = if (!TextUtils.isEmpty(branch.dr_account_head_name)) branch.dr_account_head_name else ""
        newOBal.payment_mode = if (branch.payment_mode > 0) branch.payment_mode else 0
        newOBal.payment_mode_name = if (!TextUtils.isEmpty(branch.payment_mode_name)) branch.payment_mode_name else ""
        newOBal.payment_modes_slug = if (!TextUtils.isEmpty(branch.payment_modes_slug)) branch.payment_modes_slug else ""
        newOBal.transaction_id = if (branch.transaction_id > 0) branch.transaction_id else 0
        newOBal.transaction_status = if (!TextUtils.isEmpty(branch.transaction_status)) branch.transaction_status else ""
        newOBal.status_slug = if (!TextUtils.isEmpty(branch.status_slug)) branch.status_slug else ""
        newOBal.enterprise_accounting = if (!TextUtils.isEmpty(branch.enterprise_accounting)) branch.enterprise_accounting else ""
        return newOBal
    }

    /**
     * Assigns the same fields from the same sources as setBranchToOpeningBal, only in a different
     * order, and both end with the normalised invoice_file, so for the same branch the two return
     * equal field values.
     */
    fun setBranchToOpeningBalSub(branch: Branch): OpeningBalance {
        val newOBal = OpeningBalance()
        newOBal.CB_Start_FY = branch.CB_Start_FY
        newOBal.CB_Start_month = if (!TextUtils.isEmpty(branch.effective_date)) branch.effective_date.split("-").get(1) else ""
        newOBal.display_net_balance = branch.display_net_balance
        newOBal.CB_at_start_FY_mm = branch.opening_balance
        newOBal.approve_opening_balance = branch.approveOpeningBalance
        newOBal.ashram_id = branch.ashram_id
        newOBal.assign_value = branch.assign_value
        newOBal.auto_sweep = branch.auto_sweep
        newOBal.cash_book_active = branch.cash_book_active
        newOBal.check_daily_expense_limit = branch.check_daily_expense_limit
        newOBal.contact_name = branch.user_name
        newOBal.day_book_api_call = branch.day_book_api_call
        newOBal.e_name = branch.e_name
        newOBal.effective_date = branch.effective_date
        newOBal.ho_ashram_id = branch.parent_merchant_ashram_id
        newOBal.ho_name = branch.parent_merchant_name
        newOBal.invoice_file = branch.invoice_file
        newOBal.merchant_id = branch.id
        newOBal.merchant_name = branch.name
        newOBal.invoice_file = if (!TextUtils.isEmpty(branch.invoice_file)) branch.invoice_file else ""
        newOBal.parent_branch = if (branch.parent_branch == 0) 2 else if (branch.parent_branch == 1) branch.parent_branch else 1
        newOBal.rahebar_id = branch.rahebar_id.toInt()
        newOBal.rahebar_name = branch.rahebar_name
        newOBal.trust_code = branch.trust_code
        newOBal.userId = branch.userId
        newOBal.parent_branch_open_date = if (branch.parent_branch == 1) branch.dayopenDate else branch.parentOpenDate
        newOBal.reason_list_id = if (branch.reason_list_id > 0) branch.reason_list_id else 0
        newOBal.dop_name = if (!TextUtils.isEmpty(branch.dop_name)) branch.dop_name else ""
        newOBal.dop_slug = if (!TextUtils.isEmpty(branch.dop_slug)) branch.dop_slug else ""
        newOBal.cr_account_head = if (branch.cr_account_head > 0) branch.cr_account_head else 0
        newOBal.cr_account_head_name = if (!TextUtils.isEmpty(branch.cr_account_head_name)) branch.cr_account_head_name else ""
        newOBal.dr_account_head = if (branch.dr_account_head > 0) branch.dr_account_head else 0
        newOBal.dr_account_head_name = if (!TextUtils.isEmpty(branch.dr_account_head_name)) branch.dr_account_head_name else ""
        newOBal.payment_mode = if (branch.payment_mode > 0) branch.payment_mode else 0
        newOBal.payment_mode_name = if (!TextUtils.isEmpty(branch.payment_mode_name)) branch.payment_mode_name else ""
        newOBal.payment_modes_slug = if (!TextUtils.isEmpty(branch.payment_modes_slug)) branch.payment_modes_slug else ""
        newOBal.transaction_id = if (branch.transaction_id > 0) branch.transaction_id else 0
        newOBal.transaction_status = if (!TextUtils.isEmpty(branch.transaction_status)) branch.transaction_status else ""
        newOBal.status_slug = if (!TextUtils.isEmpty(branch.status_slug)) branch.status_slug else ""
        newOBal.enterprise_accounting = if (!TextUtils.isEmpty(branch.enterprise_accounting)) branch.enterprise_accounting else ""
        return newOBal
    }

    /**
     * Builds a partial Branch holding the opening-balance values plus the mode, account-head,
     * payment-mode and transaction-status choices passed in. Fields not set here, such as name,
     * ashram_id and the address fields, keep Branch's defaults, so the result is not a full copy
     * of a stored branch.
     */
    fun setOpeningBalToBranch(opening: OpeningBalance, dopId: Int, dopName: String, drAccountHead: Int, drAccountHeadName: String,
                              crAccountHead: Int, crAccountHeadName: String, paymentMode: Int, paymentModeName: String, paymentModeSlug: String,
                              transactionStatusId: Int, transactionStatusName: String, transactionStatusSlug: String): Branch {
        val branch = Branch()
        branch.id = opening.merchant_id
        branch.CB_Start_FY = opening.CB_Start_FY
        branch.CB_Start_month = opening.CB_Start_month
        branch.opening_balance = opening.CB_at_start_FY_mm
        branch.cash_book_active = opening.cash_book_active
        branch.approveOpeningBalance = opening.approve_opening_balance
        branch.display_net_balance = opening.display_net_balance
        branch.effective_date = opening.effective_date
        branch.invoice_file = opening.invoice_file
        branch.userId = opening.userId
        // The dop id goes into reason_list_id, the same field that the branch converters above
        // turn into 0 when it is not positive.
        branch.reason_list_id = dopId
        branch.dop_name = dopName
        branch.dr_account_head = drAccountHead
        branch.dr_account_head_name = drAccountHeadName
        branch.cr_account_head = crAccountHead
        branch.cr_account_head_name = crAccountHeadName
        branch.payment_mode = paymentMode
        branch.payment_mode_name = paymentModeName
        branch.payment_modes_slug = paymentModeSlug
        branch.transaction_id = transactionStatusId
        branch.transaction_status = transactionStatusName
        branch.status_slug = transactionStatusSlug
        return branch
    }

    /**
     * Resolves a content URI to a file-system path. It first tries the document-provider lookup;
     * if that gives "", it queries the URI's own DATA column and takes the first row. It returns
     * "" when neither finds a path, including when the provider returns no cursor or no rows.
     * getColumnIndexOrThrow throws IllegalArgumentException if the provider has no DATA column.
     */
    fun generatePath(context: Context, uri: Uri): String {
        var filePath = ""
        // Document URIs exist from API 19, so older versions go straight to the direct query
        // below.
        filePath = if (Build.VERSION.SDK_INT >= 19) {
            generateFromKitkat(uri, context)
        } else {
            ""
        }
        if (filePath != "") {
            return filePath
        }
        val cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                // An empty or null DATA value gives "", so the method returns "" rather than null.
                filePath = if (TextUtils.isEmpty(cursor.getString(columnIndex)))
                    ""
                else
                    cursor.getString(columnIndex)
            }
            cursor.close()
        }
        return filePath
    }

    /**
     * Looks up a document URI in the media store's external video table. The document id has the
     * form type:number, and the part after the colon is used as the _ID; for example, video:42
     * queries _ID = 42. Only rows in the video table can match, so other documents give "". Any
     * exception is caught and returns "".
     */
    private fun generateFromKitkat(uri: Uri, context: Context): String {
        var filePath = ""
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                val wholeID = DocumentsContract.getDocumentId(uri)
                // dropLastWhile removes trailing empty pieces, so an id ending in ':' leaves a
                // single piece; [1] then throws, and the catch returns "".
                val id = wholeID.split(":".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()[1]
                val column = arrayOf(MediaStore.Video.Media.DATA)
                val sel = MediaStore.Video.Media._ID + "=?"
                // The !! turns a null cursor into a NullPointerException, which the catch below
                // also turns into "".
                val cursor = context.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, column, sel, arrayOf(id), null)!!
                val columnIndex = cursor.getColumnIndex(column[0])
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(columnIndex)
                }
                cursor.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

        return filePath
    }

    fun roundOffDecimal(number: Double): Double? {
        val df = DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US))
        df.roundingMode = RoundingMode.CEILING
        return df.format(number).toDouble()
    }

    /**
     * Keeps references to the given arrays rather than copies, so later changes to them show up in
     * getMsg and getMsgId.
     */
    fun setMessages(jsonArray: JSONArray, jsonArrayId: JSONArray) {
        jsonArr = jsonArray
        Utils.jsonArrId = jsonArrayId
    }

    /**
     * Returns the id stored under keyword in jsonArrId. It scans the elements in order and takes
     * the first object whose first key equals keyword; for example, [{"a":"1"},{"b":"2"}] with
     * keyword b gives "2". Keys after the first in an object are not compared. Returns "" when the
     * array is unset or nothing matches; a JSONException is logged and also gives "". An element
     * that is not a JSONObject throws ClassCastException, which the catch does not cover.
     */
    fun getMsgId(keyword: String): String {
        var id = ""
        Log.i("jsonArrId", "" + jsonArrId)
        try {
            if (jsonArrId != null) {
                val len = jsonArrId!!.length()
                for (i in 0 until len) {
                    val anotherJSONObject = jsonArrId!!.get(i) as JSONObject
                    if (anotherJSONObject.names().getString(0).equals(keyword)) {
                        Log.i("id*****", "" + anotherJSONObject.names().getString(0))
                        id = anotherJSONObject.optString(keyword)
                        break
                    }
                }
            }
        } catch (e: JSONException) {
            Log.e("MYAPP", "unexpected JSON exception", e)
        }

        return id
    }

    /**
     * Same lookup as getMsgId, but over jsonArr. It returns the message text at the first match,
     * or "" when the array is unset, nothing matches or a JSONException occurs.
     */
    fun getMsg(keyword: String): String {
        try {
            if (jsonArr != null) {
                val len = jsonArr!!.length()
                for (i in 0 until len) {
                    val anotherJSONObject = jsonArr!!.get(i) as JSONObject
                    if (anotherJSONObject.names().getString(0).equals(keyword)) {
                        return anotherJSONObject.optString(keyword)
                    }
                }
            }
        } catch (e: JSONException) {
            Log.e("MYAPP", "unexpected JSON exception", e)
        }
        return ""
    }

    /**
     * Parses two dates into Calendars for the caller to compare. openDate is in year-month-day
     * form and goes through dateFormate1; orderDate is already day-month-year. Both land at
     * midnight local time, so comparing them compares whole days. An empty or malformed string
     * makes parse throw ParseException.
     */
    fun compareBackDate(openDate: String, orderDate: String): Pair<Calendar, Calendar> {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val date = sdf.parse(dateFormate1(openDate)) as Date
        val date1 = sdf.parse(orderDate) as Date
        val cal1 = Calendar.getInstance() // Get the Calendar instance
        cal1.time = date

        val cal2 = Calendar.getInstance() // Get the Calendar instance
        cal2.time = date1
        return Pair(cal1, cal2)
    }

    /**
     * Reorders year-month-day text into day-month-year, parsing with sdf3 and printing with sdf2;
     * for example, yyyy-04-09 becomes 09-04-yyyy. Empty input is returned as it is, without
     * parsing. Text in any other layout throws ParseException.
     */
    fun dateFormate1(date: String): String {
        var finalDate: String = date
        if (!TextUtils.isEmpty(date)) {
            finalDate = sdf2.format(sdf3.parse(date))
        }
        return finalDate
    }

    /**
     * Same conversion as dateFormate1 but without the empty check, so "" throws ParseException;
     * the annotation declares it for Java callers.
     */
    @Throws(ParseException::class)
    fun dateFormateForTimeStamp(date: String): String {
        return sdf2.format(sdf3.parse(date))
    }

    /**
     * Returns the April-to-March fiscal year of a day-month-year string as the start year, a dash,
     * and the two-digit end year. Months 01 to 03 belong to the year that began the previous
     * April: month 02 of 2024 gives 2023-24, and month 05 of 2024 gives 2024-25. The month is
     * compared as text, so it must be zero-padded; a month written as 3 sorts after 03 and would
     * be treated as April onward.
     */
    fun getFiscalYearFrom(date: String): String {
        val month = date.split("-").get(1)
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val fY = date.split("-").get(2)
        val commonDataList = ArrayList<CommonData>()
        // All three entries built here hold the same label, so reading index 1 or index 0 below
        // gives the same value.
        for (i in 0..2) {
            val commonData = CommonData()
            if (month <= "03") {
                val cYYear = "" + (fY.toInt() - 1) + "-"
                // substring(2) keeps the last two digits of the year, e.g. 2024 gives 24.
                val nyYear = fY.substring(2)
                commonData.name = cYYear + nyYear
            } else {
                val cYYear = "$fY-"
                val nyYear = (fY.toInt() + 1).toString()
                commonData.name = cYYear + nyYear.substring(2)
            }
            commonDataList.add(commonData)
        }
        return if (month <= "03") {
            commonDataList[1].name
        } else {
            commonDataList[0].name
        }
    }

    /**
     * Same rule as getFiscalYearFrom, but with both years in full: month 02 of 2024 gives
     * 2023-2024 and month 05 of 2024 gives 2024-2025.
     */
    fun getFiscalYearFromNew(date: String): String {
        val month = date.split("-").get(1)
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val fY = date.split("-").get(2)
        val commonDataList = ArrayList<CommonData>()
        for (i in 0..2) {
            val commonData = CommonData()
            if (month <= "03") {
                val cYYear = "" + (fY.toInt() - 1) + "-"
                commonData.name = cYYear + fY
            } else {
                val cYYear = "$fY-"
                val nyYear = (fY.toInt() + 1).toString()
                commonData.name = cYYear + nyYear
            }
            commonDataList.add(commonData)
        }
        return if (month <= "03") {
            commonDataList[1].name
        } else {
            commonDataList[0].name
        }
    }

    /**
     * Parses year-month-day text, adds one calendar day and prints the result as day-month-year.
     * The calendar handles month and year ends, so the last day of a month rolls into day 01 of
     * the next month, and the last day of December into January of the following year.
     */
    fun getNextDate(date: String): String {

        val curFormater = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val newFormater = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val lastDate = curFormater.parse(date)
        val c = GregorianCalendar()
        c.time = lastDate
        c.add(Calendar.DATE, 1)

        return newFormater.format(c.time)
    }

    /**
     * Same conversion as dateFormate1, but with formatters created on each call instead of the
     * shared sdf2 and sdf3.
     */
    fun dateFormate2(date: String): String {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val sdf1 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var finalDate: String = date
        if (!TextUtils.isEmpty(date)) {
            finalDate = sdf.format(sdf1.parse(date))
        }
        return finalDate
    }

    /**
     * Converts a CashBook entry into a Gullak. A few values change type or field on the way.
     * sub_branch_id becomes a string. transaction_type text becomes an Int, with empty text giving
     * 0 and non-numeric text throwing NumberFormatException. The book's date goes into
     * currentDate, and autoSweep fills both sub_branch_auto_sweep and autoSwipe1.
     */
    fun setCashBookDataToGullak(cashBook: CashBook): Gullak {
        val gullak = Gullak()
        gullak.id = cashBook.id
        gullak.user_id = cashBook.userId
        gullak.slug = cashBook.transaction_type_slug
        gullak.merchant_id = cashBook.merchant_id
        gullak.merchant_branch_id = cashBook.merchant_branch_id
        gullak.merchant_name = cashBook.merchant_name
        gullak.sub_merchant_id = cashBook.sub_merchant_id
        gullak.sub_branch_id = cashBook.sub_branch_id.toString()
        gullak.sub_branch = cashBook.sub_branch
        gullak.sub_branch_auto_sweep = cashBook.autoSweep
        gullak.amount = cashBook.amount
        gullak.invoice_file = cashBook.invoice_file
        gullak.transaction_type = if (!TextUtils.isEmpty(cashBook.transaction_type)) cashBook.transaction_type.toInt() else 0
        gullak.payment_mode = cashBook.payment_mode
        gullak.receipt_date = cashBook.receipt_date
        gullak.state_id = cashBook.state_id
        gullak.state = cashBook.state
        gullak.city_id = cashBook.city_id
        gullak.city = cashBook.city
        gullak.transaction_status = cashBook.transaction_status
        gullak.transaction_id = cashBook.transaction_id
        gullak.currentDate = cashBook.date
        gullak.delete = cashBook.delete
        gullak.edit = cashBook.edit
        gullak.bill_book_balance = cashBook.bill_book_balance
        gullak.receiver_merchant_id = cashBook.receiver_merchant_id
        gullak.receiver_merchant_name = cashBook.receiver_merchant_name
        gullak.sender_merchant_id = cashBook.sender_merchant_id
        gullak.sender_merchant_name = cashBook.sender_merchant_name
        gullak.receiver_rahebar_id = cashBook.receiver_rahebar_id
        gullak.receiver_rahebar_name = cashBook.receiver_rahebar_name
        gullak.rahebar_id = cashBook.rahebar_id
        gullak.rahebar_name = cashBook.rahebar_name
        gullak.reason_receipt_id = cashBook.reason_receipt_id
        gullak.reason_receipt_name = cashBook.reason_receipt_name
        gullak.date_of_transfer = cashBook.date_of_transfer
        gullak.deposit_date = cashBook.deposit_date
        gullak.remark = cashBook.remark
        gullak.expense_date = cashBook.expense_date
        gullak.reason_list_id = cashBook.reason_list_id
        gullak.reason_name = cashBook.reason_name
        gullak.payer_id = cashBook.payer_id
        gullak.payer_name = cashBook.payer_name
        gullak.fiscal_year = cashBook.fiscal_year
        // Each petty-cash line becomes a new PettyCashItem appended to the gullak's list, in the
        // book's order. It carries the account head, title, bill number and date, amount, invoice,
        // expense limit, dr/cr heads and types, payment-mode name and amount JSON.
        if (cashBook.petty_cash_items.size > 0) {
            for (cb in cashBook.petty_cash_items) {
                val pettyCashItem = PettyCashItem()
                pettyCashItem.account_head_name = cb.account_head_name
                pettyCashItem.account_head_id = cb.account_head_id
                pettyCashItem.item_title = cb.item_title
                pettyCashItem.bill_no = cb.bill_no
                pettyCashItem.amount = if (!TextUtils.isEmpty(cb.amount.toString())) cb
                        .amount else 0f
                pettyCashItem.invoice_file = cb.invoice_file
                pettyCashItem.CashExpenseLimit = cb.CashExpenseLimit
                pettyCashItem.bill_date = cb.bill_date
                pettyCashItem.dr_account_head = cb.dr_account_head
                pettyCashItem.cr_account_head = cb.cr_account_head
                pettyCashItem.dr_account_head_name = cb.dr_account_head_name
                pettyCashItem.cr_account_head_name = cb.cr_account_head_name
                pettyCashItem.dr_type = cb.dr_type
                pettyCashItem.cr_type = cb.cr_type
                pettyCashItem.payment_mode_name = cb.payment_mode_name
                pettyCashItem.dop_amt_json_data = cb.dop_amt_json_data
                gullak.petty_cash_items.add(pettyCashItem)
            }
        }
        gullak.autoSwipe1 = cashBook.autoSweep
        gullak.payment_mode_name = cashBook.payment_mode_name
        gullak.menu_id = cashBook.menu_id
        gullak.dr_account_head = cashBook.dr_account_head
        gullak.cr_account_head = cashBook.cr_account_head
        gullak.remark_maker = cashBook.remark_maker
        gullak.dr_account_head_name = cashBook.dr_account_head_name
        gullak.cr_account_head_name = cashBook.cr_account_head_name
        gullak.account_head_id = cashBook.account_head_id
        gullak.bank_id = cashBook.bank_id
        gullak.bank_name = cashBook.bank_name
        gullak.cashinout = cashBook.cashinout
        gullak.closing = cashBook.closing
        gullak.show = cashBook.show
        gullak.display_net_balance = cashBook.display_net_balance
        // A net balance that is zero or negative is stored as 0f, e.g. -250.0 gives 0f while 120.5
        // gives 120.5f.
        gullak.netBalance = if (cashBook.netBalance > 0) cashBook.netBalance.toFloat() else 0f
        gullak.filter_merchant_id = cashBook.filter_merchant_id
        gullak.dr = cashBook.dr
        gullak.cr = cashBook.cr
        gullak.filter_branch_id = cashBook.filter_branch_id
        gullak.created_at = cashBook.created_at
        gullak.dop_id = cashBook.dop_id
        gullak.open_day_date = cashBook.open_day_date
        gullak.mm_received = cashBook.mm_received
        gullak.transfer_status = cashBook.transfer_status
        gullak.user_name = cashBook.user_name
        gullak.clarification_date = cashBook.clarification_date
        gullak.remarks_date = cashBook.remarks_date
        gullak.transaction_type_name = cashBook.transaction_type_name
        gullak.main_menu_id = cashBook.main_menu_id
        gullak.dop_amt_id = cashBook.dop_amt_id
        gullak.amt_type_id = cashBook.amt_type_id
        gullak.dr_cr_amt_flag = cashBook.dr_cr_amt_flag
        gullak.dop_amt_json_data = cashBook.dop_amt_json_data
        gullak.status_slug = cashBook.status_slug
        return gullak
    }

    /**
     * Builds an SbookData entry for an S3 object from its user-metadata map plus the size, name,
     * type, folder and last-modified values passed in. Each metadata key is the text of a string
     * resource, so the map's keys must equal those resource texts exactly. A key that is absent or
     * maps to null gives "", and any other value is stored through toString. folder_path gets a
     * trailing '/', so bills/2024 becomes bills/2024/, and user_id comes from the current session.
     */
    fun addAWSDataInModel(userMetadataMap: Map<*, *>, size: String, fname: String, type: String, folderPath: String, lastModifiedDate: String, context: Context): SbookData {
        val sbookData = SbookData()
        sbookData.folder_path = "$folderPath/"
        sbookData.size = size
        sbookData.fileName = fname
        sbookData.type = type
        sbookData.user_id = PiggycoinApplication.appComponent().sessionManager().userId
        sbookData.amount = if (userMetadataMap[context.getString(R.string.amount_new)] != null) userMetadataMap[context.getString(R.string.amount_new)]!!.toString() else ""
        sbookData.city = if (userMetadataMap[context.getString(R.string.city)] != null) userMetadataMap[context.getString(R.string.city)]!!.toString() else ""
        sbookData.cr_account_head = if (userMetadataMap[context.getString(R.string.cr_account_head)] != null) userMetadataMap[context.getString(R.string.cr_account_head)]!!.toString() else ""
        sbookData.cr_account_head_name = if (userMetadataMap[context.getString(R.string.cr_account_head_name_new)] != null) userMetadataMap[context.getString(R.string.cr_account_head_name_new)]!!.toString() else ""
        sbookData.date = if (userMetadataMap[context.getString(R.string.date_new)] != null) userMetadataMap[context.getString(R.string.date_new)]!!.toString() else ""
        sbookData.dop_id = if (userMetadataMap[context.getString(R.string.dop_id)] != null) userMetadataMap[context.getString(R.string.dop_id)]!!.toString() else ""
        sbookData.dop_name = if (userMetadataMap[context.getString(R.string.dop_name)] != null) userMetadataMap[context.getString(R.string.dop_name)]!!.toString() else ""
        sbookData.dr_account_head = if (userMetadataMap[context.getString(R.string.dr_account_head)] != null) userMetadataMap[context.getString(R.string.dr_account_head)]!!.toString() else ""
        sbookData.dr_account_head_name = if (userMetadataMap[context.getString(R.string.dr_account_head_name_new)] != null) userMetadataMap[context.getString(R.string.dr_account_head_name_new)]!!.toString() else ""
        sbookData.email = if (userMetadataMap[context.getString(R.string.email_new)] != null) userMetadataMap[context.getString(R.string.email_new)]!!.toString() else ""
        sbookData.expense_date = if (userMetadataMap[context.getString(R.string.expense_date)] != null) userMetadataMap[context.getString(R.string.expense_date)]!!.toString() else ""
        sbookData.fiscal_year = if (userMetadataMap[context.getString(R.string.fiscal_year_new)] != null) userMetadataMap[context.getString(R.string.fiscal_year_new)]!!.toString() else ""
        sbookData.fname = if (userMetadataMap[context.getString(R.string.fname)] != null) userMetadataMap[context.getString(R.string.fname)]!!.toString() else ""
        sbookData.gender = if (userMetadataMap[context.getString(R.string.gender_new)] != null) userMetadataMap[context.getString(R.string.gender_new)]!!.toString() else ""
        sbookData.ho_name = if (userMetadataMap[context.getString(R.string.ho_name)] != null) userMetadataMap[context.getString(R.string.ho_name)]!!.toString() else ""
        sbookData.item_amount = if (userMetadataMap[context.getString(R.string.item_amount_new)] != null) userMetadataMap[context.getString(R.string.item_amount_new)]!!.toString() else ""
        sbookData.item_name = if (userMetadataMap[context.getString(R.string.item_name_new)] != null) userMetadataMap[context.getString(R.string.item_name_new)]!!.toString() else ""
        sbookData.lname = if (userMetadataMap[context.getString(R.string.lname)] != null) userMetadataMap[context.getString(R.string.lname)]!!.toString() else ""
        sbookData.merchant_id = if (userMetadataMap[context.getString(R.string.merchant_id)] != null) userMetadataMap[context.getString(R.string.merchant_id)]!!.toString() else ""
        sbookData.merchant_name = if (userMetadataMap[context.getString(R.string.merchant_name_new)] != null) userMetadataMap[context.getString(R.string.merchant_name_new)]!!.toString() else ""
        sbookData.order_id = if (userMetadataMap[context.getString(R.string.order_id)] != null) userMetadataMap[context.getString(R.string.order_id)]!!.toString() else ""
        sbookData.payment_mode = if (userMetadataMap[context.getString(R.string.payment_mode_new)] != null) userMetadataMap[context.getString(R.string.payment_mode_new)]!!.toString() else ""
        sbookData.payment_mode_id = if (userMetadataMap[context.getString(R.string.payment_mode_id)] != null) userMetadataMap[context.getString(R.string.payment_mode_id)]!!.toString() else ""
        sbookData.phone = if (userMetadataMap[context.getString(R.string.phone)] != null) userMetadataMap[context.getString(R.string.phone)]!!.toString() else ""
        sbookData.short_code = if (userMetadataMap[context.getString(R.string.short_code_new)] != null) userMetadataMap[context.getString(R.string.short_code_new)]!!.toString() else ""
        sbookData.state = if (userMetadataMap[context.getString(R.string.state_new)] != null) userMetadataMap[context.getString(R.string.state_new)]!!.toString() else ""
        sbookData.status = if (userMetadataMap[context.getString(R.string.status_new)] != null) userMetadataMap[context.getString(R.string.status_new)]!!.toString() else ""
        sbookData.transaction_slug = if (userMetadataMap[context.getString(R.string.transaction_slug_new)] != null) userMetadataMap[context.getString(R.string.transaction_slug_new)]!!.toString() else ""
        sbookData.trust_code = if (userMetadataMap[context.getString(R.string.trust_code_new)] != null) userMetadataMap[context.getString(R.string.trust_code_new)]!!.toString() else ""
        sbookData.user_address = if (userMetadataMap[context.getString(R.string.user_address)] != null) userMetadataMap[context.getString(R.string.user_address)]!!.toString() else ""
        sbookData.zipcode = if (userMetadataMap[context.getString(R.string.zipcode)] != null) userMetadataMap[context.getString(R.string.zipcode)]!!.toString() else ""
        sbookData.transaction_type_name = if (userMetadataMap[context.getString(R.string.transaction_type_name_new)] != null) userMetadataMap[context.getString(R.string.transaction_type_name_new)]!!.toString() else ""
        sbookData.status_id = if (userMetadataMap[context.getString(R.string.status_id)] != null) userMetadataMap[context.getString(R.string.status_id)]!!.toString() else ""
        sbookData.last_modified_date = lastModifiedDate
        return sbookData
    }

    /**
     * Current instant read through a Calendar, equal to what getCurrentDateTime returns; the
     * JvmName stops the getter's JVM name from clashing with that function.
     */
    val currentDateTime: Date
        @JvmName("currentDateTime") get() {
            val c = Calendar.getInstance()
            return c.time
        }

    /**
     * Builds one Gullak for a single petty-cash line of gullakItem. Entry-level values (ids,
     * merchant and branch, dates, status, bank, balances and voucher fields) come from gullakItem.
     * Item-level values (amount, invoice, rahebar, account heads and their names, dr/cr types,
     * payment-mode name, title, bill number and date, cash expense limit and remark_maker) come
     * from pettyCashItem. The result's own petty-cash list is a new empty one, so it holds no
     * nested items.
     */
    fun setGullakFromPettyCash(pettyCashItem: PettyCashItem, gullakItem: Gullak): Gullak {
        val gullak = Gullak()
        gullak.id = gullakItem.id
        gullak.user_id = gullakItem.user_id
        gullak.slug = gullakItem.slug
        gullak.merchant_id = gullakItem.merchant_id
        gullak.merchant_branch_id = gullakItem.merchant_branch_id
        gullak.merchant_name = gullakItem.merchant_name
        gullak.sub_merchant_id = gullakItem.sub_merchant_id
        gullak.sub_branch_id = gullakItem.sub_branch_id
        gullak.sub_branch = gullakItem.sub_branch
        gullak.sub_branch_auto_sweep = gullakItem.sub_branch_auto_sweep
        // The item amount is stored as text through toString, so 150f becomes "150.0".
        gullak.amount = pettyCashItem.amount.toString()
        gullak.invoice_file = pettyCashItem.invoice_file
        gullak.transaction_type = gullakItem.transaction_type
        gullak.payment_mode = gullakItem.payment_mode
        gullak.payment_status = gullakItem.payment_status
        gullak.receipt_date = gullakItem.receipt_date
        gullak.state_id = gullakItem.state_id
        gullak.state = gullakItem.state
        gullak.city_id = gullakItem.city_id
        gullak.city = gullakItem.city
        gullak.transaction_status = gullakItem.transaction_status
        gullak.transaction_id = gullakItem.transaction_id
        gullak.currentDate = gullakItem.currentDate
        gullak.date = gullakItem.date
        gullak.delete = gullakItem.delete
        gullak.edit = gullakItem.edit
        gullak.bill_book_balance = gullakItem.bill_book_balance
        gullak.receiver_merchant_id = gullakItem.receiver_merchant_id
        gullak.receiver_merchant_name = gullakItem.receiver_merchant_name
        gullak.receiver_merchant_slug = gullakItem.receiver_merchant_slug
        gullak.sender_merchant_id = gullakItem.sender_merchant_id
        gullak.sender_merchant_name = gullakItem.sender_merchant_name
        gullak.sender_merchant_slug = gullakItem.sender_merchant_slug
        gullak.receiver_rahebar_id = gullakItem.receiver_rahebar_id
        gullak.receiver_rahebar_name = gullakItem.receiver_rahebar_name
        gullak.rahebar_id = pettyCashItem.rahebar_id
        gullak.rahebar_name = pettyCashItem.rahebar_name
        gullak.reason_receipt_id = gullakItem.reason_receipt_id
        gullak.reason_receipt_name = gullakItem.reason_receipt_name
        gullak.date_of_transfer = gullakItem.date_of_transfer
        gullak.deposit_date = gullakItem.deposit_date
        gullak.remark = gullakItem.remark
        gullak.expense_date = gullakItem.expense_date
        gullak.reason_list_id = gullakItem.reason_list_id
        gullak.reason_name = gullakItem.reason_name
        gullak.user_type = gullakItem.user_type
        gullak.payer_id = gullakItem.payer_id
        gullak.payer_name = gullakItem.payer_name
        gullak.payer_pancard = gullakItem.payer_pancard
        gullak.fiscal_year = gullakItem.fiscal_year
        gullak.tvRemark = gullakItem.tvRemark
        gullak.petty_cash_items = ArrayList()
        gullak.draftDB = gullakItem.draftDB
        gullak.autoSwipe1 = gullakItem.autoSwipe1
        gullak.autoSwipe2 = gullakItem.autoSwipe2
        gullak.menu_id = gullakItem.menu_id
        gullak.bank_id = gullakItem.bank_id
        gullak.bank_name = gullakItem.bank_name
        gullak.cashinout = gullakItem.cashinout
        gullak.closing = gullakItem.closing
        gullak.show = gullakItem.show
        gullak.display_net_balance = gullakItem.display_net_balance
        gullak.month = gullakItem.month
        gullak.netBalance = gullakItem.netBalance
        gullak.filter_merchant_id = gullakItem.filter_merchant_id
        gullak.dr = gullakItem.dr
        gullak.cr = gullakItem.cr
        gullak.filter_branch_id = gullakItem.filter_branch_id
        gullak.created_at = gullakItem.created_at
        gullak.dop_id = gullakItem.dop_id
        gullak.open_day_date = gullakItem.open_day_date
        gullak.openDayYear = gullakItem.openDayYear
        gullak.mm_received = gullakItem.mm_received
        gullak.transfer_status = gullakItem.transfer_status
        gullak.user_name = gullakItem.user_name
        gullak.clarification_date = gullakItem.clarification_date
        gullak.remarks_date = gullakItem.remarks_date
        gullak.transaction_type_name = gullakItem.transaction_type_name
        gullak.main_menu_id = gullakItem.main_menu_id
        gullak.date_order = gullakItem.date_order
        gullak.payment_modes_slug = gullakItem.payment_modes_slug
        gullak.dop_amt_id = gullakItem.dop_amt_id
        gullak.amt_type_id = gullakItem.amt_type_id
        gullak.dr_cr_amt_flag = gullakItem.dr_cr_amt_flag
        // Set from gullakItem here, then overwritten further down with the item's own value, so
        // the result keeps the item's JSON.
        gullak.dop_amt_json_data = gullakItem.dop_amt_json_data
        gullak.status_slug = gullakItem.status_slug
        gullak.account_head_id = pettyCashItem.account_head_id
        gullak.bank_name = gullakItem.bank_name
        gullak.CashExpenseLimit = pettyCashItem.CashExpenseLimit
        gullak.dr_account_head = pettyCashItem.dr_account_head
        gullak.cr_account_head = pettyCashItem.cr_account_head
        gullak.remark_maker = pettyCashItem.remark_maker
        gullak.dr_account_head_name = pettyCashItem.dr_account_head_name
        gullak.cr_account_head_name = pettyCashItem.cr_account_head_name
        gullak.dr_type = pettyCashItem.dr_type
        gullak.cr_type = pettyCashItem.cr_type
        gullak.payment_mode_name = pettyCashItem.payment_mode_name
        gullak.dop_amt_json_data = pettyCashItem.dop_amt_json_data
        gullak.item_title = pettyCashItem.item_title
        gullak.bill_no = pettyCashItem.bill_no
        gullak.bill_date = pettyCashItem.bill_date
        gullak.voucher_type_id = gullakItem.voucher_type_id
        gullak.voucher_type = gullakItem.voucher_type
        gullak.refund_remark = gullakItem.refund_remark

        return gullak
    }

    /**
     * Writes stringData plus a line separator to BRE/ErrorFile_<userId>.txt under the external
     * storage root and returns that file, or null when creating or writing it fails. An existing
     * file is deleted and recreated first, so although the stream opens in append mode, each call
     * leaves only the latest text. mkdir creates only the last directory level; if BRE is absent
     * afterwards, opening the stream throws FileNotFoundException and null is returned.
     */
    fun writeErrorFile(stringData: String): File? {
        val fileName = "ErrorFile_" + PiggycoinApplication.appComponent().sessionManager().userId + ".txt"
        val Dir = Environment.getExternalStorageDirectory()
        val filePath = Dir.absolutePath + "/BRE/"
        try {
            File(filePath).mkdir()
            val file = File(filePath + fileName)
            if (!file.exists()) {
                file.createNewFile()
            } else {
                file.delete()
                file.createNewFile()
            }
            val fOut = FileOutputStream(file, true)
            val newStringData = stringData + System.getProperty("line.separator")
            fOut.write(newStringData.toByteArray())
            fOut.close()

            return file
        } catch (e: FileNotFoundException) {
            Log.d("tag", e.message)
        } catch (e: IOException) {
            Log.d("TAG", e.message)
        }
        return null
    }

    /**
     * Parses date with the given pattern, steps back one day and prints the result as
     * year-month-day, so day 01 of March comes out as day 28 or 29 of February. If the text does
     * not match the pattern, getStringToData returns null, and assigning null to cal.time throws
     * NullPointerException.
     */
    fun getOneDayBeforeDate(format: String, date: String): String {
        val cal = Calendar.getInstance()
        val stringToData = getStringToData(date, format)
        cal.time = stringToData
        cal.add(Calendar.DAY_OF_MONTH, /* amount to decrement */ -1)
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(cal.time)
    }

    /**
     * Turns epoch milliseconds into year-month-day in the device's time zone, so the same instant
     * can fall on different days on devices set to different zones.
     */
    fun convertLongToTime(time: Long): String {
        val date = Date(time)
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    /**
     * Parses inputDate with the given pattern and returns its two-digit month, e.g. 04 for April.
     * Text that does not match throws ParseException, which the annotation declares for Java
     * callers.
     */
    @Throws(ParseException::class)
    fun getMonthFromDate(format: String, inputDate: String): String {
        val df = SimpleDateFormat(format)
        val outputformat = SimpleDateFormat("MM")
        val date = df.parse(inputDate)
        return outputformat.format(date)
    }

    /**
     * Like getMonthFromDate, but returns the abbreviated month name in the device locale, e.g. Apr
     * on an English device. Here too, text that does not match throws ParseException.
     */
    fun getMonthNameFromDate(format: String, inputDate: String): String {
        val df = SimpleDateFormat(format)
        val outputformat = SimpleDateFormat("MMM")
        val date = df.parse(inputDate)
        return outputformat.format(date)
    }

    /**
     * Four-digit year of the given Date, taken in the device's default time zone.
     */
    fun getYearFroDate(stringDate: Date?): String {
        val mSimpleDateFormat = SimpleDateFormat("yyyy")
        return mSimpleDateFormat.format(stringDate)
    }

    /**
     * Two-digit month, 01 to 12, of the given Date, taken in the device's default time zone.
     */
    fun getMonthFroDate(stringDate: Date?): String {
        val mSimpleDateFormat = SimpleDateFormat("MM")
        return mSimpleDateFormat.format(stringDate)
    }

    /**
     * Parses stringDate with the given pattern and returns null instead of throwing when the text
     * does not match. An invalid pattern still throws, from the SimpleDateFormat constructor,
     * which sits outside the try.
     */
    fun getStringToData(stringDate: String, formate: String): Date? {
        var date: Date? = null
        val mSimpleDateFormat = SimpleDateFormat(formate)

        try {
            date = mSimpleDateFormat.parse(stringDate)
        } catch (e: Exception) {
            Log.e("DATE ERROR", "ERROR !!  " + e.message)
        }

        return date
    }

    /**
     * Rewrites inputDate from one pattern into another; for example, going from dd-MM-yyyy to dd
     * MMM yyyy turns month 04 into Apr on an English device. Returns "" when inputDate does not
     * match inputFormat.
     */
    fun formateDateFromstring(inputFormat: String?, outputFormat: String?, inputDate: String?): String {
        var outputDate = ""
        val df = SimpleDateFormat(inputFormat)
        val outputformat = SimpleDateFormat(outputFormat)
        var date: Date? = null

        try {
            date = df.parse(inputDate)
            outputDate = outputformat.format(date)

        } catch (e: ParseException) {
            Log.e("DATEFORMATER", "ParseException - dateFormat")
            return outputDate
        }

        Log.d("outputDate", "Date formate is $outputDate")
        return outputDate
    }

    /**
     * Same value as getDeviceModelName; the JvmName avoids a JVM name clash with that function.
     */
    val deviceModelName: String
        @JvmName("deviceModelName") get() {
            return android.os.Build.MODEL
        }

    /**
     * Reads Settings.Secure.ANDROID_ID. From Android 8 this value differs per app signing key and
     * per user, and a factory reset changes it.
     */
    fun androidDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver,
                Settings.Secure.ANDROID_ID)
    }

    /**
     * Parses the first two characters of the release string as a Float, so 11 gives 11.0, 9 gives
     * 9.0 and 8.1.0 gives 8.0 (parsed from "8."); minor versions are dropped. If those two
     * characters are not numeric, toFloat throws NumberFormatException.
     */
    fun androidVersionName(): Float {
        return (StringBuilder().append(android.os.Build.VERSION.RELEASE.take(2)).toString()).toFloat()
    }

    /**
     * Copies account and login fields from a User into a new MyAccount; any field not listed keeps
     * MyAccount's default.
     */
    fun setMyAccountDataFromUser(user: User): MyAccount {
        val myAccount = MyAccount()
        myAccount.id = user.id
        myAccount.user_id = user.user_id
        myAccount.user_name = user.user_name
        myAccount.pincode = user.pincode
        myAccount.email = user.email
        myAccount.profile_images = user.profile_images
        myAccount.address = user.address
        myAccount.pancard = user.pancard
        myAccount.gst = user.gst
        myAccount.website = user.website
        myAccount.short_code = user.short_code
        myAccount.ashram_id = user.ashram_id
        myAccount.merchant_name = user.merchant_name
        myAccount.country = user.country
        myAccount.state = user.state
        myAccount.city = user.city
        myAccount.logo = user.logo
        myAccount.city = user.city
        myAccount.created_at = user.created_at
        myAccount.user_token = user.user_token
        myAccount.login_user_id = user.login_user_id
        myAccount.user_is_login = user.user_is_login
        myAccount.user_login = user.user_login
        myAccount.checker = user.checker
        myAccount.user_permission = user.user_permission
        myAccount.device_model_name = user.device_model_name
        myAccount.android_device_id = user.android_device_id
        return myAccount
    }

    /**
     * Turns each file path into a content URI from the app's FileProvider, keeping the input order
     * so that uris[i] matches notes[i]. A path outside the provider's shared folders makes
     * getUriForFile throw IllegalArgumentException.
     */
    fun getUrisFromNotes(context: Context, notes: List<String>): ArrayList<Uri?> {
        val uris = ArrayList<Uri?>()
        val mSize = notes.size
        for (i in 0 until mSize) {
            uris.add(FileProvider.getUriForFile(context, "com.bre.provider", File(notes.get(i))))
        }
        return uris
    }

    /**
     * Returns a file-system path for a URI. A content URI is looked up through the DATA column of
     * the first cursor row; other schemes, such as file URIs, return the URI's path part. A null
     * URI reaches the else branch and throws at the !!. A provider that returns no cursor leaves
     * the result null.
     */
    fun getPath(context: Context, _uri: Uri?): String? {
        var result: String? = null
        if (_uri != null && ContentResolver.SCHEME_CONTENT == _uri.scheme) {
            val cursor = context.contentResolver.query(_uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null,
                    null, null)
            cursor?.moveToFirst()
            if (cursor != null) {
                result = cursor.getString(0)
            }
            cursor?.close()
        } else {
            result = _uri!!.path
        }

        return result

    }

    /**
     * Tints every compound drawable of the TextView (left, top, right and bottom), skipping empty
     * slots. color is a colour resource id resolved through ContextCompat, not an ARGB value.
     * SRC_IN keeps each drawable's shape and transparency and paints its visible pixels in that
     * colour.
     */
    fun setTextViewDrawableColor(textView: TextView, color: Int) {
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(textView.context, color), PorterDuff.Mode.SRC_IN)
            }
        }

    }

    /**
     * Loads an image into imageView with Glide. A path containing https is treated as an S3 object
     * URL: the text after the first .com/ becomes the object key (a URL ending in .com/bills/a.jpg
     * gives bills/a.jpg), and a one-hour presigned GET link for that key in the session's bucket
     * is loaded. Any other path is loaded as it stands. The two cases use different error
     * placeholders.
     */
    fun loadPrivateAwsUrl(context: Context, sessionManager: SessionManager,
                          imageView: ImageView, path: String) {
        if (path.contains("https")) {
            Log.i("loadPrivateAwsUrl", "path" + path)
            Log.i("bucket", "" + sessionManager.getS3Bucket())
            val mCredentials = BasicAWSCredentials(sessionManager.getS3Key(), sessionManager.getS3Secret())
            val s3 = AmazonS3Client(mCredentials)
            // Sets the JVM-wide DNS cache time to 60 seconds. This is a process-global security
            // property, so it affects every later host lookup in the app, not only S3.
            java.security.Security.setProperty("networkaddress.cache.ttl", "60")
            // The region is fixed to ap-south-1, and the bucket name comes from the session rather
            // than from the URL's host.
            s3.setRegion(com.amazonaws.regions.Region.getRegion(Regions.AP_SOUTH_1))
            // A path without .com/ leaves a single piece, so [1] throws IndexOutOfBoundsException.
            // If .com/ appears twice, only the text between the two becomes the key.
            val urlStringArray = path.split(".com/")
            Log.i("loadPrivateAwsUrl", "" + urlStringArray[1])
            val expiration = Calendar.getInstance()
            expiration.time = Date()
            // The expiry is one hour from now; after that, S3 refuses requests made with this
            // link.
            expiration.add(Calendar.HOUR, 1)
            val generatePresignedUrlRequest = GeneratePresignedUrlRequest(
                    sessionManager.getS3Bucket(), urlStringArray[1])
                    .withMethod(HttpMethod.GET)
                    .withExpiration(expiration.time)


            // Signing is done locally with the credentials; it does not contact S3 or check that
            // the object exists.
            val newURL = s3.generatePresignedUrl(generatePresignedUrlRequest)
            Log.e("url was", urlStringArray.toString())
            Log.e("newurl", newURL.toString())
            GlideApp.with(context).load(newURL)
                    .apply(RequestOptions.errorOf(R.drawable.rahebar)).into(imageView)
        } else {
            Log.i("loadPrivateAwsUrlelse", "path" + path)
            GlideApp.with(context).load(path).apply(RequestOptions.errorOf(R.drawable.upload)).into(imageView)
        }

    }

    /**
     * Returns a one-hour presigned GET link for a path containing https, built the same way as in
     * loadPrivateAwsUrl. Any other path, such as a local file path, comes back unchanged.
     * ViewPDFDialog and openImage pass their stored paths through here.
     */
    fun getPrivateUrlFromAWS(sessionManager: SessionManager, path: String): String {
        var newURL: URL? = null
        if (path.contains("https")) {
            Log.i("loadPrivateAwsUrl", "path" + path)
            Log.i("bucket", "" + sessionManager.getS3Bucket())
            val mCredentials = BasicAWSCredentials(sessionManager.getS3Key(), sessionManager.getS3Secret())
            val s3 = AmazonS3Client(mCredentials)
            java.security.Security.setProperty("networkaddress.cache.ttl", "60")
            s3.setRegion(com.amazonaws.regions.Region.getRegion(Regions.AP_SOUTH_1))
            val urlStringArray = path.split(".com/")
            Log.i("url", "" + urlStringArray[1])
            val expiration = Calendar.getInstance()
            expiration.time = Date()
            expiration.add(Calendar.HOUR, 1)
            val generatePresignedUrlRequest = GeneratePresignedUrlRequest(
                    sessionManager.getS3Bucket(), urlStringArray[1])
                    .withMethod(HttpMethod.GET)
                    .withExpiration(expiration.time)


            newURL = s3.generatePresignedUrl(generatePresignedUrlRequest)
            Log.e("url was", urlStringArray.toString())
            Log.e("newurl", newURL!!.toString())
        }

        // newURL stays null when the path has no https, so the elvis operator returns the original
        // path.
        return newURL?.toString() ?: path
    }

    /**
     * Returns its input unchanged; no parsing or formatting takes place.
     */
    fun dateFormate(date: String): String {
        return date
    }
}
