/*
 * Runs the agent-type list, add/edit and delete requests for an AgentTypeView and reports each
 * result back through that view's callbacks. Every request follows one path: a coroutine on the IO
 * dispatcher checks connectivity, then a Main coroutine turns loading on, awaits the
 * NetworkService call, turns loading off and calls the success, failure or exception callback. The
 * shared job field keeps only the latest Main coroutine, so onDestroy can cancel only that one.
 * Two observable flags expose visibility and editability for data binding.
 */
package com.ixravex.viewModel

import androidx.databinding.ObservableBoolean
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.uiView.AgentTypeView
import com.ixravex.uiView.BaseView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AgentTypeViewModel(private val networkService: NetworkService, private val dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView)
{

    /**
     * Each request replaces this, so an earlier request that is still running is no longer
     * referenced here.
     */
    private lateinit var job: Job
    /**
     * The constructor requires baseView to be an AgentTypeView; any other BaseView makes this cast
     * throw at construction.
     */
    private var agentTypeView = baseView as AgentTypeView

    /**
     * The bound flags start hidden and editable until a setter changes them.
     */
    private val mIsVisible = ObservableBoolean(false)
    private val mIsEditable = ObservableBoolean(true)

    fun setIsVisible(isVisible:Boolean)
    {
        mIsVisible.set(isVisible)
    }
    fun getIsVisible(): ObservableBoolean
    {
        return mIsVisible
    }

    fun setIsEditable(isVisible:Boolean)
    {
        mIsEditable.set(isVisible)
    }
    fun getIsEditable(): ObservableBoolean
    {
        return mIsEditable
    }

    fun getAgentTypesByHO()
    {
        GlobalScope.launch(Dispatchers.IO)
        {
            // With no connection the method ends silently, with no loading state and no callback.
            if(agentTypeView.isInternetAvailable())
            {
                job = GlobalScope.launch(Dispatchers.Main)
                {
                    setIsLoading(true)
                    try {

                        val response = networkService.requestToGetAgentTypeByHO()
                        // Loading is turned off before the callback, so the view sees it off while
                        // it handles the result.
                        setIsLoading(false)
                        // A false status is a server-side rejection, passed to the view with its
                        // message and error rather than thrown.
                        if(response.status)
                        {
                            agentTypeView.onGetAgentType(response.data)
                        }
                        else
                        {
                            agentTypeView.onFailed(response.message,response.error)
                        }
                    }
                    catch (e:Throwable)
                    {
                        // Catching Throwable also catches the CancellationException from
                        // onDestroy, which is rethrown so a cancelled request is not reported.
                        if(e is CancellationException) throw e
                        agentTypeView.onHandleException(e)
                        setIsLoading(false)
                    }
                }
            }
        }
    }

    fun addEditAgentType(isEdit: Boolean,title: String, status: Int, id:Int = 0)
    {

        GlobalScope.launch(Dispatchers.IO)
        {
            if(agentTypeView.isInternetAvailable())
            {
                job = GlobalScope.launch(Dispatchers.Main)
                {
                    setIsLoading(true)
                    try {

                        // The id is sent only when editing and adding ignores it, so the default
                        // of 0 reaches the server only on an edit call that leaves id unset.
                        val response = if(isEdit) networkService.requestEditAgentType(title,status,id) else networkService.requestAddAgentType(title, status)
                        setIsLoading(false)
                        if(response.status)
                        {
                            agentTypeView.onAddEditSuccess(response.message)
                        }
                        else
                        {
                            agentTypeView.onFailed(response.message,response.error)
                        }
                    }
                    catch (e:Throwable)
                    {
                        agentTypeView.onHandleException(e)
                        setIsLoading(false)
                    }
                }
            }
        }
    }

    fun deleteAgentType(id:Int=0)
    {
        GlobalScope.launch(Dispatchers.IO)
        {
            if(agentTypeView.isInternetAvailable())
            {
                job = GlobalScope.launch(Dispatchers.Main)
                {
                    setIsLoading(true)
                    try {

                        // A delete sends the id together with the fixed action string "delete".
                        val response = networkService.requestDeleteAgentType(id,"delete")
                        setIsLoading(false)
                        if(response.status)
                        {
                            agentTypeView.onDeleteAgentTypeSuccess(response.message)
                        }
                        else
                        {
                            agentTypeView.onFailed(response.message,response.error)
                        }
                    }
                    catch (e:Throwable)
                    {
                        agentTypeView.onHandleException(e)
                        setIsLoading(false)
                    }
                }
            }
        }
    }

    fun onDestroy()
    {
        // Reading a lateinit property before it is set throws, so this check covers the case where
        // no request ever started.
        if(::job.isInitialized)
            job.cancel()
    }
}
