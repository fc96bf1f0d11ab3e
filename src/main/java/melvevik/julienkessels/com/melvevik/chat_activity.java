/*
 * Hosts the chat screen: a ChatKit message list bound to DBManager's shared adapter and an input
 * bar whose submissions DBManager sends. Creating the activity gives DBManager this activity as
 * its context, builds the view and calls readMessage. updateList and showAlert are public hooks
 * that reattach the adapter or show a success dialog leading to main_activity. After each sent
 * message it may ask for notification permission on Android 13 and later, first through its own
 * dialog, then through the system prompt, and reports the outcome through DBManager.
 */
package melvevik.julienkessels.com.melvevik;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

import model.DBManager;
import model.DataManager;

import views.header;

public class chat_activity extends AppCompatActivity implements View.OnClickListener, MessageInput.InputListener {

    header actualHeader;

    MessagesList messagesList;
    MessageInput input;

    @Override
    protected void onCreate(Bundle savedState){
        super.onCreate(savedState);
        // Set before setupView, so the readMessage call made there runs with this activity as
        // DBManager's context.
        DBManager.dbm().context = this;
        setupView();


    }


    @Override
    protected void onResume(){
        super.onResume();

        // Logged on every resume, not only at creation, so returning to the chat counts as another
        // screen view.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "ChatView");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ChatView");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);



    }
    private void setupView(){
        Log.i("ContentValues", "chat here");
        setContentView(R.layout.chat_activity);

        messagesList = (MessagesList) findViewById(R.id.messagesList);
        input = (MessageInput) findViewById(R.id.input);


        actualHeader = (header) findViewById(R.id.actualHeader);
        actualHeader.btnSubmenu.setVisibility(View.INVISIBLE);
        actualHeader.titleChapter.setText("Chat");


        input.setInputListener(this);
        // The list shows DBManager's adapter, the same object updateList reattaches.
        messagesList.setAdapter(DBManager.dbm().message_adapter);
        DBManager.dbm().readMessage();




    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onSubmit(CharSequence msg) {
        // Each submission goes to DBManager and then may start the permission flow; returning true
        // tells MessageInput the text was accepted.
        DBManager.dbm().sendMsgToServer(msg.toString());
        askNotificationPermission();


        return true;
    }

    public void updateList(){
        messagesList.setAdapter(DBManager.dbm().message_adapter);

    }
    public void open(){
        Intent myIntent = new Intent(this, main_activity.class);
        this.startActivity(myIntent);
    }
    /**
     * Title and body come from DataManager's texts for id_success and id_success_msg; confirming
     * dismisses the dialog and then starts main_activity.
     */
    public void showAlert(){

        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(DataManager.dm().getInternationalText("id_success"))
                .setContentText(DataManager.dm().getInternationalText("id_success_msg"))
                .setConfirmText("Ok")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        open();
                    }
                })
                .show();
    }

    //notifications

    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // Either result is reported to DBManager and a preferences flag is committed; the
                // launcher is a field because registerForActivityResult must be called before the
                // activity starts.
                if (isGranted) {
                    Log.i("FCMTAG", "is granted");
                    DBManager.dbm().updateAuthorizedNotif("authorized");
                    DataManager.dm().sharedPut.putBoolean("hasBeenAskedNotifPermission3", true).commit();

                    // FCM SDK (and your app) can post notifications.
                } else {
                    DBManager.dbm().updateAuthorizedNotif("not authorized");
                    DataManager.dm().sharedPut.putBoolean("hasBeenAskedNotifPermission3", true).commit();

                    // TODO: Inform user that that your app will not show notifications.
                }
            });
    /**
     * Acts only on API 33 and later, where POST_NOTIFICATIONS is a runtime permission. If it is
     * already granted, it just reports authorized. Otherwise the custom dialog appears only while
     * hasBeenAskedNotifPermission5 is unset, and after that this method shows no prompt.
     */
    private void askNotificationPermission() {
        Log.i("FCMTAG", "will ask permission");
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Log.i("FCMTAG", "tiramisu");

            Log.i("FCMTAG", String.valueOf(DataManager.dm().sharedGet.getBoolean("hasBeenAskedNotifPermission5",false)));
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                // FCM SDK (and your app) can post notifications.
                Log.i("FCMTAG", "askNotificationPermission: authorized already");

                DBManager.dbm().updateAuthorizedNotif("authorized");
            } else if(!DataManager.dm().sharedGet.getBoolean("hasBeenAskedNotifPermission5",false)){

                // The flag is committed before the dialog appears, so a declined or dismissed
                // dialog is not offered again.
                DataManager.dm().sharedPut.putBoolean("hasBeenAskedNotifPermission5", true).commit();

                Log.i("FCMTAG", "askNotificationPermission: new alert");
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Don't miss any response")
                        .setContentText("Do you want to activate notifications to get alerted when a message is received?")
                        .setCancelText("No")
                        .setConfirmText("Yes")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                // Yes hands over to the system prompt, whose answer arrives in
                                // requestPermissionLauncher's callback.
                                requestPermissionLauncher.launch(
                                        Manifest.permission.POST_NOTIFICATIONS);

                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {

                                // No closes the dialog without reporting anything to DBManager.
                                sweetAlertDialog.cancel();
                            }
                        }).show();
            }
        }
    }
}
