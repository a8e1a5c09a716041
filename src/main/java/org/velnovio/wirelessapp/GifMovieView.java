package org.velnovio.wirelessapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.os.SystemClock;
import android.view.View;

import java.io.InputStream;

public class GifMovieView extends View {

    private Movie movie;

    private long startTime;

    public GifMovieView(Context context, InputStream inputStream) {
        super(context);
        movie = Movie.decodeStream(inputStream);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int relTime = 0;
        canvas.drawColor(Color.TRANSPARENT);
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 13;
        } else {
            super.onDraw(canvas);
            step = 3;
        }

        long now;
        if (step != 0) {
            now = SystemClock.uptimeMillis();
        } else {
            now = 0L;
        }

        if (this.startTime == 0L) {
            this.startTime = now;
        }

        // Loop playback over the movie's duration
        if (this.movie.duration() > 0) {
            relTime = (int) ((Integer.parseInt("0") == 0 ? now - this.startTime : now) % this.movie.duration());
        }

        Movie movie = this.movie;
        int scaleStep;
        if (Integer.parseInt("0") != 0) {
            scaleStep = 7;
        } else {
            movie.setTime(relTime);
            scaleStep = 11;
        }

        if (scaleStep != 0) {
            canvas.scale((float) getWidth() / this.movie.width(), (float) getHeight() / this.movie.height());
        }

        this.movie.draw(canvas, 0.0F, 0.0F);
        this.invalidate();
    }
}
