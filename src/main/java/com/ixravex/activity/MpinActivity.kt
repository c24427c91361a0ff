/*
 * Shows a four-box MPIN entry screen and checks the typed code against the MPIN in SessionManager,
 * or hands it to MpinViewModel, before opening HomeActivity or closing itself. The two companion
 * launchers write intent extras that initUI reads during onCreate, and those extras (fromLogin,
 * fromBackground, fromWhere, isDiffUser) decide which branch onMpinNext takes. One TextWatcher per
 * box keeps a single character in each box, moves focus forward on typing and moves it back when a
 * box is cleared. The view model answers through the MpinView callbacks: onMpinSuccess after its
 * own check, and onCheckAddUserInGroup, onAddUserInGroupSuccess and
 * onInsertMyAccountDataForInGroup for the group flow that can lead to HomeActivity.
 */
package com.ixravex.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import androidx.lifecycle.ViewModelProviders
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityMpinBinding
import com.ixravex.model.MenuData
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.uiView.MpinView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.MpinViewModel
import javax.inject.Inject

/*
In this Class User enters or sets the MPIN
*/
class MpinActivity : BaseActivity<ActivityMpinBinding>(), MpinView {


    companion object {
        @JvmOverloads
        fun startActivity(
            activity: Activity,
            menuDataList: ArrayList<MenuData>,
            merchantName: String,
            fromLogin: Boolean,
            fromWhere: Int,
            isDiffUser: Boolean = false
        ) {
            val intent = Intent(activity as Context, MpinActivity::class.java)
            // NEW_TASK together with CLEAR_TASK empties the existing task, so this screen becomes
            // its only activity and Back cannot return to the caller. NO_ANIMATION, along with
            // overridePendingTransition(0, 0) below, removes the transition.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.putParcelableArrayListExtra("menu", menuDataList)
            intent.putExtra("name", merchantName)
            // The login flag is stored under the "day-book-close" key, and initUI reads it back
            // into fromLogin. The keys here and in initUI must stay identical, or the flags
            // silently fall back to their defaults.
            intent.putExtra("day-book-close", fromLogin)
            intent.putExtra("fromWhere", fromWhere)
            intent.putExtra("diff_user", isDiffUser)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            activity.finish()
        }

        /**
         * Called with the application's context, so it needs FLAG_ACTIVITY_NEW_TASK; the app's task
         * is brought forward and this screen sits on top of it. A correct MPIN then calls finish(),
         * which reveals whatever was underneath.
         */
        fun startActivity(context: Context, fromBackground: Boolean) {
            val intent = Intent(context, MpinActivity::class.java)
            // Only fromBackground is set, so fromLogin stays false and fromWhere stays 0. When
            // fromBackground is true, onMpinNext therefore takes the background branch, which just
            // calls finish() on a match.
            intent.putExtra("fromBackground", fromBackground)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }


    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sessionManager: SessionManager
    lateinit var mpinViewModel: MpinViewModel
    lateinit var mpinBinding: ActivityMpinBinding
    /**
     * This is read from the "day-book-close" extra and is checked first in onMpinNext. When true,
     * a match goes to HomeActivity or into the group check.
     */
    private var fromLogin = false
    private var fromBackground = false
    private var isDiffUser = false
    /**
     * This is rebuilt on every onMpinNext call from the four boxes. It is either four joined
     * characters or empty when any box is blank.
     */
    var finalMpin = ""
    /**
     * The values are used as follows: 1 and 4 switch the title to the set-MPIN text, 3 makes
     * onMpinNext verify locally, and 2 makes onMpinSuccess pass the menu and merchant name to
     * HomeActivity.
     */
    var fromWhere = 0
    private var menuDataList = ArrayList<MenuData>()
    private var merchantName = ""

    /*
     initViewModel
 */
    private fun initViewModel() {
        // The factory supplies the constructor dependencies. The ViewModelProviders lookup returns
        // the same MpinViewModel for this activity across configuration changes.
        mpinViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(MpinViewModel::class.java)
        mpinBinding = bindViewData()
        mpinBinding.viewModel = mpinViewModel
    }

    /*
        getViewModel
    */
    override fun getViewModel(): MpinViewModel = mpinViewModel

    /*
    getLayoutId
*/
    override fun getLayoutId(): Int {
        return R.layout.activity_mpin
    }

    /*
       onCreate
   */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("MyApp", "MpinActivity")
        // Injection has to run before initViewModel, because viewModelFactory is lateinit and
        // reading it before injection throws UninitializedPropertyAccessException.
        getActivityComponent().inject(this)
        initViewModel()
        initUI()
        mpinCodeAddOnText()
    }

