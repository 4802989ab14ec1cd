// Stand-in for org.koin.core.component.KoinComponent: b() is getKoin().
package y4;

public interface a_2 {
    x4.b_2 b();
}
