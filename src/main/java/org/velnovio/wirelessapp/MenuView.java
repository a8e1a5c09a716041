package org.velnovio.wirelessapp;

import android.view.ViewGroup;

public interface MenuView {
    void bind(ResultCallback3 callback);

    void show();

    void refresh();

    void addItem(String name, int drawableId, ViewGroup root);

    void clear();

    void setLoading(boolean loading);
}
