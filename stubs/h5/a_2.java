// Stand-in for org.koin.core.registry.ScopeRegistry's companion: the root scope qualifier.
package h5;

public final class a_2 {
    public static final g5.b_2 c = new g5.b_2("_root_");

    private a_2() {
    }
}
