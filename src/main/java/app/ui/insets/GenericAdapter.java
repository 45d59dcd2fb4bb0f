package app.ui.insets;

import a.x.a.a_2;

/**
 * Adds no members and only fixes the type parameter VH for subclasses.
 */
public abstract class GenericAdapter<VH> extends a_2 {

}
