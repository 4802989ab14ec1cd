// Stand-in for androidx.core.app.Person: a name and a URI; Api28Impl makes the platform Person.
package androidx.core.app;

public final class Person {
    public final CharSequence mName;
    public final String mUri;

    public Person(CharSequence name, String uri) {
        this.mName = name;
        this.mUri = uri;
    }

    public static final class Api28Impl {
        private Api28Impl() {
        }

        public static android.app.Person toAndroidPerson(Person person) {
            return new android.app.Person.Builder().setName(person.mName).setUri(person.mUri).build();
        }
    }
}
