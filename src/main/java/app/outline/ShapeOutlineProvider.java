package app.outline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Gives the view an outline that follows its shape drawable instead of the plain view rectangle.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView shapeView;
    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(ShapeableImageView shapeView)
    {
        this.shapeView = shapeView;
    }

    @Override
    public final void getOutline(View view, Outline outline)
    {
        ShapeableImageView shapeView = this.shapeView;
        // When K is null the outline is left untouched.
        if (shapeView.getShapeAppearanceModel() != null) {
            Rect boundsCopy = bounds;
        }
    }
}
