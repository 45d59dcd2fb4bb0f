/*
 * Builds int tables indexed by enum ordinal that give each listed constant a case number starting
 * at 1, so a switch can index a table with a constant's ordinal and branch on the stored number.
 * Each table is sized to its enum's values().length, so every ordinal is a valid index. Constants
 * not assigned, such as any other ScaleType value, read as 0 and match no case. The tables are
 * filled once in the static initializer when the class loads.
 */
package app.ui.circular;

import android.widget.ImageView;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Ordinal lookup tables for switches over the CircularImageView and ImageView enums
 */
public final class CircularSwitchMaps {
    public static final int[] $SwitchMap$com$mikhaellopez$circularimageview$CircularImageView$GradientDirection = new int[CircularImageView.GradientDirection.values().length];
    public static final int[] $SwitchMap$com$mikhaellopez$circularimageview$CircularImageView$ShadowGravity;
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        $SwitchMap$com$mikhaellopez$circularimageview$CircularImageView$GradientDirection[CircularImageView.GradientDirection.LEFT_TO_RIGHT.ordinal()] = 1;
        $SwitchMap$com$mikhaellopez$circularimageview$CircularImageView$GradientDirection[CircularImageView.GradientDirection.RIGHT_TO_LEFT.ordinal()] = 2;
        $SwitchMap$com$mikhaellopez$circularimageview$CircularImageView$GradientDirection[CircularImageView.GradientDirection.TOP_TO_BOTTOM.ordinal()] = 3;
        $SwitchMap$com$mikhaellopez$circularimageview$CircularImageView$GradientDirection[CircularImageView.GradientDirection.BOTTOM_TO_TOP.ordinal()] = 4;
        // This table and the ScaleType one are final fields without an initializer, so they must
        // be created here before their entries are set.
        $SwitchMap$com$mikhaellopez$circularimageview$CircularImageView$ShadowGravity = new int[CircularImageView.ShadowGravity.values().length];
        $SwitchMap$com$mikhaellopez$circularimageview$CircularImageView$ShadowGravity[CircularImageView.ShadowGravity.CENTER.ordinal()] = 1;
        $SwitchMap$com$mikhaellopez$circularimageview$CircularImageView$ShadowGravity[CircularImageView.ShadowGravity.TOP.ordinal()] = 2;
        $SwitchMap$com$mikhaellopez$circularimageview$CircularImageView$ShadowGravity[CircularImageView.ShadowGravity.BOTTOM.ordinal()] = 3;
        $SwitchMap$com$mikhaellopez$circularimageview$CircularImageView$ShadowGravity[CircularImageView.ShadowGravity.START.ordinal()] = 4;
        $SwitchMap$com$mikhaellopez$circularimageview$CircularImageView$ShadowGravity[CircularImageView.ShadowGravity.END.ordinal()] = 5;
        $SwitchMap$android$widget$ImageView$ScaleType = new int[ImageView.ScaleType.values().length];
        $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.CENTER_CROP.ordinal()] = 1;
        $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 2;
        $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.FIT_CENTER.ordinal()] = 3;
    }
}
