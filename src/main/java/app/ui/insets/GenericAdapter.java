/*
 * Abstract PagerAdapter base with type parameter VH; it adds no members.
 */
package app.ui.insets;

import androidx.viewpager.widget.PagerAdapter;

public abstract class GenericAdapter<VH> extends PagerAdapter {

}
