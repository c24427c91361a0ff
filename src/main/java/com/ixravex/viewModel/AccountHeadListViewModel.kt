/*
 * Loads account heads and account groups through NetworkService on the IO dispatcher and hands
 * successful data to the view, which is cast to AccountHeadView. Each load turns loading on before
 * launching and off once a response arrives or the call throws, with the throwable passed to
 * onHandleException. A response whose status is false delivers nothing to the view. The two loads
 * share no state and may run at once.
 */
package com.ixravex.viewModel

import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AccountGroup
import com.ixravex.roomDB.entity.AccountHead
import com.ixravex.uiView.AccountHeadView
import com.ixravex.uiView.BaseView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccountHeadListViewModel(private val networkService : NetworkService, private val dbHelper: DBHelper, baseView: BaseView): BaseViewModel(networkService, dbHelper, baseView){

    /**
     * The cast throws ClassCastException at construction if baseView does not implement
     * AccountHeadView.
     */
    private val accountHeadView = baseView as AccountHeadView
    private var job : Job? = null

    //this method will make the API call and if the response is success,
    //the list of account heads is returned through the AccountHeadView interface
    fun getaccountHeadList(){

        setIsLoading(true)

        GlobalScope.launch(Dispatchers.IO)
        {
            try {

                val response = networkService.requestToGetAccountHead()

                setIsLoading(false)

                if(response.status){

                    // This callback runs on an IO dispatcher thread, not the main thread.
                    accountHeadView.getAccountHeadList(response.data)

                }else{setIsLoading(false)}
            } catch (e: Throwable)
            {
                setIsLoading(false)
                accountHeadView.onHandleException(e,false)
            }
        }
    }

    /**
     * Follows the same flow as getaccountHeadList, delivering groups through getAccountGroupList.
     */
    fun getaccountGroupList(){

        setIsLoading(true)

        GlobalScope.launch(Dispatchers.IO)
        {
            try {

                val response = networkService.requestToGetAccountGroup()

                setIsLoading(false)

                if(response.status){

                    accountHeadView.getAccountGroupList(response.data)

                }else{setIsLoading(false)}
            } catch (e: Throwable)
            {
                // Failures here clear loading and pass the exception to the view.
                setIsLoading(false)
                accountHeadView.onHandleException(e,false)
            }
        }
    }

}
