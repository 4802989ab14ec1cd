// Stand-in for merged API 28 notification helpers (NotificationCompat's Api28Impl).
package androidx.appcompat.widget;

import android.app.Notification;
import android.app.Person;

public final class e0_2 {
    private e0_2() {
    }

    public static void m(Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }

    public static void n(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }
}
