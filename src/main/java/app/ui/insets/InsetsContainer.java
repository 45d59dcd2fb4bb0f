/*
 * Lets inset handling walk any container by index, from 0 to getChildCount() - 1.
 */
package app.ui.insets;

import android.view.View;

/**
 * A container whose children each receive the window insets (see ChildInsetsListener).
 */
public interface InsetsContainer {

    int getChildCount();

    View getChildAt(int index);
}
