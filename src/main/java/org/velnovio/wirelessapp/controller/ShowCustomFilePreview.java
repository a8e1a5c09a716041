package org.velnovio.wirelessapp.controller;

public class ShowCustomFilePreview extends android.widget.FrameLayout {
    public ShowCustomFilePreview(android.content.Context c) { super(c); }
}
