/*
 * Keeps one shared instance that mirrors this device's user state into the Firebase Realtime
 * Database under users/<userID>, logs analytics events and backs the in-app chat. The constructor
 * runs on the first dbm() call. It writes the current messaging token and starts a live listener
 * on chats/<userID>, which rebuilds the messages list and message_adapter on each change and then
 * calls back into the chat screen held in context. Most other methods build a small map of fields
 * and merge it into the user node with updateChildren, so fields not in the map keep their stored
 * values. Local counters and flags are read from and written to DataManager's shared preferences,
 * and userID is read once, when the instance is created.
 */
package model;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.chat_activity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.iid.InstanceIdResult;
import com.revenuecat.purchases.Offering;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.gpedro.integrations.slack.SlackApi;
import net.gpedro.integrations.slack.SlackMessage;

public class DBManager extends FirebaseInstanceIdService {
    /**
     * Filled asynchronously by getFCMID: the token on success, null after a failed, null or empty
     * result, and unchanged until that callback runs.
     */
    private static String fcmId;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Assigned only inside dbm(), so every caller that goes through dbm() shares this one object.
     */
    private static DBManager instance = null;
    public List<com.revenuecat.purchases.Package> packages;
    public boolean _isSubActive = false;
    public Offering rcMetaData;
    /**
     * This adapter and the messages list below are replaced with new objects each time the chat
     * listener fires, so read them from this instance after updateList() rather than keeping an
     * older reference.
     */
    public MessagesListAdapter<Message> message_adapter;
    public  ArrayList<Message> messages;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Read once at construction and falls back to the literal "error" when no ID is saved, in
     * which case every users/<userID> write below goes to users/error.
     */
    public String userID = DataManager.dm().sharedGet.getString("userID", "error");
    /**
     * Set from outside; the chat listener and sendMsgToServer cast it to chat_activity, and
     * readMessage uses it to reach the notification service.
     */
    public Context context;
    public String infoText = "";
    public String infoUrl = "";
    /**
     * Default for dico_link, kept until checkDico's listener overwrites it with the value stored
     * at config/dico_link.
     */
    public String dico_link = "http://203.0.113.10:80";
    /**
     * database and userID come from field initializers, which run before this body, so the two
     * calls here can use them. mFirebaseAnalytics stays null until the line after them, so
     * logEvent would fail if either call used it.
     */
    public DBManager() {
        onTokenRefresh();
        loadMessages();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getAppContext());
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        Log.i("useriddd", userID);
    }
    /**
     * The first call builds the instance, which immediately writes the token and attaches the chat
     * listener; later calls return the same object.
     */
    public static DBManager dbm() {
        if(instance == null)
            instance = new DBManager();
        return instance;
    }
    public void logEvent(String eventName) {
        Log.i("logEvent : " , eventName);
        mFirebaseAnalytics.logEvent(eventName, null);
    }
    /**
     * Starts an asynchronous instance-ID fetch and returns at once, so fcmId is not yet updated
     * when this method returns.
     */
    public static void getFCMID () {
        try {
            // Throws IllegalStateException when Firebase has not been initialized; the outer catch
            // turns that into fcmId = null.
            FirebaseApp.getInstance();
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            try {
                                // getException() may return null, so the call is wrapped to keep a
                                // failed task from crashing inside the callback.
                                task.getException().printStackTrace();
                            } catch (Exception e) {}
                            fcmId = null;
                            Log.d("FMCID", "Could not retrieve FCMID");
                            return;
                        }
                        // Get the registration/instance id
                        InstanceIdResult instanceIdResult = task.getResult();
                        if (instanceIdResult == null) {
                            fcmId = null;
                            Log.d("FMCID", "Could not retrieve FCMID");
                            return;
                        }

                        String token = instanceIdResult.getToken();
                        if (!token.isEmpty()) {
                            fcmId = token;
                            Log.d("FMCID", "Success! Do stuff with FCMID");
                        } else {
                            fcmId = null;
                            Log.d("FMCID", "Could not retrieve FCMID");
                        }
                    });
        } catch (Exception e) {
            fcmId = null;
            Log.d("FMCID", "Could not retrieve FCMID");
            e.printStackTrace();
        }
    }
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        FirebaseInstanceId.getInstance().getToken();

        Log.d("FCM_TOKEN", "Refreshed token: " + refreshedToken);
        DataManager.dm().sharedPut.putString("FCM", refreshedToken).commit();

        DatabaseReference myRef = database.getReference().child("users").child(userID);
        Map<String, Object> updates = new HashMap<>();
        updates.put("FCM_TOKEN", refreshedToken);
        myRef.updateChildren(updates);
    }
    /**
     * Gathers one snapshot of device and app state and merges it into users/<userID>. The fcmId
     * logged here may be null or left from an earlier call, because getFCMID finishes later; the
     * token actually written comes from the "FCM" preference.
     */
    public void updateFirebaseDetails() {
        try {
            DBManager.getFCMID();
            Log.d("FMCID", "Refreshed token: " + fcmId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // App-open counter: it is read, incremented and saved back locally before the remote
        // write, so a stored 4 becomes 5 in both places.
        int nb_of_app_opened = DataManager.dm().sharedGet.getInt("appOpened", 0);
        nb_of_app_opened += 1;
        boolean hasFullVersion = DataManager.dm().sharedGet.getBoolean("hasFullVersion", false);
        String date = new SimpleDateFormat("yyyy-MM-dd | HH:mm:ss").format(Calendar.getInstance().getTime());
        String language = DataManager.dm().sharedGet.getString("language", "");
        String hasNewMessage = DataManager.dm().sharedGet.getString("hasNewMessage", "false");
        int V = Build.VERSION.SDK_INT;
        String deviceModel  = Build.MODEL;
        String FCM_TOKEN = DataManager.dm().sharedGet.getString("FCM", "-");
        String build = "";
        try {
            PackageInfo pInfo = MyApplication.getAppContext().getPackageManager()
                    .getPackageInfo(MyApplication.getAppContext().getPackageName(), 0);
            String version = pInfo.versionName;
            int verCode = pInfo.versionCode;
            build = version + " (" + verCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DataManager.dm().sharedPut.putInt("appOpened", nb_of_app_opened).commit();
        DatabaseReference myRef = database.getReference().child("users").child(userID);
        Map<String, Object> updates = new HashMap<>();
        updates.put("appOpened", nb_of_app_opened);
        updates.put("OS", "Android");
        // Written as the string "true" or "false" rather than a boolean, matching how
        // hasNewMessage is stored.
        updates.put("hasFullVersion", String.valueOf(hasFullVersion));
        updates.put("last_login", date);
        updates.put("language", language);
        updates.put("V", V);
        updates.put("Device", deviceModel);
        updates.put("build", build);
        updates.put("FCM_TOKEN", FCM_TOKEN);
        updates.put("hasNewMessage", hasNewMessage);
        // first_login is written only when the counter goes from 0 to 1, that is, on the first
        // open with empty preferences.
        if (nb_of_app_opened == 1) {
            updates.put("first_login", date);
        }
        Log.d("FCM_TOKEN", "update token: " + FCM_TOKEN);
        myRef.updateChildren(updates);

        // An analytics failure is logged here and not passed on to the caller; the writes above
        // have already been sent.
        try {
            logEvent("app_start");
        } catch (Exception e) {
            Log.d("error", e.toString());
        }

    }
    /**
     * Attaches a persistent listener, so dico_link follows every later change to config/dico_link
     * and not just the first read; each call adds one more listener.
     */
    public void checkDico() {
        DatabaseReference dicoRef = database.getReference().child("config").child("dico_link");
        dicoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                System.out.println(dataSnapshot.getValue().toString());
                dico_link = dataSnapshot.getValue().toString();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.getCode());
            }
        });
    }
    /**
     * Records a session start under users/<userID>/logins, keyed by the formatted start time with
     * the value date + "()" as an empty duration. It also saves that key in the "initiateLogin"
     * preference so that updateLogin overwrites the same entry.
     */
    public void initiateLogin(Long startTime) {
        Date resultdate = new Date(startTime);
        String date = new SimpleDateFormat("yyyy-MM-dd | HH:mm:ss").format(resultdate);
        DataManager.dm().sharedPut.putString("initiateLogin", date).commit();
        DatabaseReference myRef = database.getReference().child("users").child(userID).child("logins");
        Map<String, Object> updates = new HashMap<>();
        updates.put(date, date + "()");
        myRef.updateChildren(updates);
    }
    /**
     * Writes the session length as mm:ss into the entry opened by initiateLogin, or keyed by the
     * formatted start time if no key was saved. For example, a start and end 125000 ms apart give
     * secs 125, 02 minutes and 05 seconds, so the value is "<start>(02:05)".
     */
    public void updateLogin(Long startTime, Long endTime) {
        long secs = (endTime - startTime) / 1000;
        Date resultdate = new Date(startTime);
        Date resultdateEnd = new Date(endTime);
        String date1  = new SimpleDateFormat("yyyy-MM-dd | HH:mm:ss").format(resultdate);
        String date2 = new SimpleDateFormat("yyyy-MM-dd | HH:mm:ss").format(resultdateEnd);
        // Math.toIntExact throws ArithmeticException if the value does not fit in an int, which is
        // only possible here for the minute count of an extremely long span.
        Integer secsInt = Math.toIntExact(secs % 60);
        Integer minutesInt = Math.toIntExact(secs / 60);
        Log.d("AppTracking", "App in background. Session start: " + date1);
        Log.d("AppTracking", "App in background. Session end: " + date2);
        Log.d("AppTracking", "App in background. Session duration: " + secs + " seconds");
        Log.d("AppTracking", "App in background. Log: " + date1 + "(" + new DecimalFormat("00").format(minutesInt)   + ":" + new DecimalFormat("00").format(secsInt) + ")");
        String initiateLoginDate = DataManager.dm().sharedGet.getString("initiateLogin", date1);
        DatabaseReference myRef = database.getReference().child("users").child(userID).child("logins");
        Map<String, Object> updates = new HashMap<>();
        updates.put(initiateLoginDate, date1 + "(" + new DecimalFormat("00").format(minutesInt)   + ":" + new DecimalFormat("00").format(secsInt) + ")");
        myRef.updateChildren(updates);
    }
    /**
     * The key has millisecond precision, so two errors logged in the same millisecond share one
     * key and the later value replaces the earlier one. The value is the two parts joined with no
     * separator.
     */
    public void logError(String error, String error2) {
        Date date = new Date();
        String strDateFormat = "yyyy-MM-dd | HH:mm:ss:SSS";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strDateFormat);
        String formattedDate = simpleDateFormat.format(date);
        DatabaseReference myRef = database.getReference().child("users").child(userID).child("errors");
        Map<String, Object> updates = new HashMap<>();
        updates.put(formattedDate, error + error2);
        myRef.updateChildren(updates);
        Log.i("logError", error + error2);
    }
    public void updateRCFirebase(String rcId) {
        DatabaseReference myRef = database.getReference().child("users").child(userID);
        Map<String, Object> updates = new HashMap<>();
        updates.put("RC", rcId);
        myRef.updateChildren(updates);

    }
    public void updateRCFirebaseOpenSub() {
        DatabaseReference myRef = database.getReference().child("users").child(userID);
        Map<String, Object> updates = new HashMap<>();
        // ServerValue.increment makes the database add 1 on the server side, so no read is needed
        // and concurrent increments are all counted.
        updates.put("openSub", ServerValue.increment(1L));
        myRef.updateChildren(updates);

    }
    /**
     * wasSub is only ever set to true, both remotely and locally, so it keeps a record of any past
     * subscription after subscribed turns false.
     */
    public void updateSubscribed(Boolean isSub) {
        DatabaseReference myRef = database.getReference().child("users").child(userID);
        Map<String, Object> updates = new HashMap<>();
        updates.put("subscribed", isSub);
        if (isSub) {
            updates.put("wasSub", true);
            DataManager.dm().sharedPut.putBoolean("wasSub", true).commit();
        }
        myRef.updateChildren(updates);
    }
    public void updateSubscribedRenew(Boolean renew) {
        DatabaseReference myRef = database.getReference().child("users").child(userID);
        Map<String, Object> updates = new HashMap<>();
        updates.put("subRenew", renew);
        myRef.updateChildren(updates);
    }
    /**
     * Writes the permission flag, then re-reads the token and writes it in a second update,
     * keeping the "FCM" preference and the FCM_TOKEN field in step.
     */
    public void updateAuthorizedNotif(String isAuthorized) {

        Log.d("FCM_TOKEN", "update authorized notifs ");
        DatabaseReference myRef = database.getReference().child("users").child(userID);
        Map<String, Object> updates = new HashMap<>();
        updates.put("hasAuthorizedNotifications", isAuthorized);
        myRef.updateChildren(updates);
        Log.d("FCM_TOKEN", "update 2 token: ");
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("FCM_TOKEN", "update 2 token: " + refreshedToken);

        DataManager.dm().sharedPut.putString("FCM", refreshedToken).commit();
        Map<String, Object> updates2 = new HashMap<>();
        updates2.put("FCM_TOKEN", refreshedToken);
        myRef.updateChildren(updates2);

    }
    /**
     * Clears this app's notifications, then sets hasNewMessage to "false" locally and remotely. If
     * context is null, the cancel step throws and is reported through logError, but the flag is
     * still cleared.
     */
    public void readMessage() {
        try {
            NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nMgr.cancelAll();
        } catch (Exception e) {
            DBManager.dbm().logError("CrashError : DBManager readMessage : ", e.getMessage());
        }
        DataManager.dm().sharedPut.putString("hasNewMessage", "false").commit();
        DatabaseReference myRef = database.getReference().child("users").child(userID);
        Map<String, Object> updates = new HashMap<>();
        updates.put("hasNewMessage", "false");
        myRef.updateChildren(updates);
    }
    public void loadInfo() {
    }
    /**
     * Seeds the list with a greeting from the server author, then listens on chats/<userID>.
     */
    public void loadMessages() {
        Log.i("userID", DataManager.dm().sharedGet.getString("userID", "null"));


        messages = new ArrayList<Message>();
        // "0" is the sender ID passed to ChatKit's adapter, matching the id given to the local
        // user below, so that author's messages count as outgoing.
        message_adapter = new MessagesListAdapter<>("0", null);
        Author server = new Author();
        Author user = new Author();
        server.avatar = null;
        server.name = "Renert";
        server.id = "1";
        user.avatar = null;
        user.id = "0";
        user.name = "Me";
        Message firstMessage = new Message();
        firstMessage.author = server;
        firstMessage.createdAt = new Date();
        firstMessage.text =  DataManager.dm().getInternationalText("id_chat_msg");
        messages.add(firstMessage);
        DatabaseReference messagesRef = database.getReference().child("chats").child(DataManager.dm().sharedGet.getString("userID", "null"));
        messagesRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each event rebuilds the list from scratch, greeting first and then one Message
                // per child, so messages already shown are not added twice.
                messages = new ArrayList<Message>();
                messages.add(firstMessage);

                 for (DataSnapshot msgs: dataSnapshot.getChildren()) {
                     Message msg = new Message();
                    // Fields are matched by key and unknown keys are ignored; a child with no
                    // isServer entry keeps a null author and id.
                    for (DataSnapshot msgInfo: msgs.getChildren()) {
                        switch (msgInfo.getKey().toString()) {

                            case "content":
                                msg.text = msgInfo.getValue().toString();
                                break;
                            case "isServer":
                                if (msgInfo.getValue().toString().equals("true")) {
                                    msg.author = server;
                                    msg.id = "1";
                                } else {
                                    msg.author = user;
                                    msg.id = "0";
                                }
                                break;
                            // nb is an offset in seconds from the current time, not a stored
                            // timestamp, so nb "3" yields now plus three seconds. sendMsgToServer
                            // stores the list size + 1, so later messages get larger offsets. A
                            // non-integer value throws NumberFormatException.
                            case "nb":
                                Date now = new Date();
                                Calendar cal = new GregorianCalendar();
                                cal.setTime(now);
                                String extra_sec = msgInfo.getValue().toString();
                                cal.add(Calendar.SECOND, Integer.parseInt(extra_sec));
                                msg.createdAt = cal.getTime();
                                break;
                            default:
                                break;
                        }

                    }
                    messages.add(msg);

                }
                message_adapter = new MessagesListAdapter<>("0", null);
                message_adapter.addToEnd(messages, true);
                // context is cast to chat_activity, so it must be that activity or null when the
                // listener fires.
                if (context != null) {
                    ((chat_activity) context).updateList();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.getCode());
            }
        });
    }
    /**
     * Accepts an optional sign, optional digits, an optional point and at least one trailing
     * digit: "-1.5" and ".5" match, while "5.", "" and null do not.
     */
    public boolean isNumeric(String strNum) {
        return strNum != null && strNum.matches("[-+]?\\d*\\.?\\d+");
    }
    /**
     * A message that parses as an int and is longer than five characters is treated as an unlock
     * code; anything else is sent as chat text. For example, "123456" and "-12345" are codes,
     * while "12345" and "1234567890123" are text, the last because it overflows int.
     */
    public void sendMsgToServer(String msg){



        Boolean isCode = false;
        try {
            Integer.parseInt(msg);
            isCode = msg.length() > 5;
        } catch (NumberFormatException e) {

        }
        if (isCode) {
            DatabaseReference codesRef = database.getReference().child("codes");
            codesRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Scans every child of codes. Each child whose value equals the message is
                    // deleted, and if context is set the full-version preference flags are stored
                    // and the alert is shown. The removal happens even when context is null.
                    for (DataSnapshot codeRef: dataSnapshot.getChildren()) {
                        if (codeRef.getValue().toString().equals(msg)) {
                            Log.i("test", codeRef.getRef().toString());
                            codeRef.getRef().removeValue();
                            if (context != null) {
                                DataManager.dm().sharedPut.putBoolean("hasFullVersion", true).commit();
                                DataManager.dm().sharedPut.putBoolean("aurelux_v2_lessons_15_30_profi", true).commit();
                                DataManager.dm().sharedPut.putBoolean("melvevik_v2_profi", true).commit();
                                DataManager.dm().sharedPut.putBoolean("aurelux_v2_lessons_1_30_profi", true).commit();
                                ((chat_activity) context).showAlert();

                            }
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } else {

            // push() creates a child with a unique, time-ordered key, so each message gets its own
            // entry under chats/<userID>.
            DatabaseReference msgsRef = database.getReference().child("chats").child(DataManager.dm().sharedGet.getString("userID", "null")).push();
            Map<String, Object> updates = new HashMap<>();
            updates.put("content", msg);
            updates.put("isServer", "false");
            updates.put("nb", Integer.toString(messages.size() + 1));
            msgsRef.updateChildren(updates);
            // flags a new chat from this user in the server folder of the database
            DatabaseReference serverReceiving = database.getReference().child("server").child("newChats").child(DataManager.dm().sharedGet.getString("userID", "null")).push();
            Map<String, Object> updatesServer = new HashMap<>();
            updatesServer.put("test", "userID");
            serverReceiving.updateChildren(updatesServer);
            // The webhook call is blocking network I/O, which Android does not allow on the main
            // thread, so it runs on its own thread; failures are only printed.
            new Thread(new Runnable() {
                public void run() {
                try {
                    SlackApi api = new SlackApi("https://hooks.slack.com/services/YOUR_WEBHOOK_PATH");
                    api.call(new SlackMessage("New chat from user: " + DataManager.dm().sharedGet.getString("userID", "null") + "\n" + msg));
                    } catch (Exception e) {
                    e.printStackTrace();
                     }
                }
            }).start();
        }
    }
}
