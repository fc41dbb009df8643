/*
 * Builds the fill outline of an animated Lottie shape. Each frame it reads the shape animation's
 * current path, sets it to even-odd fill, passes it through trimPaths and caches it. The cache is
 * dropped whenever the shape animation or a collected trim path reports a change, and the drawable
 * is then redrawn. setContents wires in sibling contents: trim paths of type 1 and shape
 * modifiers.
 */
package app.render.shape;

import android.graphics.Path;

import com.google.android.gms.internal.ads.yf0;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.model.layer.BaseLayer;

import keyframe.ShapeKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public final class FillContent implements PathContent, BaseKeyframeAnimation.AnimationListener {
    public final ShapeKeyframeAnimation shapeAnimation;
    /**
     * True while path holds the result for the current animation values; getPath rebuilds only
     * when this is false.
     */
    public boolean filled;
    public final boolean hidden;
    public final Path path;
    public final LottieDrawable drawable;
    public final yf0 trimPaths;

    public FillContent(LottieDrawable drawable, BaseLayer layer, ShapePath shapePath) {
        this.path = new Path();
        this.trimPaths = new yf0(1);
        hidden = shapePath.isHidden();
        this.drawable = drawable;
        // The animation is added to the layer so it advances with the layer's progress, and this
        // object listens so the cached path is dropped on each update.
        ShapeKeyframeAnimation animation = new ShapeKeyframeAnimation((List) shapePath.getShapePath().getKeyframes());
        shapeAnimation = animation;
        layer.addAnimation(animation);
        animation.addUpdateListener(this);
    }

    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
        ArrayList<ShapeModifierContent> arrayList = null;
        for (int i = 0; i < list.size(); i++) {
            Content content = list.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                // Only trim paths of type 1 are kept, and this object listens to them so a trim
                // change also drops the cached path.
                if (trimPath.type == 1) {
                    ((List) this.trimPaths.i).add(trimPath);
                    trimPath.addListener(this);
                }
            }
            if (content instanceof ShapeModifierContent) {
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                }
                arrayList.add((ShapeModifierContent) content);
            }
        }
        // Stays null when no sibling is a ShapeModifierContent, so the shape animation gets no
        // modifiers.
        this.shapeAnimation.shapeModifiers = arrayList;
    }

    @Override
    public final void onValueChanged() {
        // Drops the cached path and asks the drawable to redraw, which calls getPath again.
        this.filled = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final Path getPath() {
        if (this.filled) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path, cached like any other result.
        if (this.hidden) {
            this.filled = true;
            return this.path;
        }
        Path path2 = (Path) this.shapeAnimation.getValue();
        // When the animation has no value, the empty path is returned without setting filled, so
        // the next call tries again.
        if (path2 == null) {
            return this.path;
        }
        this.path.set(path2);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.b(this.path);
        this.filled = true;
        return this.path;
    }
}
