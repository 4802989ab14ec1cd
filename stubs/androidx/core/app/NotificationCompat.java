// Stand-in for androidx.core.app.NotificationCompat: its Action, built from a title and an intent.
package androidx.core.app;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public class NotificationCompat {
    public static class Action {
        public Bundle mExtras;
        public RemoteInput[] mRemoteInputs;
        public boolean mAllowGeneratedReplies = true;
        public boolean mShowsUserInterface = true;
        public int mSemanticAction;
        public boolean mIsContextual;
        public CharSequence title;
        public PendingIntent actionIntent;
        public boolean mAuthenticationRequired;

        public Action(CharSequence title, PendingIntent intent) {
            this.title = title;
            this.actionIntent = intent;
        }

        // This constructor takes no icon, so there is none to give.
        public IconCompat getIconCompat() {
            return null;
        }
    }
}
