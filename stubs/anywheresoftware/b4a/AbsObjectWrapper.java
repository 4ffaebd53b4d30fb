// Stand-in for B4A's core library class AbsObjectWrapper: B4A, the host program that loads this library, can't be had here.
package anywheresoftware.b4a;

/**
 * Has no IsInitialized here, unlike B4A's AbsObjectWrapper.
 */
public class AbsObjectWrapper<T> {
    private T object;

    public void setObject(T object) {
        this.object = object;
    }

    public T getObject() {
        return object;
    }
}
