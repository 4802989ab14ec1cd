/*
 * Builds the notification shown for the floating clock. On Android O and above it first registers
 * the floating_clock_service channel. It then creates three PendingIntents, one opening
 * MainActivity and two broadcasting ACTION_REMOVE_ALL_CLOCKS and ACTION_CLOSE_APP, and turns them
 * into titled action buttons. The platform Notification.Builder is filled field by field from a
 * blank Notification, converting each action, with API-level checks guarding the newer setters.
 * The single static method keeps no state, so each call repeats the channel registration and
 * creates the intents again.
 */
package app.clock;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompatBuilder;
import androidx.core.app.NotificationCompatJellybean;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.Person;
import androidx.core.graphics.drawable.IconCompat;

import com.obrovia.floatingclock.MainActivity;
import com.obrovia.floatingclock.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationHelper {

    /**
     * Returns the built Notification without posting it.
     */
    public static Notification buildNotification(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Create Notification Channel (API O+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "floating_clock_service";
            String name = "Floating Clock Service";
            // Registering an existing channel id again does not create a duplicate, so repeated
            // calls are allowed; IMPORTANCE_DEFAULT lets the channel make sound.
            NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManagerCompat notificationManager = new NotificationManagerCompat(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.mNotificationManager.createNotificationChannel(channel);
            }
        }

        // Set up notification action buttons
        List<NotificationCompat.Action> actions = new ArrayList<>();
        ArrayList<Person> persons = new ArrayList<>();
        List<NotificationCompat.Action> carActions = new ArrayList<>();
        // Request codes 0, 1 and 2 keep the three PendingIntents distinct; with
        // FLAG_UPDATE_CURRENT a later call with the same code and intent updates the existing one
        // instead of creating another.
        int requestCode = 0;
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        // -1 is Notification.STREAM_DEFAULT.
        notification.audioStreamType = -1;
        ArrayList<String> peopleReferencesToAdd = new ArrayList<>();
        List people = peopleReferencesToAdd;

        // Create pending intents for action buttons
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent mainPendingIntent = PendingIntent.getActivity(
                context,
                requestCode++,
                new Intent(context, MainActivity.class), flags);

        PendingIntent removeAllClocksPendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode++,
                new Intent("ACTION_REMOVE_ALL_CLOCKS"),
                flags);

        PendingIntent closeAppPendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                new Intent("ACTION_CLOSE_APP"),
                flags);

        // Small status bar icon resource
        notification.icon = 2131165342;

        String createClock = context.getString(R.string.notification_action_create);
        // Actions are added in display order (create, remove all, exit), and the builder loop
        // below keeps this order.
        actions.add(new NotificationCompat.Action(createClock, mainPendingIntent));

        String removeAllClocks = context.getString(R.string.notification_action_remove_all);
        actions.add(new NotificationCompat.Action(removeAllClocks, removeAllClocksPendingIntent));

        String closeApp = context.getString(R.string.notification_action_exit);
        actions.add(new NotificationCompat.Action(closeApp, closeAppPendingIntent));

        new ArrayList<>();

        // Create the notification
        Notification.Builder builder;
        Bundle extras = new Bundle();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, "floating_clock_service");
        } else {
            builder = new Notification.Builder(context);
        }
        Notification n = notification;
        // The blank Notification has flags 0, no content view, no vibration pattern and no delete
        // intent. Ongoing, only-alert-once and auto-cancel are therefore false, and the content
        // title, text and intent stay null.
        builder.setWhen(n.when)
                .setSmallIcon(n.icon, n.iconLevel)
                .setContent(n.contentView)
                .setTicker(n.tickerText, null)
                .setVibrate(n.vibrate)
                .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(n.defaults)
                .setContentTitle(null)
                .setContentText(null)
                .setContentInfo(null)
                .setContentIntent(null)
                .setDeleteIntent(n.deleteIntent)
                .setFullScreenIntent(null, (n.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon((Bitmap) null)
                .setNumber(0)
                .setProgress(0, 0, false);


        // Priority 0 is PRIORITY_DEFAULT, which only matters below API 26, where channels do not
        // exist.
        builder.setSubText(null)
                .setUsesChronometer(false)
                .setPriority(0);

        // Each compat action becomes a platform Notification.Action. The icon is passed as an Icon
        // from API 23 and as a resource id before that, and a missing icon yields null or 0.
        for (NotificationCompat.Action action : actions) {
            IconCompat iconCompat = action.getIconCompat();
            Notification.Action.Builder actionBuilder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Icon icon = iconCompat != null ? iconCompat.e() : null;
                actionBuilder = new Notification.Action.Builder(icon, action.title, action.actionIntent);
            } else {
                int iconRes = iconCompat != null ? iconCompat.c() : 0;
                actionBuilder = new Notification.Action.Builder(iconRes, action.title, action.actionIntent);
            }
            androidx.core.app.RemoteInput[] remoteInputs = action.mRemoteInputs;
            if (remoteInputs != null) {
                RemoteInput[] inputs = new RemoteInput[remoteInputs.length];
                if (remoteInputs.length > 0) {
                    androidx.core.app.RemoteInput remoteInput = remoteInputs[0];
                    throw null;
                }
                for (RemoteInput input : inputs) {
                    actionBuilder.addRemoteInput(input);
                }
            }
            Bundle actionExtras;
            if (action.mExtras != null) {
                actionExtras = new Bundle(action.mExtras);
            } else {
                actionExtras = new Bundle();
            }
            // Generated replies, semantic action and shows-user-interface are stored in the action
            // extras under the android.support keys. They are also set through platform setters
            // where those exist: generated replies on API 24, semantic action on 28, the
            // contextual flag on 29 and authentication on 31.
            actionExtras.putBoolean("android.support.allowGeneratedReplies", action.mAllowGeneratedReplies);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                actionBuilder.setAllowGeneratedReplies(action.mAllowGeneratedReplies);
            }
            actionExtras.putInt("android.support.action.semanticAction", action.mSemanticAction);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                NotificationCompatBuilder.Api28Impl.setSemanticAction(actionBuilder, action.mSemanticAction);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NotificationCompatBuilder.Api29Impl.setContextual(actionBuilder, action.mIsContextual);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                NotificationCompatBuilder.Api31Impl.setAuthenticationRequired(actionBuilder, action.mAuthenticationRequired);
            }
            actionExtras.putBoolean("android.support.action.showsUserInterface", action.mShowsUserInterface);
            actionBuilder.addExtras(actionExtras);
            builder.addAction(actionBuilder.build());
        }

        // Shows the timestamp, which is the creation time copied from notification.when.
        builder.setShowWhen(true);
        builder.setLocalOnly(false)
                .setGroup(null)
                .setGroupSummary(false)
                .setSortKey(null);
        // Colour 0 is COLOR_DEFAULT and visibility 0 is VISIBILITY_PRIVATE; the sound comes from
        // the blank notification, so it is null.
        builder.setCategory(null)
                .setColor(0)
                .setVisibility(0)
                .setPublicVersion(null)
                .setSound(n.sound, n.audioAttributes);
        // Below API 28 people are passed as strings, combining the compat Person list with plain
        // references; from 28 on, persons are added as platform Person objects further down.
        if (Build.VERSION.SDK_INT < 28) {
            people = NotificationCompatBuilder.combineLists(NotificationCompatBuilder.getPeople(persons), peopleReferencesToAdd);
        }
        if (people != null && !people.isEmpty()) {
            for (String person : (List<String>) people) {
                builder.addPerson(person);
            }
        }
        Bundle carExtras;
        // Car extension actions are packed into an invisible_actions bundle keyed by their index
        // as a string, such as "0" and "1"; when carActions is empty, carExtras is null.
        if (carActions.size() > 0) {
            carExtras = new Bundle();
            Bundle loadedExtras = carExtras.getBundle("android.car.EXTENSIONS");
            if (loadedExtras == null) {
                loadedExtras = new Bundle();
            }
            // Two copies receive the same invisible_actions bundle. One goes into carExtras,
            // applied through setExtras on API 24 and above; the other goes into extras, applied
            // only below API 24.
            Bundle actionExtrasMap = new Bundle(loadedExtras);
            Bundle actionsBundle = new Bundle();
            for (int i = 0; i < carActions.size(); i++) {
                String id = Integer.toString(i);
                NotificationCompat.Action carAction = carActions.get(i);
                Object extrasLock = NotificationCompatJellybean.sExtrasLock;

                Bundle action1 = new Bundle();
                IconCompat iconCompat = carAction.getIconCompat();
                action1.putInt("icon", (iconCompat != null) ? iconCompat.c() : 0);
                action1.putCharSequence("title", carAction.title);
                action1.putParcelable("actionIntent", carAction.actionIntent);
                Bundle extras1;
                if (carAction.mExtras != null) {
                    extras1 = new Bundle(carAction.mExtras);
                } else {
                    extras1 = new Bundle();
                }
                extras1.putBoolean("android.support.allowGeneratedReplies", carAction.mAllowGeneratedReplies);
                action1.putBundle("extras", extras1);
                androidx.core.app.RemoteInput[] carRemoteInputs = carAction.mRemoteInputs;
                Bundle[] remoteInputs;
                if (carRemoteInputs == null) {
                    remoteInputs = null;
                } else {
                    remoteInputs = new Bundle[carRemoteInputs.length];
                    if (carRemoteInputs.length > 0) {
                        androidx.core.app.RemoteInput remoteInput = carRemoteInputs[0];
                        new Bundle();
                        throw null;
                    }
                }
                action1.putParcelableArray("remoteInputs", remoteInputs);
                action1.putBoolean("showsUserInterface", carAction.mShowsUserInterface);
                action1.putInt("semanticAction", carAction.mSemanticAction);
                actionsBundle.putBundle(id, action1);
            }
            loadedExtras.putBundle("invisible_actions", actionsBundle);
            actionExtrasMap.putBundle("invisible_actions", actionsBundle);
            carExtras.putBundle("android.car.EXTENSIONS", loadedExtras);
            extras.putBundle("android.car.EXTENSIONS", actionExtrasMap);
        } else {
            carExtras = null;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            builder.setExtras(carExtras).setRemoteInputHistory((CharSequence[]) null);
        }
        // From API 26 alert behaviour belongs to the channel, so sound, defaults, lights and
        // vibration are cleared on the builder whenever the channel id is non-empty, which this
        // fixed id is.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setBadgeIconType(0)
                    .setSettingsText(null)
                    .setShortcutId(null)
                    .setTimeoutAfter(0L)
                    .setGroupAlertBehavior(0);
            String channelId = "floating_clock_service";
            if (!TextUtils.isEmpty(channelId)) {
                builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            for (Person person : persons) {
                person.getClass();
                NotificationCompatBuilder.Api28Impl.addPerson(builder, Person.Api28Impl.toAndroidPerson(person));
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            // On API 29 and above this lets the system add suggested contextual actions and sets
            // no bubble.
            NotificationCompatBuilder.Api29Impl.setAllowSystemGeneratedContextualActions(builder, true);
            NotificationCompatBuilder.Api29Impl.setBubbleMetadata(builder, null);
        }
        // Holds only below API 24, where the earlier setExtras call on the builder was skipped.
        if (Build.VERSION.SDK_INT < 26 && Build.VERSION.SDK_INT < 24) {
            builder.setExtras(extras);
        }

        Notification built = builder.build();
        // Fails with NullPointerException if build returns null; otherwise the same object is
        // returned.
        Intrinsics.checkNotNullExpressionValue(built, "builder\n            .set\u2026   )\n            .build()");
        return built;
    }
}
