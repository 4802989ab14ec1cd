// Stand-in for org.koin.core.component.KoinScopeComponent: a() is its scope.
package y4;

public interface b_2 extends a_2 {
    i5.h_2 a();
}
