package app.render.shape;

import java.util.List;

/** One drawing element of a shape group; it learns the contents before and after it. */
public interface Content {
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
