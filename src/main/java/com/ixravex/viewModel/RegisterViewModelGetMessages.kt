/*
 * Loads the message list for a RegisterViewModel, using its view, dbHelper, networkService and job
 * through apply. A server reply is either stored with insertMessages or reported to the view as a
 * failure or exception.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class RegisterViewModelGetMessages(private val model:RegisterViewModel) {

    // Fetches messages from the server only when online and none are stored yet; otherwise reads them from the DB
    fun execute() {
        model.apply {
            if (registerView.isInternetAvailable() && dbHelper.getMessages().isEmpty()) {
                // The launched coroutine replaces the model's job reference. When offline,
                // getMessagesFromDB runs even if the DB is empty.
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestToGetMessagesAsync()
                        setIsLoading(false)
                        if (response.status) {
                            insertMessages(response.data)
                        } else {
                            registerView.onFailed(response.message, response.error)
                        }
                    } catch (e: Throwable) {
                        setIsLoading(false)
                        registerView.onHandleException(e, false)
                    }
                }
            } else {
                getMessagesFromDB()
            }
        }
    }
}
