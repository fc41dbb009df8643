/*
 * Strokes Lottie shape paths. The constructor turns each animatable value into a keyframe
 * animation, registers it with the layer so it follows the layer's progress, and listens for
 * updates so the drawable is invalidated. setContents collects the PathContent items listed after
 * this stroke. draw then merges their paths under the current matrix into one Path and strokes it
 * with the opacity, width and dash values the animations hold at that moment. draw sets no colour,
 * so the stroke uses whatever colour the protected paint already has.
 */
package app.render.shape;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/** Strokes the paths of the contents that follow it with animated opacity, width and dashes. */
public abstract class BaseStrokeContent implements Content, BaseKeyframeAnimation.AnimationListener {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LottieDrawable drawable;
    private final BaseKeyframeAnimation<?, Integer> opacityAnimation;
    private final BaseKeyframeAnimation<?, Float> widthAnimation;
    private final List<BaseKeyframeAnimation<?, Float>> dashAnimations = new ArrayList<>();
    private final BaseKeyframeAnimation<?, Float> dashOffsetAnimation;
    private final List<PathContent> paths = new ArrayList<>();
    private final Path path = new Path();

    public BaseStrokeContent(LottieDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit,
                             AnimatableIntegerValue opacity, AnimatableFloatValue width,
                             List<AnimatableFloatValue> dashPattern, AnimatableFloatValue dashOffset) {
        this.drawable = drawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        // A null dash offset creates no animation, and draw then uses an offset of 0.
        dashOffsetAnimation = dashOffset == null ? null : dashOffset.createAnimation();
        for (AnimatableFloatValue value : dashPattern) dashAnimations.add(value.createAnimation());
        // All animations, dash intervals first, get the same registration, so a change in any of
        // them invalidates the drawable.
        List<BaseKeyframeAnimation<?, ?>> all = new ArrayList<>(dashAnimations);
        all.add(opacityAnimation);
        all.add(widthAnimation);
        if (dashOffsetAnimation != null) all.add(dashOffsetAnimation);
        for (BaseKeyframeAnimation<?, ?> animation : all) {
            layer.addAnimation(animation);
            animation.addUpdateListener(this);
        }
    }

    public abstract String getName();

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only PathContent items listed after this stroke are kept; contents of other kinds are
        // skipped.
        for (Content content : contentsAfter) {
            if (content instanceof PathContent) paths.add((PathContent) content);
        }
    }

    public void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        // A matrix that collapses an axis to zero would draw nothing visible, so drawing stops
        // here.
        if (Utils.hasZeroScaleAxis(matrix)) return;
        // Opacity runs 0..100 and is combined with the parent alpha: parentAlpha 255 with opacity
        // 50 gives 255/255 × 50/100 × 255 = 127.5, truncated to 127.
        int alpha = (int) (parentAlpha / 255f * opacityAnimation.getValue() / 100f * 255);
        paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        float scale = Utils.getScale(matrix);
        // Width is in layer units and is scaled to canvas pixels: width 4 at scale 2 strokes 8 px.
        paint.setStrokeWidth(widthAnimation.getValue() * scale);
        // A zero or negative width draws nothing, so the path is not built.
        if (paint.getStrokeWidth() <= 0) return;
        // With an empty dash pattern no path effect is set here, so the stroke stays solid unless
        // the paint already had one.
        if (!dashAnimations.isEmpty()) {
            float[] intervals = new float[dashAnimations.size()];
            for (int i = 0; i < intervals.length; i++) {
                // A zero interval would make the dash effect draw nothing.
                intervals[i] = Math.max(dashAnimations.get(i).getValue(), 0.1f) * scale;
            }
            // The offset is scaled by the same factor as the intervals, so the dashes keep their
            // phase when the canvas is scaled.
            float offset = dashOffsetAnimation == null ? 0f : dashOffsetAnimation.getValue() * scale;
            paint.setPathEffect(new DashPathEffect(intervals, offset));
        }
        // The shared Path is rebuilt on every draw, with each child path transformed by the matrix
        // into canvas space.
        path.reset();
        for (PathContent content : paths) path.addPath(content.getPath(), matrix);
        canvas.drawPath(path, paint);
    }

    public void addValueCallback(LottieValueCallback callback, Object property) {
        // Only opacity and stroke width accept value callbacks; other properties are ignored.
        if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.STROKE_WIDTH) {
            widthAnimation.setValueCallback(callback);
        }
    }
}