    /*
    initUI
*/
    fun initUI() {
        if (intent != null && intent.hasExtra("day-book-close")) {
            fromLogin = intent.getBooleanExtra("day-book-close", false)
        }
        if (intent != null && intent.hasExtra("menu")) {
            // The extras are appended to the list rather than replacing it, so the list holds
            // exactly what the caller sent.
            menuDataList.addAll(intent.getParcelableArrayListExtra<MenuData>("menu")!!)
        }
        if (intent != null && intent.hasExtra("name")) {
            merchantName = intent.getStringExtra("name")
        }
        if (intent != null && intent.hasExtra("fromWhere")) {
            fromWhere = intent.getIntExtra("fromWhere", 0)
        }
        if (intent != null && intent.hasExtra("diff_user")) {
            isDiffUser = intent.getBooleanExtra("diff_user", false)
        }
        if (intent != null && intent.hasExtra("fromBackground")) {
            fromBackground = intent.getBooleanExtra("fromBackground", false)
        }
        Log.i("fromLogin", "" + fromLogin)
        // Only values 1 and 4 change the title. Every other value keeps whatever title the layout
        // defines.
        if (fromWhere == 1) {
            findViewById<CustomTextView>(R.id.tvOtpTitle).text = getString(R.string.SetMpin)
        }
        if (fromWhere == 4) {
            findViewById<CustomTextView>(R.id.tvOtpTitle).text = getString(R.string.SetMpin)
        }
    }

