// Stand-in for B4A's core library class ViewWrapper: B4A, the host program that loads this library, can't be had here.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Empty here, unlike B4A's ViewWrapper, which has members such as Width and Visible.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
}
