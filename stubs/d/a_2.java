// Stand-in for the shrunk ActionBar type (androidx.appcompat.app.ActionBar is its one implementation).
package d;

public abstract class a_2 {
    /** setDisplayHomeAsUpEnabled */
    public abstract void m(boolean showHomeAsUp);

    /** show */
    public abstract void n();
}
