/*
 * Draws a Lottie shape's stroke in an animated color. The constructor turns the stroke's cap and
 * join types into Paint settings for BaseStrokeContent and registers a color animation with the
 * layer. draw sets the paint color, and a color filter if one is set, before delegating the stroke
 * drawing. addValueCallback lets callers override the color, or install or remove a color filter
 * animation, which must be registered with the layer to advance.
 */
package app.render.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

public final class StrokeContent extends BaseStrokeContent {

    public final ColorKeyframeAnimation colorAnimation;
    public ValueCallbackKeyframeAnimation colorFilterAnimation;
    public final boolean hidden;
    public final BaseLayer layer;

    public final String name;

    public StrokeContent(LottieDrawable drawable, BaseLayer layer, ShapeStroke stroke) {
        // Enum ordinals are shifted by one to fit the helpers' 1-based types; for example, ordinal
        // 0 becomes 1, which maps to index 0 and BUTT.
        super(drawable, layer, getCap(stroke.getCapType().ordinal() + 1),
                getJoin(stroke.getJoinType().ordinal() + 1),
                stroke.getMiterLimit(), stroke.getOpacity(), stroke.getWidth(),
                stroke.getLineDashPattern(), stroke.getDashOffset());
        this.layer = layer;
        this.name = stroke.getName();
        this.hidden = stroke.isHidden();
        ColorKeyframeAnimation baseKeyframeAnimation = (ColorKeyframeAnimation) stroke.getColor().createAnimation();
        this.colorAnimation = baseKeyframeAnimation;
        // Listening here passes each color change on to BaseStrokeContent's update handling.
        baseKeyframeAnimation.addUpdateListener(this);
        layer.addAnimation(baseKeyframeAnimation);
    }

    // The type is 1-based; 0 is rejected.
    private static Paint.Cap getCap(int capType) {
        if (capType == 0) {
            throw new NullPointerException();
        }
        int index = capType - 1;
        // Index 0 gives BUTT, 1 gives ROUND, and any other index gives SQUARE.
        return index != 0 ? index != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
    }

    // The type is 1-based; 0 is rejected, unknown types give no join.
    private static Paint.Join getJoin(int joinType) {
        if (joinType == 0) {
            throw new NullPointerException();
        }
        int index = joinType - 1;
        // Index 0 gives MITER, 1 ROUND and 2 BEVEL.
        return index != 0 ? index != 1 ? index != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        // A hidden stroke draws nothing at all.
        if (!this.hidden) {
            ColorKeyframeAnimation colorAnimation = this.colorAnimation;
            // The color is read on every draw, so it follows the animation's current progress.
            this.paint.setColor(colorAnimation.getIntValue());
            ValueCallbackKeyframeAnimation baseKeyframeAnimation = this.colorFilterAnimation;
            // The filter is applied only while a color filter animation exists; clearing the
            // callback leaves the last filter on the paint.
            if (baseKeyframeAnimation != null) {
                this.paint.setColorFilter((ColorFilter) baseKeyframeAnimation.getValue());
            }
            super.draw(canvas, matrix, i);
        }
    }

    @Override
    public final void addValueCallback(LottieValueCallback callback, Object value) {
        super.addValueCallback(callback, value);
        // A COLOR callback replaces the value produced by the color keyframes.
        if (value == LottieProperty.COLOR) {
            this.colorAnimation.setValueCallback(callback);
        } else if (value == LottieProperty.COLOR_FILTER) {
            ValueCallbackKeyframeAnimation baseKeyframeAnimation = this.colorFilterAnimation;
            if (baseKeyframeAnimation != null) {
                // Any earlier filter animation is taken off the layer first, so at most one stays
                // registered.
                this.layer.removeAnimation(baseKeyframeAnimation);
            }
            // A null callback removes the color filter animation.
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            // The new animation has no keyframes; its value comes from the callback. It is added
            // to the layer so it is updated with the others.
            ValueCallbackKeyframeAnimation animation = new ValueCallbackKeyframeAnimation<>(callback, null);
            this.colorFilterAnimation = animation;
            animation.addUpdateListener(this);
            this.layer.addAnimation(animation);
        }
    }
}
