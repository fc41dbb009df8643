package app.render.shape;

import model.ShapeData;

/**
 * Takes shape data and returns the data to use in its place.
 */
public interface ShapeModifierContent extends Content {
    ShapeData modifyShape(ShapeData shapeData);
}
