/*
 * Marks shape contents that can also hand out an android Path.
 */
package app.render.shape;

import android.graphics.Path;

public interface PathContent extends Content {
    Path getPath();
}
