/*
 * Overrides Lottie's per-frame shape value. It blends the keyframe's start and end shapes by
 * progress, passes the result through the shape modifiers and turns it into a Path. With no
 * modifier list set, Lottie's own computation is used unchanged.
 */
package keyframe;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

import app.render.shape.ShapeModifierContent;

/** Lottie's shape animation, with the shape modifiers applied to each frame's shape. */
public class ShapeKeyframeAnimation extends com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation {

    public List<ShapeModifierContent> shapeModifiers;
    /**
     * These are scratch objects reused by every call, so each returned Path is valid only until
     * the next getValue call overwrites it.
     */
    private final ShapeData shapeData = new ShapeData();
    private final Path path = new Path();

    public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        if (shapeModifiers == null) return super.getValue(keyframe, keyframeProgress);
        // A keyframe without an end value holds its start shape, so the start is interpolated with
        // itself.
        ShapeData end = keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
        shapeData.interpolateBetween(keyframe.startValue, end, keyframeProgress);
        ShapeData modified = shapeData;
        // Modifiers run from last to first, each taking the previous one's output: with [a, b], b
        // modifies the blended shape and a modifies b's result.
        for (int i = shapeModifiers.size() - 1; i >= 0; i--) {
            modified = shapeModifiers.get(i).modifyShape(modified);
        }
        MiscUtils.getPathFromData(modified, path);
        return path;
    }
}
