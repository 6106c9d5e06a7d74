package pl.evdedex.publio.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.ui.activities.SplashScreenActivity;
import pl.mivelio.library.epubreader.internal.log.Logger;

/**
 * Turns FCM messages into system notifications. Only messages with a notification part show
 * anything; data-only messages are logged and dropped.
 */
public class PublioMessagingService extends FirebaseMessagingService {

    /**
     * Every notification is posted under this one id, so a new message replaces the one still
     * shown instead of adding another.
     */
    public final static int NOTIFICATION_ID = 20;

    @Inject
    ApplicationSharedData mSharedData;

    /**
     * Injection runs in the constructor because the platform creates the service itself, so
     * mSharedData is set before any callback arrives.
     */
    public PublioMessagingService() {
        PublioAgoraApplication
                .getComponent(PublioAgoraApplication.get())
                .inject(this);
    }

    /**
     * Called when a message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Logger.d("Publio.remoteNotification", "Notification Message Body: "
                + (remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null));

        // Extract message notification and payload data.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();

        if (data != null) {
            Logger.d("v3", "Notification Message data: " + data.toString());
        } else {
            Logger.d("v3", "Notification Message data: " + "No data!");
        }

        // A missing title falls back to the app name. The body and image URL may still be null.
        if(notification != null) {
            Uri iconUrl = notification.getImageUrl();
            sendNotification(
                    notification.getTitle() != null ? notification.getTitle() : getString(R.string.app_name),
                    notification.getBody(),
                    data,
                    iconUrl);
        }
    }

    @Override
    public void onNewToken(String token) {
        // The token is only logged; nothing in this class stores or uploads it.
        Logger.i("Publio.notification: token", token);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageTitle FCM message notification title.
     * @param messageBody FCM message body received.
     * @param messageData FCM message payload data.
     * @param iconUri image shown in the expanded notification, if any.
     */
    private void sendNotification(
            String messageTitle,
            String messageBody,
            Map<String, String> messageData,
            Uri iconUri) {

        Logger.d("v3", "Notification Message Title: " + messageTitle);
        // If the user has switched notifications off in settings, the message is dropped before
        // anything is built.
        if(!mSharedData.settings().getEnableNotification()) {
            return ;
        }

        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (messageData != null) {
            // Only the first key present, in this order, is forwarded. For data {productList: "a",
            // product: "b"} the intent gets only product = "b". Both spellings of productList are
            // accepted.
            List<String> keys = Arrays.asList("product", "productList", "productlist");
            for(String key : keys) {
                String data = messageData.get(key);
                if(data != null) {
                    intent.putExtra(key, data);
                    break;
                }
            }
        }

        // FLAG_IMMUTABLE stops the receiver from changing the extras, and Android 12 and later
        // require a mutability flag. FLAG_ONE_SHOT lets the intent fire once. FLAG_CANCEL_CURRENT
        // drops the pending intent of the notification this one replaces, which would otherwise be
        // reused with that message's extras (the request code is fixed and extras do not tell
        // intents apart).
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        final NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, getString(R.string.application_notification_channel_id))
                        .setSmallIcon(R.drawable.notyfication_icon)
                        .setColor(getResources().getColor(R.color.colorAccent))
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)
                        .setGroup(getString(R.string.application_notification_group_id));

        final NotificationManager notificationManager =
                (NotificationManager)
                        getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // This is the same channel id the builder uses. On Oreo and later a notification
            // posted to a channel that does not exist is not shown.
            String channelName = getString(R.string.application_notification_channel_id);
            // The channel is created only once. After that the user's channel settings win, and
            // the importance and vibration values here are not applied again.
            if (notificationManager.getNotificationChannel(channelName) == null) {


                NotificationChannel channel = new NotificationChannel(channelName,
                        getString(R.string.application_notification_channel_description),
                        NotificationManager.IMPORTANCE_DEFAULT);
                // On Oreo and later, sound and vibration come from the channel. The builder's
                // setSound only takes effect on older versions.
                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);
            }
        }

        // With an image, notify is deferred to the Glide callback, which is why the builder and
        // manager are final locals captured by the target.
        if(iconUri != null) {
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .placeholder(R.mipmap.icon)
                    .load(iconUri)
                    .into(new CustomTarget<Bitmap>() {
                        // Nothing to release here; the bitmap has already been handed to the
                        // notification.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {}

                        // Without the picture the notification is still shown with title and body.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The picture appears only in the expanded view. The collapsed view
                            // keeps the title and body.
                            NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
                            bigPicStyle.bigPicture(resource);
                            notificationBuilder.setStyle(bigPicStyle);
                            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                        }
                    });
        } else {
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }
    }

}
