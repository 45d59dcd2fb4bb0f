package app.ui.insets;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Applies the window insets to a container and then dispatches them to each of its children
 * Every child receives the same insets, so no child consumes them from another one
 * The returned insets keep, for each edge, the smallest value left by any child
 */
public class ChildInsetsListener implements OnApplyWindowInsetsListener {
    /**
     * Supplies the children that each receive the insets.
     */
    public final InsetsContainer parent;
    public final Rect insets;

    public ChildInsetsListener(InsetsContainer parent) {
        this.parent = parent;
        this.insets = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, final WindowInsetsCompat originalInsets) {
        // The container's own inset handling runs first, and the children only see what it leaves.
        WindowInsetsCompat innerInsets = ViewCompat.onApplyWindowInsets(v, originalInsets);
        //The container consumed everything, nothing is left for the children
        if (innerInsets.isConsumed()) return innerInsets;
        //Start from the insets left by the container
        insets.left = innerInsets.getSystemWindowInsetLeft();
        insets.top = innerInsets.getSystemWindowInsetTop();
        insets.right = innerInsets.getSystemWindowInsetRight();
        insets.bottom = innerInsets.getSystemWindowInsetBottom();
        // The insets Rect is reused on every call, but all four edges are overwritten before use.
        // For example, a container that leaves top 50 with one child consuming the top returns top
        // 0. With no children, the container's insets are returned unchanged.
        for (int q = 0, n = parent.getChildCount(); q < n; ++q) {
            View child = parent.getChildAt(q);
            //Each child gets the insets left by the container, not the ones left by a sibling
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(child, innerInsets);
            //Keep the smallest value for each edge
            insets.left = Math.min(childInsets.getSystemWindowInsetLeft(), insets.left);
            insets.top = Math.min(childInsets.getSystemWindowInsetTop(), insets.top);
            insets.right = Math.min(childInsets.getSystemWindowInsetRight(), insets.right);
            insets.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), insets.bottom);
        }
        //Return the insets with the combined values of the children
        return innerInsets.replaceSystemWindowInsets(insets.left, insets.top, insets.right, insets.bottom);
    }
}
