package org.velnovio.wirelessapp.controller.widgets;

public class CustomThumbnailView extends android.view.View {
    public CustomThumbnailView(android.content.Context c) { super(c); }
}
