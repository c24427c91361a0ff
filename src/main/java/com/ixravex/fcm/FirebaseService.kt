/*
 * Receives Firebase Cloud Messaging token refreshes and data messages for the app. onNewToken
 * saves each new token in the session manager. onMessageReceived turns the data map into a
 * JSONObject. Messages of types 21, 22, 18, 7 and 25 go to sendNotification, which shows a
 * notification and broadcasts the type. Other types show nothing: startUpdateServiceData hands
 * them to UpdatedDataService, and only when the session's isChecker is 0.
 */
package com.ixravex.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.R
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.HomeActivity
import com.ixravex.activity.LoginActivity
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.SubMenu
import com.ixravex.service.UpdatedDataService

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class FirebaseService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each refreshed token overwrites the one held by the session manager.
        PiggycoinApplication.appComponent().sessionManager().firebaseToken = token!!
        Log.e("FirebaseToken", token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage != null) {
            // Only the data payload is read, so a message whose data map is empty is ignored here.
            if (!remoteMessage.data.isEmpty()) {
                val json = JSONObject(remoteMessage.data)
                // Data values arrive as strings, and getInt coerces them, so "21" gives 21. NT is
                // required: getInt throws if it is missing or not numeric, and nothing in this
                // method catches that.
                val nType = json.getInt("NT")
                val body = json.optString("body")
                val title = json.optString("title")
                val trDate = json.optString("tr_date")
                // Optional fields fall back to 0 or "" when absent. optInt also yields 0 for a
                // value that is present but not numeric.
                val orderId = if (json.has("order_id")) json.optInt("order_id") else 0
                val parentMerchantId =
                    if (json.has("parent_merchant_id")) json.optInt("parent_merchant_id") else 0
                val tranStts = if (json.has("transfer_status")) json.optString("transfer_status") else ""
                val amt = if (json.has("tr_amount")) json.optInt("tr_amount") else 0
                Log.w(
                    "FirbaseService",
                    "json ----> $json"
                )
                // Only these five types produce a visible notification.
                if (nType == 21 || nType == 22 || nType == 18 || nType == 7 || nType == 25) {
                    var subMenuList = ArrayList<SubMenu>()
                    var name = ""
                    var id = 0
                    // menu is a JSON array sent as a string, and only its first element is read.
                    // When it is missing or "[]", name stays "", id stays 0 and the list stays
                    // empty.
                    if (json.has("menu") && json.getString("menu") != "[]") {
                        val data = JSONArray(json.getString("menu"))
                        val element = data.getJSONObject(0)
                        name = element.optString("master_menu")
                        id = element.getInt("id")
                        // alias_name is used when master_menu is absent or empty.
                        if (TextUtils.isEmpty(name)) {
                            name = element.optString("alias_name")
                        }
                        // The TypeToken keeps the generic element type, so Gson builds SubMenu
                        // objects rather than maps.
                        subMenuList = Gson().fromJson(
                            element.getJSONArray("sub_menu").toString(),
                            object : TypeToken<ArrayList<SubMenu>>() {
                            }.type
                        )
                    }
                    sendNotification(
                        nType,
                        body,
                        title,
                        orderId,
                        id,
                        name,
                        subMenuList,
                        trDate,
                        parentMerchantId,
                        tranStts,
                        amt
                    )
                } else if (PiggycoinApplication.appComponent().sessionManager().isChecker == 0) {
                    // Pass the transaction data on to the update service without showing a notification
                    startUpdateServiceData(
                        nType,
                        trDate,
                        orderId,
                        parentMerchantId,
                        tranStts,
                        amt
                    )
                }
            }
        }
    }

    /**
     * Copies the parsed fields into an UPDATE_SERVICE intent, using the same extra keys as the
     * incoming JSON. If the session says the update service is running, the intent is only
     * broadcast. Otherwise the service is started with it and the intent is broadcast as well.
     */
    private fun startUpdateServiceData(
        nType: Int,
        trDate: String,
        orderId: Int,
        parentMerchantId: Int,
        tranStts: String,
        amt: Int
    ) {
        val intent = Intent(this, UpdatedDataService::class.java)
        intent.action = "UPDATE_SERVICE"
        intent.putExtra("NT", nType)
        intent.putExtra("tr_date", trDate)
        intent.putExtra("order_id", orderId)
        intent.putExtra("parent_merchant_id", parentMerchantId)
        intent.putExtra("transfer_status", tranStts)
        intent.putExtra("tr_amount", amt)
        if (PiggycoinApplication.appComponent().sessionManager().isUpdateServiceRunning)
            sendBroadcast(intent)
        else {
            startService(intent)
            sendBroadcast(intent)
        }
    }

    /**
     * Picks the tap target. With no access token it opens LoginActivity. Type 21 opens
     * FormListActivity with the order and menu extras. Any other type opens HomeActivity and also
     * calls startUpdateServiceData, whatever the value of isChecker.
     */
    private fun sendNotification(
        nType: Int, message: String, title: String, orderId: Int, id: Int, name: String,
        subMenuList: ArrayList<SubMenu>, trDate: String, parentMerchantId: Int,
        tranStts: String, amt: Int
    ) {
        val intent: Intent
        if (!TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().accessToken)) {
            if (nType == 21) {
                intent = Intent(applicationContext, FormListActivity::class.java)
                intent.putExtra("order_id", orderId)
                intent.putExtra("NT", nType)
                intent.putParcelableArrayListExtra("menu", subMenuList)
                intent.putExtra("id", id)
                intent.putExtra("name", name)
                intent.putExtra("FROM_HOME", false)
            } else {
                intent = Intent(applicationContext, HomeActivity::class.java)
                // Also refresh the transaction data through the update service
                startUpdateServiceData(nType, trDate, orderId, parentMerchantId, tranStts,amt)
            }
        } else
            intent = Intent(applicationContext, LoginActivity::class.java)
        // Every notification uses request code 0. FLAG_UPDATE_CURRENT therefore replaces the
        // extras of an earlier matching pending intent, and FLAG_ONE_SHOT lets it fire only once.
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelId = "default"
        val builder = NotificationCompat.Builder(this, channelId)
        // The channel is created on every call. Re-creating an existing channel keeps any settings
        // the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                NotificationChannel(channelId, "Default Sound Notification", importance)
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationChannel.enableVibration(true)
            notificationChannel.setShowBadge(true)
            notificationChannel.vibrationPattern = longArrayOf(1000, 1000)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setChannelId(channelId)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimaryBlue))
            .setVibrate(longArrayOf(1000, 1000))
        // On Android O and later the sound comes from the channel. On earlier versions it has to
        // be set on the notification itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            builder.setDefaults(Notification.DEFAULT_LIGHTS)
        else
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        // Broadcast the notification type so that listening screens can refresh
        val broadCastIntent = Intent("TRANSACTION_STATUS")
        // Screens listening for TRANSACTION_STATUS get the type for every notified message, before
        // the notification is posted.
        broadCastIntent.putExtra("NT", nType)
        sendBroadcast(broadCastIntent)

        // The type is used as the notification id, so a newer message of the same type replaces
        // the one still shown. For example, two type-18 messages leave a single notification.
        notificationManager.notify(/*notificationId*/nType, builder.build())
    }


}
