// Stand-in for Sceneform (com.google.ar.sceneform), a 3D renderer: renderables and materials hold their settings, nothing is drawn.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.concurrent.CompletableFuture;

/** A view shown in the scene. */
public class ViewRenderable extends Renderable {
    public enum HorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum VerticalAlignment { BOTTOM, CENTER, TOP }

    private final View view;
    /**
     * The sizer stays null until set and nothing here reads it. Sceneform's ViewRenderable has a
     * dp-to-meters sizer by default and sizes the view with it.
     */
    private ViewSizer sizer;
    private HorizontalAlignment horizontalAlignment = HorizontalAlignment.CENTER;
    private VerticalAlignment verticalAlignment = VerticalAlignment.BOTTOM;

    ViewRenderable(View view) {
        this.view = view;
    }

    public View getView() { return view; }
    public void setSizer(ViewSizer sizer) { this.sizer = sizer; }
    public void setHorizontalAlignment(HorizontalAlignment alignment) { horizontalAlignment = alignment; }
    public void setVerticalAlignment(VerticalAlignment alignment) { verticalAlignment = alignment; }

    public static Builder builder() { return new Builder(); }

    public static final class Builder extends Renderable.Builder {
        private View view;

        public Builder setView(Context context, View view) {
            this.view = view;
            return this;
        }

        public Builder setView(Context context, int layout) {
            this.view = LayoutInflater.from(context).inflate(layout, null);
            return this;
        }

        /**
         * The future is already complete and only holds the stored view. Sceneform builds the
         * renderable asynchronously.
         */
        public CompletableFuture<ViewRenderable> build() {
            return CompletableFuture.completedFuture(new ViewRenderable(view));
        }
    }
}
