/*
 * Drives an edit-profile screen: it loads the user's profile from the server and from the local
 * database, validates form input, and submits edits as multipart requests in four variants that
 * differ in which image files they attach. Every submit path builds a local User first and turns
 * each form field into a text/plain request part. Only when the server reports success does it
 * store the mPIN flag and timestamp visibility in the session manager and then persist the User
 * through updateUser. Screen coroutines share parentJob, so onDestroy must be called when the
 * screen goes away to stop pending work. Results reach the screen through EditProfileView
 * callbacks, and the loading indicator is toggled through setIsLoading.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import android.util.Patterns

import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.AppResponse
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.EditProfileView
import com.ixravex.utils.Utils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * The network service and database helper are kept here and also handed to BaseViewModel, so calls
 * made in this class and in the base class go to the same instances.
 */
class EditProfileViewModel(private val networkService: NetworkService, private val dbHelper: DBHelper,
                           baseView: BaseView)
    : BaseViewModel(networkService, dbHelper, baseView) {


    /**
     * Each launch reassigns job with the most recent coroutine. Screen launches also run under
     * parentJob, which onDestroy cancels; the database write in updateUser is never cancelled.
     */
    internal lateinit var job: Job
    /**
     * A SupervisorJob parent lets one failing child end without cancelling its siblings, while a
     * single cancel in onDestroy still stops them all. Launches made after that cancel start
     * already cancelled, so an instance cannot be reused once onDestroy has run.
     */
    private val parentJob = SupervisorJob()
    /**
     * The cast runs when the object is built, so a BaseView that is not an EditProfileView fails
     * with ClassCastException here rather than at the first callback.
     */
    private var editProfileView: EditProfileView = baseView as EditProfileView

    /**
     * Reads the stored user on Dispatchers.IO, so onGetUser and onHandleException are invoked from
     * a background thread, not the main thread. Clearing the loading flag first means the spinner
     * stops as soon as local data is used, even while a network request started by getUserProfile
     * is still running.
     */
    private fun getUserProfileFromDB(userId: Int) {
        GlobalScope.launch(Dispatchers.IO + parentJob) {
            try {
                setIsLoading(false)
                editProfileView.onGetUser(dbHelper.getUser(userId))

            } catch (e: Throwable) {
                setIsLoading(false)
                editProfileView.onHandleException(e, false)
            }
        }
    }

    /**
     * Shows the local copy and, when online, also fetches from the server. Online, the view
     * receives onGetUser from the database and, separately, onGetProfile or onFailed from the
     * network; offline, only the database read happens.
     */
    fun getUserProfile(userId: Int) {
        setIsLoading(true)
        if (editProfileView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main + parentJob) {
                try {

                    val response = networkService.requestToGetUserProfile()
                    setIsLoading(false)
                    // The status decides the path: true passes response.data to onGetProfile, and
                    // false passes only the message to the one-argument onFailed, unlike the
                    // submit paths, which also pass the error.
                    if (response.status)
                        editProfileView.onGetProfile(response.data)
                    else
                        editProfileView.onFailed(response.message)

                } catch (e: Throwable) {
                    // A positive return from onHandleException triggers a second database read, so
                    // the view may receive onGetUser twice; zero or less just clears the loading
                    // flag.
                    if (editProfileView.onHandleException(e) > 0) {
                        getUserProfileFromDB(userId)
                    } else
                        setIsLoading(false)
                }


            }

        }
        // Runs whether or not the device is online and does not wait for the network coroutine
        // above.
        getUserProfileFromDB(userId)
    }


    /**
     * Submits profile edits without any file. The User for local storage is built before the
     * request but written only after a successful response, so a failed or thrown request changes
     * neither the database nor the session. Both image-name slots are passed to Utils.updateUser
     * as empty strings here.
     */
    fun editProfile(
        merchantId: Int,
        phoneNumber: String,
        email: String,
        phoneNumberOTP: String,
        firstName: String,
        lastName: String,
        gender: Int,
        documentTypeId: Int,
        documentIdNumber: String,
        address: String,
        countryId: Int,
        stateId: Int,
        cityId: Int,
        cityName: String,
        zipcode: String,
        title: Int,
        set_mpin: Int,
        color: JSONObject,
        titleName: String,
        documentId:String,
        timeStamp:Int,
        outside_open:Int
    ) {

        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main + parentJob) {
            try {
                // The colour settings travel as the JSON text of the object in a single text/plain
                // part.
                val colorCode = color.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                // Built before any request part, so an exception thrown inside Utils.updateUser is
                // caught below and reported like a network error.
                val user = Utils.updateUser(
                    merchantId,
                    email,
                    phoneNumber,
                    phoneNumberOTP,
                    firstName,
                    lastName,
                    gender,
                    address,
                    countryId,
                    stateId,
                    cityId,
                    cityName,
                    zipcode,
                    documentTypeId,
                    title,
                    set_mpin,
                    "",
                    "",
                    titleName,
                    documentId,
                    if (!TextUtils.isEmpty(documentIdNumber)) documentIdNumber else "",
                timeStamp, outside_open)



                // Every field is sent as a plain-text part, numeric ones included: numbers go
                // through toString, so gender 2 becomes the one-character body "2".
                val _merchant_id =
                    merchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _phone = phoneNumber.toRequestBody("text/plain".toMediaTypeOrNull())
                val _email = email.toRequestBody("text/plain".toMediaTypeOrNull())
                val _country_code = phoneNumberOTP.toRequestBody("text/plain".toMediaTypeOrNull())
                val _firstname = firstName.toRequestBody("text/plain".toMediaTypeOrNull())
                val _lastname = lastName.toRequestBody("text/plain".toMediaTypeOrNull())
                val _gender = gender.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _identityDocumentTypeId =
                    documentTypeId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                val _address_line1 = address.toRequestBody("text/plain".toMediaTypeOrNull())
                val _country_id = countryId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _state_id = stateId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _city_id = cityId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _city = cityName.toRequestBody("text/plain".toMediaTypeOrNull())
                val _pincode = zipcode.toRequestBody("text/plain".toMediaTypeOrNull())

                // The user-type part is the same constant "1" in all four submit paths.
                val _user_type  = "1".toRequestBody("text/plain".toMediaTypeOrNull())

                val _govIdNumber = documentIdNumber.toRequestBody("text/plain".toMediaTypeOrNull())
                val _title_id = title.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _set_mpin = set_mpin.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                val _outside_opd = outside_open.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _time_stamp = timeStamp.toString().toRequestBody("text/plain".toMediaTypeOrNull())





                // The argument order must match the parameter order of requestEditPrifle, because
                // every part has the RequestBody type and a swapped pair would still compile.
                val response =
                    networkService.requestEditPrifle(
                        _merchant_id,
                        _phone,
                        _email,
                        _country_code,
                        _firstname,
                        _lastname,
                        _gender,
                        _identityDocumentTypeId,
                        _govIdNumber,
                        _address_line1,
                        _country_id,
                        _state_id,
                        _city_id,
                        _city,
                        _pincode,
                        _user_type,
                        _title_id,
                        _set_mpin,
                        colorCode,
                        _time_stamp,
                        _outside_opd
                    )

                // The loading flag is cleared before the status check, so it goes off for both
                // success and failure responses.
                setIsLoading(false)
                if (response.status) {
                    // The mPIN flag is taken from the submitted value, not from anything in the
                    // response.
                    PiggycoinApplication.appComponent().sessionManager().isMpin=set_mpin
                    editProfileView.onEdiprofileSuccess(response.message)
                    // Only the value 1 turns the timestamp on; 0, 2 or any other value stores
                    // false.
                    PiggycoinApplication.appComponent().sessionManager().hideShowTimeStamp= if(timeStamp==1) true else false
                    // Runs after the view has been told of success, so the local save finishes in
                    // the background after onEdiprofileSuccess has already returned.
                    updateUser(user)
                }
                else{
                    editProfileView.onFailed(response.message,response.error)
                }


            } catch (e: Throwable) {
                setIsLoading(false)
                editProfileView.onHandleException(e, true)
            }


        }
    }

    /**
     * Refreshes the session's display name and email immediately, then overwrites the stored row
     * on Dispatchers.IO. The name joins title, first name and last name with single spaces, so
     * "Dr", "Ana" and "Lee" give "Dr Ana Lee", and an empty title leaves a leading space.
     */
    fun updateUser(user: User) {

        PiggycoinApplication.appComponent().sessionManager().userName =
            user.title_name + " " + user.fname + " " + user.lname
        PiggycoinApplication.appComponent().sessionManager().userEmail = user.email
        GlobalScope.launch(Dispatchers.IO) {
            // The loading flag is cleared before the database work starts, not after it finishes.
            setIsLoading(false)
            try {
                // The existing row is read first so that its menu is carried over onto the
                // form-built User before the update. If the read or the update throws, nothing is
                // written and the view is told through onHandleException.
                var _user = dbHelper.getUser(user.userId)
                user.menu = _user.menu
                dbHelper.updateUser(user)
            } catch (e: Throwable) {
                setIsLoading(false)
                editProfileView.onHandleException(e, false)
            }
        }


    }




    /**
     * Submits edits with an identity document image. The User is built with the document file name
     * in the document-image slot and an empty string in the profile-image slot.
     */
    fun editProfileWithDocument(
        merchantId: Int,
        phoneNumber: String,
        email: String,
        phoneNumberOTP: String,
        firstName: String,
        lastName: String,
        gender: Int,
        documentTypeId: Int,
        documentIdNumber: String,
        address: String,
        countryId: Int,
        stateId: Int,
        cityId: Int,
        cityName: String,
        zipcode: String,
        docFile: File?,
        title: Int,
        set_mpin: Int,
        color: JSONObject,
        titleName: String,
        govId:String,
        timeStamp:Int,
        outside_open:Int
    ) {

        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main + parentJob) {
            try {

                // A null docFile throws NullPointerException here, and the catch below turns it
                // into onHandleException(e, true) with the loading flag cleared.
                val fileName = docFile!!.name

                val user = Utils.updateUser(
                    merchantId,
                    email,
                    phoneNumber,
                    phoneNumberOTP,
                    firstName,
                    lastName,
                    gender,
                    address,
                    countryId,
                    stateId,
                    cityId,
                    cityName,
                    zipcode,
                    documentTypeId,
                    title,
                    set_mpin,
                    fileName,
                    "",
                    titleName,
                    "",
                    if (!TextUtils.isEmpty(documentIdNumber)) documentIdNumber else "",
                    timeStamp,
                    outside_open)


                val colorCode = color.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _merchant_id =
                    merchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _phone = (phoneNumber).toRequestBody("text/plain".toMediaTypeOrNull())
                val _email = email.toRequestBody("text/plain".toMediaTypeOrNull())
                val _country_code = phoneNumberOTP.toRequestBody("text/plain".toMediaTypeOrNull())
                val _firstname = firstName.toRequestBody("text/plain".toMediaTypeOrNull())
                val _lastname = lastName.toRequestBody("text/plain".toMediaTypeOrNull())

                val _gender = gender.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _identityDocumentTypeId =
                    (documentTypeId).toString().toRequestBody("text/plain".toMediaTypeOrNull())

                val _address_line1 = address.toRequestBody("text/plain".toMediaTypeOrNull())
                val _country_id =
                    (countryId).toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _state_id = (stateId).toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _city_id = (cityId).toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _city = cityName.toRequestBody("text/plain".toMediaTypeOrNull())
                val _pincode = zipcode.toRequestBody("text/plain".toMediaTypeOrNull())
                val _user_type = "1".toRequestBody("text/plain".toMediaTypeOrNull())
                val _govIdNumber = documentIdNumber.toRequestBody("text/plain".toMediaTypeOrNull())
                val _title_id = title.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _set_mpin = set_mpin.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                val _time_stamp  = timeStamp.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                val _outside_opd  = outside_open.toString().toRequestBody("text/plain".toMediaTypeOrNull())



                var med_prescription: MultipartBody.Part? = null
                if (documentTypeId > 0) {
                    if (docFile != null && docFile.exists()) {


                        val requestFile =
                            docFile
                                .asRequestBody("image/*".toMediaTypeOrNull())


                        med_prescription = MultipartBody.Part.createFormData(
                            "document_image",
                            docFile.name,
                            requestFile
                        )

                    }
                }

                // Without a document part the method ends quietly: the loading flag is cleared,
                // but no request is sent and no view callback says why. A documentTypeId of 0, or
                // a path whose file has been deleted, ends here.
                if (med_prescription == null) {
                    setIsLoading(false)
                    return@launch
                }

                val response = networkService.requestEditProfileWithDocument(
                    _merchant_id, _phone, _email, _country_code, _firstname, _lastname, _gender,
                    _identityDocumentTypeId, _govIdNumber, _address_line1, _country_id, _state_id,
                    _city_id, _city, _pincode, _user_type, med_prescription,
                    _title_id, _set_mpin, colorCode, _time_stamp, _outside_opd
                )
                // As in editProfile, the loading flag goes off before the status decides between
                // success handling and onFailed.
                setIsLoading(false)
                if (response.status) {
                    PiggycoinApplication.appComponent().sessionManager().isMpin=set_mpin
                    editProfileView.onEdiprofileSuccess(response.message)
                    PiggycoinApplication.appComponent().sessionManager().hideShowTimeStamp= if(timeStamp==1) true else false
                    updateUser(user)
                }
                else
                    editProfileView.onFailed(response.message,response.error)


            } catch (e: Throwable) {
                setIsLoading(false)
                editProfileView.onHandleException(e, true)
            }


        }
    }




    /**
     * Submits edits with a new profile image. Unlike the document variants, documentTypeId does
     * not decide whether the image is attached; only a non-null file that exists on disk is
     * required.
     */
    fun editProfileWithProfile(
        merchantId: Int,
        phoneNumber: String,
        email: String,
        phoneNumberOTP: String,
        firstName: String,
        lastName: String,
        gender: Int,
        documentTypeId: Int,
        documentIdNumber: String,
        address: String,
        countryId: Int,
        stateId: Int,
        cityId: Int,
        cityName: String,
        zipcode: String,
        profile_image: File?,
        title: Int,
        set_mpin: Int,
        color: JSONObject,
        titleName: String,
        govId:String,
        timeStamp:Int,
        outside_open:Int
    ) {

        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main + parentJob) {
            try {

                // A null profile_image throws here, before the null check further down, and is
                // reported through the catch block.
                val fileName = profile_image!!.name

                // govId fills the slot where editProfile passes documentId and
                // editProfileWithDocument passes an empty string.
                val user = Utils.updateUser(
                    merchantId,
                    email,
                    phoneNumber,
                    phoneNumberOTP,
                    firstName,
                    lastName,
                    gender,
                    address,
                    countryId,
                    stateId,
                    cityId,
                    cityName,
                    zipcode,
                    documentTypeId,
                    title,
                    set_mpin,
                    "",
                    fileName,
                    titleName,
                    govId,
                    if (!TextUtils.isEmpty(documentIdNumber)) documentIdNumber else "",
                timeStamp,
                outside_open)


                val colorCode = color.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _merchant_id =
                    merchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _phone = (phoneNumber).toRequestBody("text/plain".toMediaTypeOrNull())
                val _email = email.toRequestBody("text/plain".toMediaTypeOrNull())
                val _country_code = phoneNumberOTP.toRequestBody("text/plain".toMediaTypeOrNull())
                val _firstname = firstName.toRequestBody("text/plain".toMediaTypeOrNull())
                val _lastname = lastName.toRequestBody("text/plain".toMediaTypeOrNull())

                val _gender = gender.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _identityDocumentTypeId =
                    (documentTypeId).toString().toRequestBody("text/plain".toMediaTypeOrNull())

                val _address_line1 = address.toRequestBody("text/plain".toMediaTypeOrNull())
                val _country_id =
                    (countryId).toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _state_id = (stateId).toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _city_id = (cityId).toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _city = cityName.toRequestBody("text/plain".toMediaTypeOrNull())
                val _pincode = zipcode.toRequestBody("text/plain".toMediaTypeOrNull())
                val _user_type = "1".toRequestBody("text/plain".toMediaTypeOrNull())
                val _govIdNumber = documentIdNumber.toRequestBody("text/plain".toMediaTypeOrNull())
                val _title_id = title.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _set_mpin = set_mpin.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                val _time_stamp  = timeStamp.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _outside_opd  = outside_open.toString().toRequestBody("text/plain".toMediaTypeOrNull())



                var  profile_img: MultipartBody.Part? = null
              if( profile_image!=null && profile_image.exists()) {

                val requestFile =
                  profile_image
                      .asRequestBody("image/*".toMediaTypeOrNull())


                 profile_img = MultipartBody.Part.createFormData(
                  "profile_image",
                  profile_image.name,
                  requestFile
              )
          }
                else {
                    setIsLoading(false)
                    return@launch
                }
                val response = networkService.requestEditProfileWithProfile(
                    _merchant_id, _phone, _email, _country_code, _firstname, _lastname, _gender,
                    _identityDocumentTypeId, _govIdNumber, _address_line1, _country_id, _state_id,
                    _city_id, _city, _pincode, _user_type, profile_img,
                    _title_id, _set_mpin, colorCode,_time_stamp,_outside_opd
                )
                setIsLoading(false)
                if (response.status) {
                    PiggycoinApplication.appComponent().sessionManager().isMpin=set_mpin
                    editProfileView.onEdiprofileSuccess(response.message)
                    PiggycoinApplication.appComponent().sessionManager().hideShowTimeStamp= if(timeStamp==1) true else false
                    updateUser(user)
                }
                else
                    editProfileView.onFailed(response.message,response.error)


            } catch (e: Throwable) {
                setIsLoading(false)
                editProfileView.onHandleException(e, true)
            }


        }
    }




    /**
     * Submits edits with both a document image and a profile image. Both files are required, and a
     * missing one ends the call with only the loading flag cleared. Here the timestamp visibility
     * value arrives as showHideTimeStamp and drives both the request part and the session flag.
     */
    fun editProfileWithProfileAndDoc(
        merchantId: Int,
        phoneNumber: String,
        email: String,
        phoneNumberOTP: String,
        firstName: String,
        lastName: String,
        gender: Int,
        documentTypeId: Int,
        documentIdNumber: String,
        address: String,
        countryId: Int,
        stateId: Int,
        cityId: Int,
        cityName: String,
        zipcode: String,
        docFile: File?,
        profile_image: File?,
        title: Int,
        set_mpin: Int,
        color: JSONObject,
        titleName: String,
        govId:String,
        showHideTimeStamp: Int,
        outside_open: Int
    ) {

        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main + parentJob) {
            try {

                // A null file throws at either of these lines, so the part checks further down
                // only catch files that are missing on disk.
                val fileName = docFile!!.name
                val profile = profile_image!!.name

                val user = Utils.updateUser(
                    merchantId,
                    email,
                    phoneNumber,
                    phoneNumberOTP,
                    firstName,
                    lastName,
                    gender,
                    address,
                    countryId,
                    stateId,
                    cityId,
                    cityName,
                    zipcode,
                    documentTypeId,
                    title,
                    set_mpin,
                    fileName,
                    profile,
                    titleName,
                    govId,
                    if (!TextUtils.isEmpty(documentIdNumber)) documentIdNumber else "",
                    showHideTimeStamp, outside_open)


                val colorCode = color.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _merchant_id =
                    merchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _phone = phoneNumber.toRequestBody("text/plain".toMediaTypeOrNull())
                val _email = email.toRequestBody("text/plain".toMediaTypeOrNull())
                val _country_code = phoneNumberOTP.toRequestBody("text/plain".toMediaTypeOrNull())
                val _firstname = firstName.toRequestBody("text/plain".toMediaTypeOrNull())
                val _lastname = lastName.toRequestBody("text/plain".toMediaTypeOrNull())

                val _gender = gender.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _identityDocumentTypeId =
                    documentTypeId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                val _address_line1 = (address).toRequestBody("text/plain".toMediaTypeOrNull())
                val _country_id =
                    (countryId).toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _state_id =
                    (stateId).toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _city_id = (cityId).toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _city = cityName.toRequestBody("text/plain".toMediaTypeOrNull())
                val _pincode = zipcode.toRequestBody("text/plain".toMediaTypeOrNull())
                val _user_type = "1".toRequestBody("text/plain".toMediaTypeOrNull())
                val _govIdNumber = documentIdNumber.toRequestBody("text/plain".toMediaTypeOrNull())
                val _title_id = title.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _set_mpin = set_mpin.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _outside_opd = outside_open.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val _time_stamp_sh  = showHideTimeStamp.toString().toRequestBody("text/plain".toMediaTypeOrNull())




                var med_prescription: MultipartBody.Part? = null
                if (documentTypeId > 0) {
                    if (docFile != null && docFile.exists()) {


                        val requestFile =
                            docFile
                                .asRequestBody("image/*".toMediaTypeOrNull())


                        med_prescription = MultipartBody.Part.createFormData(
                            "document_image",
                            docFile.name,
                            requestFile
                        )

                    }
                }


                var profile_img: MultipartBody.Part? = null
                // The profile image also depends on documentTypeId. With a value of 0 or less, the
                // else branch returns before any request, even when both files exist. For example,
                // documentTypeId 0 stops there, while documentTypeId 3 continues to the check
                // below.
                if (documentTypeId > 0) {
                    if (profile_image != null && profile_image.exists()) {


                        val requestFile =
                            profile_image
                                .asRequestBody("image/*".toMediaTypeOrNull())


                        profile_img = MultipartBody.Part.createFormData(
                            "profile_image",
                            profile_image.name,
                            requestFile
                        )

                    }
                }
                else {
                    setIsLoading(false)
                    return@launch
                }

                // Both parts must exist. With documentTypeId 3, an existing profile image and a
                // deleted document file, med_prescription is null and the call ends here.
                if (profile_img == null || med_prescription ==null) {
                    setIsLoading(false)
                    return@launch
                }
                // Both files go in one request, with the document part before the profile part.
                val response = networkService.requestEditProfileWithProfileAndDoc(
                    _merchant_id, _phone, _email, _country_code, _firstname, _lastname, _gender,
                    _identityDocumentTypeId, _govIdNumber, _address_line1, _country_id, _state_id,
                    _city_id, _city, _pincode, _user_type, med_prescription, profile_img,
                    _title_id, _set_mpin, colorCode,_time_stamp_sh,_outside_opd
                )
                setIsLoading(false)
                if (response.status) {
                    PiggycoinApplication.appComponent().sessionManager().isMpin=set_mpin
                    editProfileView.onEdiprofileSuccess(response.message)
                    PiggycoinApplication.appComponent().sessionManager().hideShowTimeStamp= if(showHideTimeStamp==1) true else false
                    updateUser(user)
                }
                else{
                    setIsLoading(false)
                    editProfileView.onFailed(response.message,response.error)}

            } catch (e: Throwable) {
                setIsLoading(false)
                editProfileView.onHandleException(e, true)
            }


        }
    }



    /**
     * Returns true only when no message was chosen; otherwise it shows the message through showMsg
     * and returns false. A non-empty provider turns off every check except the zipcode length.
     */
    fun isValid(
        phoneNumber: String, email: String, firstName: String, lastName: String,
        address: String, zipcode: String, provider: String
    ): Boolean {
        var msg: String =""
         // The checks run in order and the first match wins, so one call shows at most one
         // message. With an empty provider, phone "98765" has length 5 and yields
         // msg_invalid_phone before the email is looked at, and an empty zipcode yields
         // msg_empty_pincode before the length check. With provider "x", empty fields and zipcode
         // "123" pass the skipped checks but still yield msg_invalid_pincode, because 3 < 6. The
         // email must match Patterns.EMAIL_ADDRESS as a whole string.
         msg = if (TextUtils.isEmpty(phoneNumber) && TextUtils.isEmpty(provider)) Utils.getMsg("msg_empty_phonenumber"
        ) else if (phoneNumber.length < 10 && TextUtils.isEmpty(provider)) Utils.getMsg("msg_invalid_phone"
        ) else if (TextUtils.isEmpty(email) && TextUtils.isEmpty(provider)) Utils.getMsg("msg_empty_email"
        ) else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches() && TextUtils.isEmpty(provider))
            Utils.getMsg("msg_invalid_email"
        ) else if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(provider)) Utils.getMsg("msg_empty_firstname"
        ) else if (TextUtils.isEmpty(lastName) && TextUtils.isEmpty(provider)) Utils.getMsg("msg_empty_lastname"
        ) else if (TextUtils.isEmpty(address) && TextUtils.isEmpty(provider)) Utils.getMsg("msg_empty_address"
        ) else if (TextUtils.isEmpty(zipcode) &&  TextUtils.isEmpty(provider)) Utils.getMsg("msg_empty_pincode"
        ) else if (zipcode.length < 6) Utils.getMsg("msg_invalid_pincode"
        ) else ""


        var result = true

        if (!TextUtils.isEmpty(msg)) {
            editProfileView.showMsg(msg)
            result = false
        }

        return result
    }
    /**
     * Cancels the most recent job and then every coroutine started under parentJob. The
     * isInitialized check avoids UninitializedPropertyAccessException when no coroutine has ever
     * been assigned to job.
     */
    fun onDestroy() {
        if (::job.isInitialized) {
            job.cancel()
        }
        parentJob.cancel()
    }

    /**
     * Sends only the colour settings. Offline, nothing happens and nothing is reported. The
     * loading flag is not turned on here; success produces no callback, and only failures reach
     * the view.
     */
    fun setColor(color: JSONObject){
        if (editProfileView.isInternetAvailable()) {


            // The request body is built before the launch, on the calling thread.
            val colorCode = color.toString().toRequestBody("text/plain".toMediaTypeOrNull())


            job = GlobalScope.launch(Dispatchers.Main + parentJob) {
                try {

                    val response = networkService.requestToAmountColor(colorCode)
                    if(!response.status) {
                        editProfileView.onFailed(response.message, response.error)
                    }

                } catch (e: Throwable) {
                    setIsLoading(false)
                    editProfileView.onHandleException(e, false)
                }
            }
        }



    }


    /**
     * Titles are only fetched when online.
     */
    fun getTitle(){
        // A successful response hands its data to onGetTitle, and a false status goes to onFailed
        // with message and error. Loading is never turned on here, yet the catch clears it, which
        // can also end a spinner started by another request.
        if (editProfileView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main + parentJob) {
                try {

                    val response = networkService.requestToGetMerchantTitle()
                    if(response.status) {
                        editProfileView.onGetTitle(response.data)
                    }
                    else {

                        editProfileView.onFailed(response.message, response.error)
                    }

                } catch (e: Throwable) {
                   setIsLoading(false)
                    editProfileView.onHandleException(e, false)
                }
            }
        }



    }


}
