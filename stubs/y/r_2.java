// Stand-in for androidx.core.app.Person: a name and a URI; a_2.b makes the platform Person.
package y;

public final class r_2 {
    public final CharSequence name;
    public final String uri;

    public r_2(CharSequence name, String uri) {
        this.name = name;
        this.uri = uri;
    }

    /** Person's Api28Impl. */
    public static final class a_2 {
        private a_2() {
        }

        public static android.app.Person b(r_2 person) {
            return new android.app.Person.Builder().setName(person.name).setUri(person.uri).build();
        }
    }
}
