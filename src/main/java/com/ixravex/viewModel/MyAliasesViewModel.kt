/*
 * Reads a user's stored menu rows for the aliases screen, and saves edited aliases, icons and
 * order locally and then on the server. getMenuData and updateMenu each run on the IO dispatcher
 * and report back through the MyAliasesView cast from the base view. updateMenu hands off to
 * updateMenuInLive for the multipart upload. The loading flag is set when a call starts and
 * cleared on each outcome, and any throwable goes to onHandleException.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.MenuData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.MyAliasesView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray

class MyAliasesViewModel(
    private val networkService: NetworkService,
    private val dbHelper: DBHelper, baseView: BaseView
) : BaseViewModel(networkService, dbHelper, baseView) {

    lateinit var job: Job
    /**
     * The cast throws at construction if the given view does not implement MyAliasesView.
     */
    private var mMyAliasesView: MyAliasesView = baseView as MyAliasesView
    /**
     * Exposed read-only through liveDataArrMenu; updateMenuArr posts, so it may be called from a
     * background thread.
     */
    private val mutableArrMenu = MutableLiveData<ArrayList<MenuData>>()
    private val liveDataArrMenu: LiveData<ArrayList<MenuData>> = mutableArrMenu

    fun getLiveDataArrMenu(): LiveData<ArrayList<MenuData>> {
        return liveDataArrMenu
    }

    fun updateMenuArr(arrMenu: ArrayList<MenuData>) {
        mutableArrMenu.postValue(arrMenu)
    }


    fun getMenuData(userId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Loading is cleared before the database reads, not after them.
                setIsLoading(false)
                val menu = dbHelper.getUser(userId).menu
                val menuOrigional = dbHelper.getUser(userId).menu_origional
                mMyAliasesView.onGeMenuData(menu, menuOrigional)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                mMyAliasesView.onHandleException(throwable, false)
            }

        }
    }

    fun updateMenu(
        userId: Int,
        menu: ArrayList<MenuData>,
        menuOrigional: ArrayList<MenuData>,
        fromRestore: Boolean
    ) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val user = dbHelper.getUser(userId)

                if (fromRestore) {
                    // Restoring drops the custom alias icons
                    for (data in menu) {
                        data.alias_icon = ""
                    }
                } else {
                    // Home and this screen build a sub-menu's row from its parent's sub_menu, so a
                    // row listed apart takes its alias, icon and order there and is not stored.
                    val subMenus = menu.flatMap { it.sub_menu.orEmpty() }
                    // Example: row A (id 5) lists a sub-menu entry whose sub_menu_id is 7, and row
                    // B has id 7. B's alias name, icon and order are copied onto that entry, and B
                    // is left out, so the saved menu becomes [A].
                    for (data in menu) subMenus.filter { it.sub_menu_id == data.id }.forEach { it.alias_name = data.alias_name; it.alias_icon = data.alias_icon; it.menu_order = data.menu_order }
                    user.menu = ArrayList(menu.filter { data -> subMenus.none { it.sub_menu_id == data.id } })
                    dbHelper.updateUser(user)
                }

                // Runs only after the local save (none on a restore) succeeds, and the server receives menuOrigional,
                // not the saved menu. Loading stays on until the upload ends.
                updateMenuInLive(menuOrigional, fromRestore)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                mMyAliasesView.onHandleException(throwable, false)
            }

        }
    }


    /**
     * Sends menuList as a JSON text part along with the reset flag. It also sends one image part
     * for each row that has a non-empty alias_icon and whose file exists; other rows travel only
     * in the JSON.
     */
    private fun updateMenuInLive(menuList: ArrayList<MenuData>, fromRestore: Boolean) {
        // Each call replaces job, so onDestroy cancels only the latest upload.
        job = GlobalScope.launch(Dispatchers.IO) {
            try {
                val jsonArray = JSONArray(Gson().toJson(menuList))
                val requestAliasIds =
                    jsonArray.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                // Reset flag sent to the server: "1" when restoring, "0" otherwise
                val requestReset =
                    (if (fromRestore) "1" else "0").toRequestBody("text/plain".toMediaTypeOrNull())
                val aliasesList = ArrayList<MultipartBody.Part>()
                var requestFile: RequestBody
                for (menuData in menuList) {
                    if (!TextUtils.isEmpty(menuData.alias_icon)) {
                        // A restore uploads the master icon path, though the row is still chosen
                        // by its alias_icon being non-empty.
                        val file: File = if (fromRestore) {
                            File(menuData.master_icon)
                        } else {
                            File(menuData.alias_icon)
                        }
                        if (file.exists()) {
                            requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                            // Each part is named by the row id, so id 12 gives alias_icons[12],
                            // with the local file path as its filename.
                            val body = MultipartBody.Part.createFormData(
                                java.lang.String.format("alias_icons[%d]", menuData.id),
                                file.path,
                                requestFile
                            )
                            aliasesList.add(body)
                        }
                    }
                }

                val response =
                    networkService.requestToChangeAliases(
                        requestAliasIds, aliasesList, requestReset
                    )

                // Cleared before the result is checked, so the view callbacks and the restore
                // refetch run with loading already off.
                setIsLoading(false)
                if (response.status) {
                    // A restore stores the server's menu, as the app's refresh does, before Home or this screen reads it again
                    if (fromRestore) with(dbHelper.getUser(PiggycoinApplication.appComponent.sessionManager().userId)) { menu = networkService.requestGetMerchant().menu; dbHelper.updateUser(this) }
                    mMyAliasesView.onSuccessAliases(response.message)
                } else {
                    mMyAliasesView.onFailed(response.message, response.error)
                }


            } catch (throwable: Throwable) {
                setIsLoading(false)
                mMyAliasesView.onHandleException(throwable, false)
            }

        }
    }

    fun onDestroy() {
        // Reading an unset lateinit throws, so this skips the cancel when no upload has started.
        if (::job.isInitialized) {
            job.cancel()
        }
    }


}
