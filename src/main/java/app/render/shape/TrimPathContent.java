/*
 * Holds the animated start, end and offset of a Lottie trim path. The three float animations are
 * registered with the layer so they advance with it, and this object listens to each. When any of
 * them changes, the change is passed to every listener added through addListener, such as a fill
 * that must rebuild its path.
 */
package app.render.shape;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    public final FloatKeyframeAnimation end;
    public final boolean hidden;
    /**
     * Listeners are notified in the order they were added; adding the same listener twice notifies
     * it twice.
     */
    public final ArrayList listeners = new ArrayList();
    public final FloatKeyframeAnimation offset;
    public final FloatKeyframeAnimation start;
    public final int type;

    public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
        this.hidden = trimPath.isHidden();
        // The trim type enum ordinal is shifted to a 1-based value; ordinal 0 becomes type 1, the
        // only type FillContent collects.
        this.type = trimPath.getType().ordinal() + 1;
        FloatKeyframeAnimation startAnimation = (FloatKeyframeAnimation) trimPath.getStart().createAnimation();
        this.start = startAnimation;
        FloatKeyframeAnimation endAnimation = (FloatKeyframeAnimation) trimPath.getEnd().createAnimation();
        this.end = endAnimation;
        FloatKeyframeAnimation offsetAnimation = (FloatKeyframeAnimation) trimPath.getOffset().createAnimation();
        this.offset = offsetAnimation;
        // Registering with the layer lets the three animations follow the layer's progress.
        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        // Each registered listener hears about a change in start, end or offset alike.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((BaseKeyframeAnimation.AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }

    /**
     * A trim path takes nothing from its sibling contents.
     */
    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
    }

    public final void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        this.listeners.add(listener);
    }
}
