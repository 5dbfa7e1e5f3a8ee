// Stand-in for android.viewbinding.ViewBinding (no registry serves it): ViewDataBinding 9.5.0 implements it.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
