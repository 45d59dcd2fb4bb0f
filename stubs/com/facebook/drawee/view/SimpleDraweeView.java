package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Plain stand-in for Fresco's SimpleDraweeView: an image view (see com.facebook.drawee.backends.pipeline.Fresco). */
public class SimpleDraweeView extends AppCompatImageView {
    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