    /*
      mpinCodeAddOnText
  */
    private fun mpinCodeAddOnText() {
        findViewById<CustomEditText>(R.id.etMpin1)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}

                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int,
                    after: Int
                ) {
                }

                // The first box keeps at most one character. For example, if it holds "5" and the
                // user types "7", the text becomes "57" and the length is over 1. The listener is
                // removed so that setText does not re-enter this watcher, the box is reset to "7",
                // the cursor is put at the end and focus moves to box 2.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (findViewById<CustomEditText>(R.id.etMpin1).getText()
                            .toString().length == 1
                    ) {
                        findViewById<CustomEditText>(R.id.etMpin2).requestFocus()
                    } else if (findViewById<CustomEditText>(R.id.etMpin1).getText()
                            .toString().length > 1
                    ) {
                        // keep only the last typed digit
                        findViewById<CustomEditText>(R.id.etMpin1).removeTextChangedListener(this)
                        findViewById<CustomEditText>(R.id.etMpin1).setText(
                            s.subSequence(
                                s.length - 1, s.length
                            )
                        )
                        findViewById<CustomEditText>(R.id.etMpin1).addTextChangedListener(this)
                        findViewById<CustomEditText>(R.id.etMpin1).setSelection(
                            findViewById<CustomEditText>(
                                R.id.etMpin1
                            ).getText().toString().length
                        )
                        findViewById<CustomEditText>(R.id.etMpin2).requestFocus()
                    } else if (findViewById<CustomEditText>(R.id.etMpin1).getText()
                            .toString().length == 0
                    ) {
                        // Box 1 has no earlier box, so clearing it keeps focus where it is.
                        findViewById<CustomEditText>(R.id.etMpin1).requestFocus()
                    }
                }
            })

        findViewById<CustomEditText>(R.id.etMpin2)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}

                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int,
                    after: Int
                ) {
                }

                // This applies the same one-character rule as box 1, passing focus on to box 3.
                // Clearing this box sends focus back to box 1, but it does not delete the digit
                // there.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (findViewById<CustomEditText>(R.id.etMpin2).getText()
                            .toString().length == 1
                    ) {
                        findViewById<CustomEditText>(R.id.etMpin3).requestFocus()
                    } else if (findViewById<CustomEditText>(R.id.etMpin2).getText()
                            .toString().length > 1
                    ) {
                        findViewById<CustomEditText>(R.id.etMpin2).removeTextChangedListener(this)
                        findViewById<CustomEditText>(R.id.etMpin2).setText(
                            s.subSequence(
                                s.length - 1, s.length
                            )
                        )
                        findViewById<CustomEditText>(R.id.etMpin2).addTextChangedListener(this)
                        findViewById<CustomEditText>(R.id.etMpin2).setSelection(
                            findViewById<CustomEditText>(
                                R.id.etMpin2
                            ).getText().toString().length
                        )
                        findViewById<CustomEditText>(R.id.etMpin3).requestFocus()
                    } else if (findViewById<CustomEditText>(R.id.etMpin2).getText()
                            .toString().length == 0
                    ) {
                        findViewById<CustomEditText>(R.id.etMpin1).requestFocus()
                    }
                }
            })

        findViewById<CustomEditText>(R.id.etMpin3)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}

                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int,
                    after: Int
                ) {
                }

                // This uses the same rule for box 3. Here setSelection runs before the listener is
                // re-added, which makes no difference because setSelection leaves the text
                // unchanged.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (findViewById<CustomEditText>(R.id.etMpin3).getText()
                            .toString().length == 1
                    ) {
                        findViewById<CustomEditText>(R.id.etMpin4).requestFocus()
                    } else if (findViewById<CustomEditText>(R.id.etMpin3).getText()
                            .toString().length > 1
                    ) {
                        findViewById<CustomEditText>(R.id.etMpin3).removeTextChangedListener(this)
                        findViewById<CustomEditText>(R.id.etMpin3).setText(
                            s.subSequence(
                                s.length - 1, s.length
                            )
                        )
                        findViewById<CustomEditText>(R.id.etMpin3).setSelection(
                            findViewById<CustomEditText>(
                                R.id.etMpin3
                            ).getText().toString().length
                        )
                        findViewById<CustomEditText>(R.id.etMpin3).addTextChangedListener(this)
                        findViewById<CustomEditText>(R.id.etMpin4).requestFocus()
                    } else if (findViewById<CustomEditText>(R.id.etMpin3).getText()
                            .toString().length == 0
                    ) {
                        findViewById<CustomEditText>(R.id.etMpin2).requestFocus()
                    }
                }
            })

        findViewById<CustomEditText>(R.id.etMpin4)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}

                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int,
                    after: Int
                ) {
                }

                // The last box uses >= 1, so even a single character is rewritten. For "8",
                // subSequence(0, 1) gives "8" again, and focus stays on box 4 because there is no
                // next box.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (findViewById<CustomEditText>(R.id.etMpin4).getText()
                            .toString().length >= 1
                    ) {
                        findViewById<CustomEditText>(R.id.etMpin4).removeTextChangedListener(this)
                        findViewById<CustomEditText>(R.id.etMpin4).setText(
                            s.subSequence(
                                s.length - 1, s.length
                            )
                        )
                        findViewById<CustomEditText>(R.id.etMpin4).setSelection(
                            findViewById<CustomEditText>(
                                R.id.etMpin4
                            ).getText().toString().length
                        )
                        findViewById<CustomEditText>(R.id.etMpin4).addTextChangedListener(this)
                        findViewById<CustomEditText>(R.id.etMpin4).requestFocus()
                    }
                    // This is a separate if rather than an else, so it is also checked after the
                    // rewrite above. It fires only when the box is actually empty and then moves
                    // focus back to box 3.
                    if (findViewById<CustomEditText>(R.id.etMpin4).getText()
                            .toString().length == 0
                    ) {
                        findViewById<CustomEditText>(R.id.etMpin3).requestFocus()
                    }
                }
            })
    }

    /*
   onMpinNext
*/
    override fun onMpinNext() {
        var mPin1 = findViewById<CustomEditText>(R.id.etMpin1).text.toString().trim()
        var mPin2 = findViewById<CustomEditText>(R.id.etMpin2).text.toString().trim()
        var mPin3 = findViewById<CustomEditText>(R.id.etMpin3).text.toString().trim()
        var mPin4 = findViewById<CustomEditText>(R.id.etMpin4).text.toString().trim()
        // The four boxes are joined. If any box is empty, for example "1", "2", "" and "4", the
        // MPIN is left empty so it is rejected instead of being shortened.
        finalMpin = if (mPin1.isEmpty() || mPin2.isEmpty() || mPin3.isEmpty() || mPin4.isEmpty()) "" else mPin1 + mPin2 + mPin3 + mPin4
        // The branches are checked in order: login, then background, then fromWhere 3. Anything
        // else goes to the view model. A launch that sets several flags is handled by the first
        // one that matches.
        if (fromLogin) {
            if (!TextUtils.isEmpty(finalMpin)) {
                // toIntOrNull drops leading zeros, so "0123" is compared as 123. Text that is not
                // numeric yields null.
                if (finalMpin.toIntOrNull() == sessionManager.mpin) {
                    // A nonzero lastUserId that differs from userId means a different account from
                    // the last one is now logging in. Only for groupId 1 does this start the group
                    // check, which returns early and resumes in onCheckAddUserInGroup. Otherwise
                    // the flow falls through to HomeActivity.
                    if (sessionManager.lastUserId != 0 && sessionManager.lastUserId != sessionManager.userId) {
                        val groupId = sessionManager.groupId
                        if (groupId == 1) {
                            val lastUserId = sessionManager.lastUserId
                            mpinViewModel.checkAddUserInGroup(
                                lastUserId,
                                sessionManager.userId
                            )
                            return
                        }
                    }
                    HomeActivity.startActivity(
                        this,
                        menuDataList,
                        "",
                        true,
                        fromWhere,
                        isDiffUser
                    )
                } else {
                    showAlert(Utils.getMsg("msg_valid_mpin"))
                }

            } else {
                showAlert(Utils.getMsg("msg_valid_mpin"))
            }

        } else if (fromBackground) {
            if (fromBackground) {
                if (!TextUtils.isEmpty(finalMpin)) {
                    if (finalMpin.toIntOrNull() == sessionManager.mpin) {
                        Log.d("MyApp", "YESYES")
                        finish()
                    } else {
                        showAlert(Utils.getMsg("msg_valid_mpin"))
                    }
                } else {
                    showAlert(Utils.getMsg("msg_valid_mpin"))
                }
            }
        } else if (fromWhere == 3) {
            if (!TextUtils.isEmpty(finalMpin)) {
                if (finalMpin.toIntOrNull() == sessionManager.mpin) {
                    Log.d("MyApp", "YES fromWhere")
                    // This opens HomeActivity with an empty menu list and default flags, ignoring
                    // the fields read in initUI.
                    HomeActivity.startActivity(
                        this,
                        ArrayList(),
                        "",
                        false,
                        0,
                        false
                    )
                } else {
                    showAlert(Utils.getMsg("msg_valid_mpin"))
                }
            } else {
                showAlert(Utils.getMsg("msg_valid_mpin"))
            }
        } else {
            // For every other case the MPIN, even when empty, is handed to the view model. There
            // is no local check on this path.
            mpinViewModel.onMpinNext(finalMpin)
        }
    }

    /*
   onMpinSuccess
*/
    override fun onMpinSuccess() {
        // Only value 2 forwards the menu list and merchant name. Values 4 and everything else
        // start a plain HomeActivity with no extras.
        if (fromWhere == 2) {
            HomeActivity.startActivity(
                this,
                menuDataList,
                merchantName,
                false,
                fromWhere, false
            )
        } else if (fromWhere == 4) {
            startActivity(Intent(this, HomeActivity::class.java))
        } else {
            startActivity(Intent(this, HomeActivity::class.java))
        }
        // This screen is closed after any of the three launches, so Back from HomeActivity does
        // not return here.
        finish()
    }

    /*
    showAlert
*/
    private fun showAlert(msg: String) {
        // Wrapping the dialog in runOnUiThread lets showAlert be called from any thread. When it
        // is already on the main thread, the block runs immediately.
        runOnUiThread {
            object : CustomAlertDialog(
                this,
                msg,
                getString(R.string.ok),
                ""
            ) {
                override fun onBtnClick(id: Int) {}
            }.show()
        }
    }

    /*
    onCheckAddUserInGroup
*/
    override fun onCheckAddUserInGroup(isUserFound: Boolean) {
        // The message is built before the branch but is only shown when the user is not found. It
        // fills the current user's email into the string resource.
        val msg = String.format(
            getString(R.string.msg_add_user_in_group),
            sessionManager.userEmail
        )
        // When the user is not in the group, they are asked whether to be added. When they already
        // are, HomeActivity opens directly.
        if (!isUserFound) {
            showAddUserInGroupDialog(msg)
        } else {
            HomeActivity.startActivity(this, menuDataList, "", true, fromWhere, isDiffUser);
        }
    }

    /*
    onAddUserInGroupSuccess
*/
    override fun onAddUserInGroupSuccess(myAccount: ArrayList<MyAccount>) {
        // The accounts returned after adding the user are stored through the view model.
        // Navigation waits for onInsertMyAccountDataForInGroup, so HomeActivity opens only after
        // the insert reports back.
        mpinViewModel.insertMyAccountList(myAccount)
    }

    /*
        onInsertMyAccountDataForInGroup
    */
    override fun onInsertMyAccountDataForInGroup() {
        HomeActivity.startActivity(
            this, menuDataList, "", true,
            fromWhere, isDiffUser
        )
    }

    /*
        showAddUserInGroupDialog
    */
    private fun showAddUserInGroupDialog(msg: String) {
        runOnUiThread {
            object : CustomAlertDialog(
                this,
                msg,
                getString(R.string.ok),
                getString(R.string.cancel)
            ) {
                override fun onBtnClick(id: Int) {
                    // The positive button adds lastUserId and userId to the group, and the reply
                    // comes back through onAddUserInGroupSuccess. Any other button skips the add
                    // and opens HomeActivity with the same arguments as the login path.
                    if (id == R.id.btnPos) {
                        mpinViewModel.addUserInGroup(
                            sessionManager.lastUserId,
                            sessionManager.userId
                        )
                    } else {
                        HomeActivity.startActivity(this@MpinActivity,
                            menuDataList, "", true,
                            fromWhere, isDiffUser
                        )
                    }
                }
            }.show()
        }
    }

}
