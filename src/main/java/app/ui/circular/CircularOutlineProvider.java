package app.ui.circular;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.mikhaellopez.circularimageview.CircularImageView;

public final class CircularOutlineProvider extends ViewOutlineProvider {
    public final CircularImageView view;

    public CircularOutlineProvider(CircularImageView view) {
        this.view = view;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // getOutline may receive a null outline, which is ignored here.
        if (outline != null) {
            // Draws an oval in a square of side the smaller of its width and height, taken from the wrapped view rather than
            // the view argument.
            outline.setOval(0, 0, Math.min(this.view.getWidth(), this.view.getHeight()), Math.min(this.view.getWidth(), this.view.getHeight()));
        }
    }
}
