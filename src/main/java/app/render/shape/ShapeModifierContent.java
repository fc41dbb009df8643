/*
 * Content that takes a shape's data and returns altered shape data.
 */
package app.render.shape;

import com.airbnb.lottie.model.content.ShapeData;

public interface ShapeModifierContent extends Content {
    ShapeData modifyShape(ShapeData shapeData);
}
