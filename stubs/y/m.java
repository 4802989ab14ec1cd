// Stand-in for NotificationCompatBuilder's people helpers: persons as string references, and list merging.
package y;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class m {
    private m() {
    }

    // Both lists in order, each reference once; a null list counts as empty.
    public static List<String> a(List<String> first, List<String> second) {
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
    public static List<String> b(List<r_2> persons) {
        if (persons == null) {
            return null;
        }
        ArrayList<String> references = new ArrayList<>(persons.size());
        for (r_2 person : persons) {
            if (person.uri != null) {
                references.add(person.uri);
            } else if (person.name != null) {
                references.add("name:" + person.name);
            }
        }
        return references;
    }
}
