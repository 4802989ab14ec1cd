// Stand-in for androidx.core.app.NotificationCompatBuilder's helpers: persons as string references,
// list merging, and the platform calls of API 28, 29 and 31.
package androidx.core.app;

import android.app.Notification;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class NotificationCompatBuilder {
    private NotificationCompatBuilder() {
    }

    // Both lists in order, each reference once; a null list counts as empty.
    public static List<String> combineLists(List<String> first, List<String> second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        LinkedHashSet<String> merged = new LinkedHashSet<>(first);
        merged.addAll(second);
        return new ArrayList<>(merged);
    }

    // A person is referred to by its URI, else by "name:" and its name; one with neither is left out.
    public static List<String> getPeople(List<Person> persons) {
        if (persons == null) {
            return null;
        }
        ArrayList<String> references = new ArrayList<>(persons.size());
        for (Person person : persons) {
            if (person.mUri != null) {
                references.add(person.mUri);
            } else if (person.mName != null) {
                references.add("name:" + person.mName);
            }
        }
        return references;
    }

    public static final class Api28Impl {
        public static void setSemanticAction(Notification.Action.Builder builder, int semanticAction) {
            builder.setSemanticAction(semanticAction);
        }

        public static void addPerson(Notification.Builder builder, android.app.Person person) {
            builder.addPerson(person);
        }
    }

    public static final class Api29Impl {
        public static void setContextual(Notification.Action.Builder builder, boolean contextual) {
            builder.setContextual(contextual);
        }

        public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allow) {
            builder.setAllowSystemGeneratedContextualActions(allow);
        }

        public static void setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata metadata) {
            builder.setBubbleMetadata(metadata);
        }
    }

    public static final class Api31Impl {
        public static void setAuthenticationRequired(Notification.Action.Builder builder, boolean required) {
            builder.setAuthenticationRequired(required);
        }
    }
}
