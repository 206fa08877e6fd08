package app.outline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Gives the view an outline that follows its shape drawable instead of the plain view rectangle.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView shapeView;
    public final Rect bounds = new Rect();
    /** The view's shape drawable and its bounds, which the provider makes and keeps. */
    public MaterialShapeDrawable shapeDrawable;
    public final RectF shapeBounds = new RectF();

    public ShapeOutlineProvider(ShapeableImageView shapeView)
    {
        this.shapeView = shapeView;
    }

    @Override
    public final void getOutline(View view, Outline outline)
    {
        ShapeableImageView shapeView = this.shapeView;
        // When the shape model is null the outline is left untouched.
        if (shapeView.getShapeAppearanceModel() != null) {
            // The shape drawable is created lazily from the view's shape model.
            if (shapeDrawable == null) {
                shapeDrawable = new MaterialShapeDrawable(shapeView.getShapeAppearanceModel());
            }
            // The view's size less its padding, as ShapeableImageView bounds its shape.
            shapeBounds.set(shapeView.getPaddingLeft(), shapeView.getPaddingTop(),
                    shapeView.getWidth() - shapeView.getPaddingRight(), shapeView.getHeight() - shapeView.getPaddingBottom());
            RectF materialShapeBounds = shapeBounds;
            Rect boundsCopy = bounds;
            // Rounding into the reused Rect avoids a new allocation on every outline request.
            materialShapeBounds.round(boundsCopy);
            shapeDrawable.setBounds(boundsCopy);
            shapeDrawable.getOutline(outline);
        }
    }
}
