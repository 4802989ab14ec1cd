// Stand-in for org.reactivestreams.Subscription under its shrunk name: a(n) is request(n).
package l5;

public interface c {
    void a(long n);

    void cancel();
}
