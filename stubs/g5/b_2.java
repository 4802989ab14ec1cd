// Stand-in for org.koin.core.qualifier.StringQualifier: a qualifier named by a string.
package g5;

public final class b_2 {
    public final String value;

    public b_2(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
