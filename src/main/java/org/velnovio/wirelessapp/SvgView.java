package org.velnovio.wirelessapp;

import android.content.Context;

import java.io.InputStream;

public class SvgView extends GifMovieView {

    public SvgView(Context context, InputStream inputStream) {
        super(context, inputStream);
    }
}
